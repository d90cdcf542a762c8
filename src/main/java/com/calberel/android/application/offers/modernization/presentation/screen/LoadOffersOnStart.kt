/*
 * Starts offer loading by telling the view model that the screen has started.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import com.calberel.android.application.offers.modernization.presentation.viewmodel.OfferViewModel

internal fun loadOffersOnStart(viewModel: OfferViewModel) {
    viewModel.onScreenStart()
}
