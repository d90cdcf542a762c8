/*
 * Derives the vertical pixel scroll of a LazyColumn, whose LazyListState only exposes the first
 * visible item index and an offset within it. The size of every item seen while visible is
 * recorded by index, and the sizes of all items above the first visible one are summed. Monitoring
 * starts at construction. A triple of index, offset and visible count is polled to detect changes,
 * and getViewScrollY recomputes only when that triple differs. The recorded sizes are stored in
 * the Compose saveable-state registry and restored from it.
 */
package com.solraren.android.compose.analytics.exposuremetrics.scroll

import android.util.SparseIntArray
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.core.utils.Debouncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class LazyColumnScrollWatcher(
    nodeStateProvider: BaseComposeScrollWatcher.NodeStateProvider,
    debouncer: Debouncer,
    onCanceled: () -> Unit = {},
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : BaseComposeScrollWatcher(nodeStateProvider, debouncer, onCanceled, coroutineScope) {

    // Nothing in this class assigns this value, so horizontal scroll is always reported as 0.
    override val viewScrollX = 0
    private var cachedViewScrollY = 0
    val itemSizeMap = SparseIntArray()
    // A negative index never comes from a real list, so the first comparison always forces a
    // recomputation.
    private var lastScrollStateValue: Triple<Int, Int, Int> = Triple(-1, -1, -1)

    init {
        startMonitoring()
    }

    override fun getScrollStateValue(scrollableState: ScrollableState?): Triple<Int, Int, Int>? =
        (scrollableState as? LazyListState)?.let {
            // The visible count catches layout changes that leave both the index and the offset
            // unchanged.
            Triple(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset, it.layoutInfo.visibleItemsInfo.size)
        }

    private fun getCurrentScrollY(state: LazyListState): Int = with(state) {
        // This lock is shared with restore and save, so the map is never read mid-update.
        synchronized(itemSizeMap) {
            layoutInfo.visibleItemsInfo.forEach { item ->
                itemSizeMap.put(item.index, item.size)
            }
            var scrollY = firstVisibleItemScrollOffset
            // Items 0 to 2 sized 100, 120 and 80, with first index 3 and offset 30, give 330. An
            // index not yet measured adds 0, because SparseIntArray.get returns 0 for a missing
            // key.
            repeat(firstVisibleItemIndex) { index ->
                scrollY += itemSizeMap.get(index)
            }
            scrollY
        }
    }

    override val viewScrollY: Int get() {
        (nodeScrollableState as? LazyListState)?.let { listState ->
            getScrollStateValue(listState)?.let { newValues ->
                if (newValues != lastScrollStateValue) {
                    cachedViewScrollY = getCurrentScrollY(listState)
                    lastScrollStateValue = newValues
                }
            }
        }
        return cachedViewScrollY
    }

    companion object {
        private val logger = Logger(LazyColumnScrollWatcher::class.java.simpleName)
        private const val STATE_KEY = "LazyColumnScrollWatcher"
    }

    @Suppress("TooGenericExceptionCaught", "UnsafeCallOnNullableType")
    override fun handleSavedState(stateRegistry: SaveableStateRegistry) {
        try {
            // Restore saved state
            (stateRegistry.consumeRestored(STATE_KEY) as? ArrayList<*>)?.let {
                runCatching {
                    synchronized(itemSizeMap) {
                        // This reset makes the next getViewScrollY recompute using the restored
                        // sizes.
                        lastScrollStateValue = Triple(-1, -1, -1)
                        itemSizeMap.clear()
                        // Restored sizes are keyed by their position in the saved list.
                        it.forEachIndexed { index, value ->
                            (value as Number).toInt().let {
                                itemSizeMap.put(index, it)
                            }
                        }
                    }
                }.onFailure { logger.e(it, "consumeRestored") }
            }
            // Register for future saved states
            stateRegistry.registerProvider(STATE_KEY) {
                // On failure the provider logs the error and returns null.
                runCatching {
                    synchronized(itemSizeMap) {
                        // Only the sizes are written, in the map's ascending index order.
                        ArrayList<Int>(itemSizeMap.size()).apply {
                            repeat(itemSizeMap.size()) { index ->
                                add(itemSizeMap.valueAt(index))
                            }
                        }
                    }
                }.onFailure { logger.e(it, "registerProvider") }.getOrNull()
            }
        } catch (e: Exception) {
            // Errors from consuming or registering are logged, not rethrown.
            logger.e(e, "handleSavedState")
        }
    }
}
