/*
 * Turns scrolling of the add-on grid into analytics. A snapshot flow emits the visible items
 * whenever the grid layout changes. Indices not yet in the caller-owned trackedIndices are
 * recorded there. Their loaded products go into one local buffer, and a fresh
 * AddOnItemsTrackingCoroutine job replaces the pending one.
 */
package com.nornenix.flagship.android.application.ui.nativebasket.components

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.runtime.snapshotFlow
import com.nornenix.flagship.android.app.viewmodel.AddOnItemsLoadedState
import com.nornenix.flagship.android.app.viewmodel.AddOnItemsUiState
import com.calberel.android.modernization.data.model.ProductModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Collects the visible grid items, buffers the newly shown add-on products and
 * restarts the debounced `view_item_list` tracking for them.
 */
internal class AddOnItemsScrollTracker(
    private val scrollState: LazyGridState,
    private val trackedIndices: SnapshotStateSet<Int>,
    private val productAddOnItemsUiState: AddOnItemsUiState?,
    private val context: Context
) {
    companion object {
        fun visibleItems(state: LazyGridState) = state.layoutInfo.visibleItemsInfo
    }
    suspend fun run(scope: CoroutineScope) {
        // Buffer and job live for the whole collection, so each emission appends to the list that
        // the running tracking job drains.
        val pendingBuffer = ArrayList<ProductModel>()
        var trackingJob: Job? = null
        snapshotFlow { visibleItems(scrollState) }
            .collect { visibleItems ->
                val visibleIndices =
                    visibleItems.map { it.index }.toSet()

                val newIndices =
                    visibleIndices.minus(trackedIndices)

                if (newIndices.isNotEmpty()) {
                    // Indices are recorded even when no product is buffered for them below, so
                    // later emissions skip them either way.
                    trackedIndices.addAll(newIndices)

                    val products =
                        (productAddOnItemsUiState as? AddOnItemsLoadedState)?.responseData?.items

                    // Only the smallest new index is compared with the product count. With 4
                    // products and new indices {3, 5}, 3 < 4 passes: product 3 is buffered and 5
                    // matches nothing. With {4, 5}, nothing is buffered and no job starts.
                    if (
                        products != null &&
                        newIndices.min() <
                        products.size
                    ) {

                        products
                            .forEachIndexed { index, product ->
                                if (
                                    index in newIndices &&
                                    pendingBuffer.none {
                                        // The SKU check keeps one buffer entry per product when
                                        // the same SKU shows up at another index before the buffer
                                        // is drained.
                                        it.sku == product.value.sku
                                    }
                                ) {
                                    pendingBuffer.add(product.value)
                                }
                            }

                        // Cancelling the pending job restarts its 500 ms wait, so products seen in
                        // quick succession go out in one event.
                        trackingJob?.cancel()
                        trackingJob = scope.launch {
                            AddOnItemsTrackingCoroutine(
                                pendingBuffer = pendingBuffer,
                                context = context
                            ).run()
                        }
                    }
                }
            }
    }
}
