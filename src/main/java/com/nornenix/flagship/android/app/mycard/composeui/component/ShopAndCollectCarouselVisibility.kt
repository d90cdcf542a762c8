/*
 * Watches which carousel rows are on screen and queues each row the first time it appears. After
 * every new arrival it restarts a half-second debounced reporting job. The caller owns
 * trackedIndices, so a row that has been counted is not queued again while that set lives. The
 * local buffer outlives cancelled jobs, so a relaunched job reports everything still queued.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.calberel.android.modernization.data.model.ProductModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import android.content.Context

/**
 * Collects the visible items of the LazyListState and dispatches
 * newly visible items to the debounce buffer for batched analytics tracking.
 */
internal suspend fun trackVisibleItems(
    scope: CoroutineScope,
    isComponentVisible: MutableState<Boolean>,
    listState: LazyListState,
    trackedIndices: SnapshotStateSet<Int>,
    shopAndCollectList: List<MutableState<ProductModel>>,
    context: Context
) {
    // Visibility is checked once at the start; later changes do not stop collection.
    if (!isComponentVisible.value) return

    val pendingBuffer = mutableListOf<Pair<Int, ProductModel>>()
    var trackingJob: Job? = null

    snapshotFlow { listState.layoutInfo.visibleItemsInfo }
        .distinctUntilChanged()
        .collect { visibleItems ->
            val newlyVisible = visibleItems.map { it.index }.filter { it !in trackedIndices }

            if (newlyVisible.isNotEmpty()) {
                // Indices are marked before buffering, and stay marked even if the job that would
                // report them is cancelled.
                newlyVisible.forEach { trackedIndices.add(it) }

                newlyVisible.forEach { index ->
                    val product = shopAndCollectList[index].value
                    pendingBuffer.add(index to product)
                }

                // Example: rows 0 and 1 appear, then row 2 appears within 500ms. The first job is
                // cancelled and one event carries all three rows.
                trackingJob?.cancel()
                trackingJob = scope.launch {
                    trackPendingItems(pendingBuffer, context)
                }
            }
        }
}
