/*
 * Turns lazy list layout changes into a snapshot flow and passes each layout to a
 * VisibleItemsCollector, along with the tracking settings, items, logging callback and this call's
 * own buffer and debounce job.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class LazyListVisibleItemsEffect(
    private val listState: LazyListState,
    private val isRefreshActive: Boolean,
    private val trackedIndices: Set<Int>,
    private val items: List<Any?>,
    private val onLogBatch: (List<Any?>) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both live only for this call, and the collector reaches the job through getter and
        // setter lambdas, so each run starts with no job and an empty buffer.
        var debounceJob: Job? = null
        val pendingBuffer = mutableListOf<Any?>()

        snapshotFlow { listState.layoutInfo }
            .collect(
                VisibleItemsCollector(
                    getDebounceJob = { debounceJob },
                    setDebounceJob = { debounceJob = it },
                    scope = scope,
                    isRefreshActive = isRefreshActive,
                    trackedIndices = trackedIndices,
                    items = items,
                    pendingBuffer = pendingBuffer,
                    onLogBatch = onLogBatch
                )
            )
    }
}
