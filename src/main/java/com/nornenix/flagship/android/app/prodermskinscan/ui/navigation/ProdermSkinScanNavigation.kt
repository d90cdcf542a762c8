package com.nornenix.flagship.android.app.prodermskinscan.ui.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermRowItems
import com.veltatia.mobile.walgreen.StoreUtils
import app.offers.nav.OfferNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uistate.GenericNetworkErrorState

/**
 * Clears the magic-link state, then runs findOutMoreDelayed on the main thread.
 */
fun findOutMore(
    viewModel: ProDermSkinScanViewModel,
    homeHandlers: OfferNavigator?,
    context: Context,
    item: ProDermRowItems
) {
    viewModel._magicUrlState.value = null
    CoroutineScope(Dispatchers.Main).launch {
        findOutMoreDelayed(viewModel, homeHandlers, context, item)
    }
}

/**
 * Must run inside a coroutine; if the calling scope is cancelled during the wait, navigation never
 * happens.
 */
suspend fun findOutMoreDelayed(
    viewModel: ProDermSkinScanViewModel,
    homeHandlers: OfferNavigator?,
    context: Context,
    item: ProDermRowItems
) {
    // Waits 100 ms before handing the same four arguments to checkInternetAndNavigate.
    delay(100)
    viewModel.checkInternetAndNavigate(homeHandlers, context, item)
}

@Composable
fun ProdermSkinScanNavigation(
    navigator: OfferNavigator?,
    sharedActivityViewModel: ProDermSkinScanViewModel
) {
    val navController = rememberNavController()
    val context = LocalContext.current
    // Keyed on all four inputs, so the graph builder is rebuilt when any of them changes,
    // while the nav controller survives recomposition.
    val navGraph = remember(navController, navigator, sharedActivityViewModel, context) {
        ProdermSkinScanNavGraphBuilder(
            navController,
            navigator,
            sharedActivityViewModel,
            context
        )
    }
    NavHost(
        navController = navController,
        startDestination = "proderm_skin_scan_home",
        builder = navGraph
    )
}

/**
 * Offline, no navigation happens; an error state carrying an action built from the item is
 * published instead. Online, navigation goes through the holding page check with the URL for
 * the item.
 */
fun ProDermSkinScanViewModel.checkInternetAndNavigate(
    navigator: OfferNavigator?, context: Context,
    item: ProDermRowItems,
) {
    val isConnected = connectivityState.value
    val updatedUrl = ProDermSkinScanViewModel.getUrlForItem(item)
    if (!isConnected) {
        val errorMessage = context.getString(com.nornenix.flagship.android.R.string.common_ui_alert_InternetConnection)
        val navigationAction = ProDermSkinScanNavigationAction(
            this, navigator, context, item, 0
        )
        val errorState =
            GenericNetworkErrorState(
                errorMessage,
                navigationAction
            )

        _magicUrlState.value = errorState
    } else {
        StoreUtils.runWithGarteRenCheck(
            context,
            ProDermSkinScanNavigationAction(this, navigator, context, updatedUrl, 2)
        )
    }
}
