package com.nornenix.flagship.android.app.productgpt.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Hides the toast after three seconds, then notifies the caller.
internal class CustomToastDismissTimer(
    private val onDismiss: () -> Unit, private val visible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during this wait, the toast stays visible and onDismiss is
        // never called.
        delay(3000)
        // Visibility is cleared before onDismiss runs, so the caller already sees the toast
        // hidden.
        visible.value = false
        onDismiss()
    }
}
