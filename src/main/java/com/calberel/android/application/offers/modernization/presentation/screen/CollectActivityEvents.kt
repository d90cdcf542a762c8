/*
 * Suspends while forwarding each event from the view model's events flow to an
 * ActivityEventCollector bound to the activity.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.app.Activity
import com.calberel.android.application.offers.modernization.presentation.viewmodel.OfferViewModel

suspend fun collectActivityEvents(
    activity: Activity,
    viewModel: OfferViewModel
) {
    viewModel.events.collect(ActivityEventCollector(activity, viewModel, 2))
}
