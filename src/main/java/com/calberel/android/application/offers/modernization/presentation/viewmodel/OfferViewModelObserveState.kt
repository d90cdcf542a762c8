/*
 * Collects the flow built from offerUpdates into a ViewModelStateCollector bound to this view
 * model.
 */
package com.calberel.android.application.offers.modernization.presentation.viewmodel

import com.nornenix.flagship.android.app.prodermskinscan.ui.ViewModelStateCollector
import kotlinx.coroutines.flow.k

internal suspend fun OfferViewModel.observeState() {
    k.y(offerUpdates).collect(ViewModelStateCollector(this, 14))
}
