/*
 * Wraps the unique-ID view in a full-size, centred column with a menu background, handing it the
 * navigation controller and view model this class was built with.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavHostController
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel

// Scaffold body of the unique-ID screen, laid out inside the scaffold's inner padding.
class UniqueIdScreenContent(
    private val navController: NavHostController,
    private val viewModel: ProDermSkinScanViewModel
) {

    /**
     * As an operator, an instance is called like a composable function, for example
     * content(innerPadding), from a scaffold's content slot.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding comes before background in the chain, so the colour fills only the area inside
        // the scaffold's padding; reversing the order would paint under the bars too.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(colorResource(R.color.more_menu_background_color)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Passes the same view model instance given to this class, so the child reads and
            // changes that shared state.
            UniqueIdViewAndDelScreen(navController = navController, sharedActivityViewModel = viewModel)
        }
    }
}
