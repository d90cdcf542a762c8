/*
 * Resets the view model's magic-link state, then waits 100 ms on the main dispatcher before
 * running the connectivity-checked navigation also used for the Find out more row. findOutMore is
 * the non-suspending entry point, and findOutMoreDelayed holds the suspend body.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.navigation

import android.content.Context
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermRowItems
import com.veltatia.mobile.walgreen.StoreUtils
import app.offers.nav.OfferNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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
    // Returns at once; navigation happens after the delay.
    CoroutineScope(Dispatchers.Main).launch {
        findOutMoreDelayed(viewModel, homeHandlers, context, item)
    }
}

/**
 * Must be called from a coroutine.
 */
suspend fun findOutMoreDelayed(
    viewModel: ProDermSkinScanViewModel,
    homeHandlers: OfferNavigator?,
    context: Context,
    item: ProDermRowItems
) {
    delay(100)
    with(StoreUtils) {
        viewModel.checkInternetAndNavigate(homeHandlers, context, item)
    }
}
