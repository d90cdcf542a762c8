/*
 * Suspends while collecting the view model's visit tasks, handing each one back to onVisitTask
 * with the activity; cancelling the calling coroutine stops collection.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.app.Activity
import com.calberel.android.application.offers.modernization.presentation.viewmodel.OfferViewModel

suspend fun collectOfferEvents(
    viewModel: OfferViewModel,
    activity: Activity,
) {
    viewModel.visitTasks.collect { task ->
        viewModel.onVisitTask(activity, task)
    }
}
