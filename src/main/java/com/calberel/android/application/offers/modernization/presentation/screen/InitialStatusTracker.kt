/*
 * Sends status "11" after a short pause, at most once while the caller keeps the same flag states.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import androidx.compose.runtime.MutableState
import com.calberel.android.application.offers.modernization.presentation.viewmodel.OfferViewModel
import kotlinx.coroutines.delay

// Reports the initial status once, unless the 50 percent status was already sent.
internal suspend fun trackInitialStatus(
    viewModel: OfferViewModel,
    hasFiredInitialStatus: MutableState<Boolean>,
    hasFired50PercentStatus: MutableState<Boolean>,
) {
    // Checking only after 100 ms means a 50 percent status recorded during the wait suppresses
    // this one.
    delay(100L)
    if (!hasFiredInitialStatus.value && !hasFired50PercentStatus.value) {
        viewModel.trackStatus("11")
        hasFiredInitialStatus.value = true
    }
}
