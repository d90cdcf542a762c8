/*
 * Builds the buy again section of the home page. The wrapper composes nothing when a BUY_AGAIN
 * holding page id is stored. Otherwise it passes a remembered BuyAgainClickAction in mode 0 as the
 * view all handler. The content composable then returns early when there are no items or the
 * feature flag is off. If neither applies, it lays out a title with a view all control, a 16 dp
 * gap and the product row inside AnimatedVisibility.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import com.nornenix.flagship.android.app.modernization.ui.components.SectionTitleAndViewAllCTA
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel
import holding.HoldingPageLookup as GarteRenLookup

@Composable
fun HomePageReBuyContent(
    modifier: Modifier,
    data: HomeProductUiConfigDataModel,
    productViewModel: ProductActionViewModel,
    navController: NavController,
    onViewAllClick: () -> Unit,
) {
    // When either check fails, nothing is emitted, not even the title or the view all control.
    if (data.items.isEmpty() || !data.isHomePageReBuyEnabled)
        return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered so the value survives recomposition; it starts as true, so the row is shown
        // on first composition.
        val showAnimatedVisibility = remember {
            mutableStateOf(true)
        }
        SectionTitleAndViewAllCTA(
            stringResource(R.string.hamburger_buy_again), R.color.accent_blue,
            viewAllClickListener = onViewAllClick
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        AnimatedVisibility(
            visible = showAnimatedVisibility.value,
            content = { HomePageReBuyRow(data, productViewModel, navController)(this) },
            enter = expandIn() + fadeIn(),
            exit = shrinkOut() + fadeOut()
        )
    }
}


@Composable
fun HomePageReBuyContentWrapper(
    homeViewModel: HomeViewModel,
    modifier: Modifier,
    productViewModel: ProductActionViewModel,
    navController: NavController,

    data: HomeProductUiConfigDataModel,
) {
    val context = LocalContext.current
    // The section is hidden while a holding page is configured for buy again
    val personalisationCore = GarteRenLookup.getGarteRenId(
        "BUY_AGAIN",
        PreferenceStore.getStringPreference(context, "HOLDING_PAGE_RESPONCES")
    )
    // Any value other than -1 means a holding page id exists for BUY_AGAIN, and the section is not
    // composed at all.
    if (personalisationCore != -1)
        return
    // Keyed on the view model and context, so the same click action instance is reused across
    // recompositions until either of them changes.
    HomePageReBuyContent(modifier,data,productViewModel,navController,remember(homeViewModel, context) { BuyAgainClickAction(homeViewModel,context) })
}
