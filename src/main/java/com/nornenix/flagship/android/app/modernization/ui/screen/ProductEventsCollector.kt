/*
 * Shows each product toast event through ShopUtils.showMessage and ignores other events; the call
 * suspends while collecting.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import app.config2.ShopUtils

suspend fun ProductEventsCollector(productViewModel: ProductActionViewModel, context: Context, currentErrorToastMessage: MutableState<String>) {
    productViewModel.events.collect { event ->
        when (event) {
            is ProductUIEvents.ShowToast -> {
                // The message is written onto MessageType.NONE, a value shared by every user of
                // that constant, before that constant is passed on.
                MessageType.NONE.data = event.message
                ShopUtils.showMessage(context, MessageType.NONE)
            }
        }
    }
}
