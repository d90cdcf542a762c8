/*
 * Builds a two-route Compose navigation graph that opens on the landing screen and can move to the
 * offers screen. The caller owns the controller, the view models and the optional barcode bitmap
 * and passes them straight into the screens, so both routes work on the same ProductViewModel
 * instance.
 */
package com.nornenix.flagship.android.app.mycard.navigation

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.nornenix.flagship.android.app.modernization.ui.screen.OffersScreen
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductViewModel
import com.nornenix.flagship.android.app.mycard.composeui.component.MyCardRefreshScreen
import com.nornenix.flagship.android.app.mycard.viewmodel.MyCardRefreshViewModel

@Composable
fun MyCardRefreshNavigation(
    navController: NavHostController,
    myCardRefreshViewModel: MyCardRefreshViewModel,
    shopSearchViewModel: ShopSearchViewModel,
    productViewModel: ProductViewModel,
    barcode: Bitmap?
) {
    NavHost(
        navController = navController,
        startDestination = "MyCardRefreshLandingScreen",

        ) {
        // Route names are plain strings, so a navigate call on the shared controller must use the
        // same text.
        composable("MyCardRefreshLandingScreen") {
            MyCardRefreshScreen.Content(
                myCardRefreshViewModel,
                shopSearchViewModel,
                productViewModel,
                navController,
                barcode
            )
        }

        // This route gets only the controller and ProductViewModel, not the barcode.
        composable("Offers") {
            OffersScreen.Content(
                navController, productViewModel
            )
        }
    }

}
