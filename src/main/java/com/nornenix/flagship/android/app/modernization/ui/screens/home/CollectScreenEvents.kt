/*
 * Collects the product view model's events flow, passing each event to a ScreenEventCollector that
 * holds the dialog flag, context and view model.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.modernization.ui.screen.ScreenEventCollector
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

suspend fun collectScreenEvents(
    productViewModel: ProductActionViewModel,
    showDialog: MutableState<Boolean>,
    context: Context
) {
    // Suspends until the flow ends or the calling coroutine is cancelled.
    productViewModel.events.collect(
        ScreenEventCollector(
            showDialog = showDialog,
            context = context,
            productViewModel = productViewModel
        )
    )
}
