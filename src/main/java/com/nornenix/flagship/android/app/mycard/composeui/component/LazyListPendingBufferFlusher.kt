/*
 * After half a second, hands a copy of the shared pending buffer to onLogBatch and then empties
 * it; an empty buffer logs nothing.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LazyListPendingBufferFlusher(
    private val pendingBuffer: MutableList<Any?>,
    private val onLogBatch: (List<Any?>) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(500L)
        if (pendingBuffer.isNotEmpty()) {
            onLogBatch(pendingBuffer.toList())
            pendingBuffer.clear()
        }
    }
}
