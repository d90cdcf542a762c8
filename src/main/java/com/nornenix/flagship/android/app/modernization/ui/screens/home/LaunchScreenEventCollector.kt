/*
 * Starts screen-event collection in a new coroutine on the given scope and returns at once;
 * collection runs until the scope is cancelled or the flow ends.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchScreenEventCollector(
    scope: CoroutineScope,
    productViewModel: ProductActionViewModel,
    showDialog: MutableState<Boolean>,
    context: Context
) {
    scope.launch {
        collectScreenEvents(
            productViewModel,
            showDialog,
            context
        )
    }
}
