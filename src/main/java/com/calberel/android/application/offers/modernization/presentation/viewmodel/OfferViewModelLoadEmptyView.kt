/*
 * Waits 800 ms, then publishes a loaded summary with no sections, which presents the empty offers
 * view.
 */
package com.calberel.android.application.offers.modernization.presentation.viewmodel

import kotlinx.coroutines.delay
import uistate.OffersLoadedState

/**
 * Display the empty offers view.
 */
internal suspend fun OfferViewModel.loadOffersEmptyView() {
    delay(800)
    summaryState.value = OffersLoadedState(
        sections = emptyList(),
    )
}
