/*
 * Tracks how far a lazy vertical grid has scrolled, even though the grid only exposes the first
 * visible item's index and its offset. Whenever the index, offset or visible-item count changes,
 * the visible items are recorded into an item-to-row map and a row-to-height map. The scroll
 * position is then rebuilt from the heights of earlier rows plus the offset. Both maps share the
 * lock on itemRowMap and are offered to the saved-state registry so they can be refilled on
 * restore, and monitoring begins as soon as the watcher is constructed.
 */
package com.solraren.android.compose.analytics.exposuremetrics.scroll

import android.util.SparseIntArray
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.core.utils.Debouncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class LazyVerticalGridScrollWatcher(
    nodeStateProvider: NodeStateProvider,
    debouncer: Debouncer,
    onCanceled: () -> Unit = {},
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : BaseComposeScrollWatcher(nodeStateProvider, debouncer, onCanceled, coroutineScope) {
    // Last computed vertical offset, returned unchanged while the grid's state triple stays the
    // same.
    private var cachedViewScrollY: Int = 0
    // Maps item index to grid row; items never laid out read as row 0 through SparseIntArray's
    // default.
    val itemRowMap = SparseIntArray()
    // Maps each row to the tallest item height seen in it; rows never laid out contribute 0 to the
    // sum.
    val rowHeightMap = SparseIntArray()

    // Index, offset and visible count at the last recomputation; the all -1 start never equals a
    // real grid state, so the first read always recomputes.
    private var lastScrollStateValue: Triple<Int, Int, Int> = Triple(-1, -1, -1)

    init {
        startMonitoring()
    }

    override val viewScrollX: Int = 0

    override fun getScrollStateValue(scrollableState: ScrollableState?): Triple<Int, Int, Int>? =
        when (scrollableState) {
            is LazyGridState ->
                Triple(
                    scrollableState.firstVisibleItemIndex,
                    scrollableState.firstVisibleItemScrollOffset,
                    scrollableState.layoutInfo.visibleItemsInfo.size,
                )
            else -> null
        }

    // Sums the tallest item height of every row above the first visible item's row.
    private fun getCurrentScrollY(lazyGridState: LazyGridState): Int {
        // Both maps are read and written only under this lock, which the save and restore paths in
        // handleSavedState also take.
        synchronized(itemRowMap) {
            for (info in lazyGridState.layoutInfo.visibleItemsInfo) {
                val index = info.index
                val row = info.row
                // Items without a real row are not mapped, and the height stored under key -1 is
                // never read because the summing loop starts at row 0.
                if (row != NonExistentRow) {
                    itemRowMap.put(index, row)
                }
                val height = info.size.height
                // Keeps the maximum, since items in one row can differ in height and the row spans
                // its tallest item.
                if (height > rowHeightMap.get(row)) {
                    rowHeightMap.put(row, height)
                }
            }
            // For example, if the first visible item sits in row 2, rows 0 and 1 measured 100 and
            // 120, and the offset is 30, the result is 30 + 100 + 120 = 250.
            val row = itemRowMap.get(lazyGridState.firstVisibleItemIndex)
            var acc = lazyGridState.firstVisibleItemScrollOffset
            for (i in 0 until row) {
                acc += rowHeightMap.get(i)
            }
            return acc
        }
    }

    override val viewScrollY: Int get() {
        // Recomputes only when the index, offset or visible count has changed, because the row
        // walk grows with the scroll position; a missing or non-grid state keeps the cached value.
        with(nodeScrollableState as? LazyGridState) scrollStateValueChanged@{
            if (this == null) return@scrollStateValueChanged

            val scrollStateValue = getScrollStateValue(this)
            if (scrollStateValue != lastScrollStateValue) {
                if (scrollStateValue != null) {
                    lastScrollStateValue = scrollStateValue
                    cachedViewScrollY = getCurrentScrollY(this)
                }
            }
        }
        return cachedViewScrollY
    }

    override fun handleSavedState(stateRegistry: SaveableStateRegistry) {
        try {
            (stateRegistry.consumeRestored(STATE_KEY) as? ArrayList<Int>)?.let { array ->
                runCatching {
                    synchronized(itemRowMap) {
                        // Resetting the triple forces the next getViewScrollY call to recompute
                        // with the restored rows.
                        lastScrollStateValue = Triple(-1, -1, -1)
                        itemRowMap.clear()
                        // The saved list holds values only, so restored entries are keyed by list
                        // position, not by the original item indices.
                        array.forEachIndexed { index, value ->
                            itemRowMap.put(index, value)
                        }
                    }
                }.onFailure {
                    logger.e(it, "consumeRestored")
                }
            }
            (stateRegistry.consumeRestored(STATE_KEY) as? ArrayList<Int>)?.let { array ->
                runCatching {
                    synchronized(itemRowMap) {
                        rowHeightMap.clear()
                        array.forEachIndexed { index, value ->
                            rowHeightMap.put(index, value)
                        }
                    }
                }.onFailure {
                    logger.e(it, "consumeRestored")
                }
            }

            // The provider copies the map under the lock; if that fails, it logs and yields null.
            stateRegistry.registerProvider(
                key = STATE_KEY,
                valueProvider = {
                    runCatching {
                        synchronized(itemRowMap) {
                            List(itemRowMap.size()) { index ->
                                itemRowMap.valueAt(index)
                            }
                        }
                    }.onFailure {
                        logger.e(it, "registerProvider")
                    }.getOrNull()
                },
            )

            stateRegistry.registerProvider(
                key = STATE_KEY,
                valueProvider = {
                    runCatching {
                        synchronized(itemRowMap) {
                            List(rowHeightMap.size()) { index ->
                                rowHeightMap.valueAt(index)
                            }
                        }
                    }.onFailure {
                        logger.e(it, "registerProvider")
                    }.getOrNull()
                },
            )
        } catch (e: Exception) {
            // Any registry failure is logged and swallowed, so scroll tracking continues without
            // saved state.
            logger.e(e, "handleSavedState")
        }
    }

    companion object {
        private val logger: Logger = Logger("LazyVerticalGridScrollWatcher")
        private const val STATE_KEY = "LazyVerticalGridScrollWatcher"
        /**
         * Row value that marks an item as having no row, so it is kept out of itemRowMap.
         */
        private const val NonExistentRow = -1
    }
}
