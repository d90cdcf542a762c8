/*
 * Watches the carousel's scroll state and reports each user-driven landing on a new item as a
 * carousel analytics event. scrollStateTriple reduces the LazyListState to three values: the
 * dominant visible index, whether a scroll is in progress, and the auto-scroll flag.
 * carouselAutoScroll reads that triple through snapshotFlow, so the block re-runs whenever a
 * snapshot value it read changes. Two refs carry the last settled index and the last auto-scroll
 * flag from one emission to the next. When a settled, non-auto index differs from that baseline,
 * an event fires and auto-scrolling is turned off.
 */
package com.calberel.android.application.offers.composeui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.calberel.android.application.offers.utils.OfferAnalytics
import kotlin.jvm.internal.Ref

/**
 * Snapshot of the carousel scroll state: the index of the item with the largest
 * visible extent (or the first visible index when no item is laid out), whether a
 * scroll is in progress, and the current auto-scroll flag.
 */
internal fun scrollStateTriple(
    listState: LazyListState,
    isAutoScrolling: MutableState<Boolean>
): Triple<Int, Boolean, Boolean> {
    val layoutInfo = listState.layoutInfo
    val viewportStartOffset = layoutInfo.viewportStartOffset
    val viewportEndOffset = layoutInfo.viewportEndOffset
    // Clips the item to the viewport, and an item fully outside it counts as 0 rather than a
    // negative size. For example, with a viewport of 0..1000 and an item at offset 900 of size
    // 300, start is 900 and end is 1000, so 100 pixels are visible.
    fun itemVisibleSize(item: LazyListItemInfo): Int {
        val start = maxOf(item.offset, viewportStartOffset)
        val end = minOf(item.offset + item.size, viewportEndOffset)
        return (end - start).coerceAtLeast(0)
    }
    val visibleItems = layoutInfo.visibleItemsInfo
    val anchorFirst = visibleItems.firstOrNull()
    // With two or more items laid out, the item showing the most pixels wins. The comparison is
    // strict, so on a tie the earlier item is kept.
    val firstItemIndex = if (visibleItems.size > 1) {
        var largest = anchorFirst!!
        var largestVisibleSize = itemVisibleSize(largest)
        for (i in 1 until visibleItems.size) {
            val candidate = visibleItems[i]
            val candidateVisibleSize = itemVisibleSize(candidate)
            if (largestVisibleSize < candidateVisibleSize) {
                largest = candidate
                largestVisibleSize = candidateVisibleSize
            }
        }
        largest.index
    } else {
        // With zero or one item laid out, the result is that item's index, or the state's first
        // visible index if no item is laid out.
        anchorFirst?.index ?: listState.firstVisibleItemIndex
    }
    val scrolling = listState.isScrollInProgress
    val now = isAutoScrolling.value
    return Triple(firstItemIndex, scrolling, now)
}

suspend fun carouselAutoScroll(
    listState: LazyListState,
    isAutoScrolling: MutableState<Boolean>,
    carouselSource: String,
    context: Context
) {
    // These refs outlive each collect call, so they hold state between emissions; the baseline
    // starts at the current first visible index.
    val lastSeenFirstIndex = Ref.IntRef()
    lastSeenFirstIndex.element = listState.firstVisibleItemIndex
    val lastAutoScrolling = Ref.BooleanRef()

    snapshotFlow { scrollStateTriple(listState, isAutoScrolling) }
        .collect { (currentFirstIndex, isScrolling, autoScrolling) ->
            // While the user drags, follow the index they are on.
            if (!autoScrolling && isScrolling) {
                if (currentFirstIndex != lastSeenFirstIndex.element) lastSeenFirstIndex.element = currentFirstIndex
            }
            // Reset the baseline when auto-scroll starts.
            val transitionedToAuto = autoScrolling && !lastAutoScrolling.element
            if (transitionedToAuto) lastSeenFirstIndex.element = currentFirstIndex

            // After interaction completes.
            if (!autoScrolling && !isScrolling && context != null && carouselSource.isNotEmpty()) {
                // The baseline moves to the new index as soon as the list settles there. For
                // example, with a baseline of 2 and a settle at 3, one event fires and the
                // baseline becomes 3, so later emissions at 3 fire nothing.
                val last = lastSeenFirstIndex.element
                val landed = currentFirstIndex != last
                if (landed) {
                    lastSeenFirstIndex.element = currentFirstIndex
                    if (last < currentFirstIndex) {
                        OfferAnalytics.getInstance()
                        OfferAnalytics.trackCarouselInteraction(
                            context,
                            carouselSource,
                            "Scroll Next",
                            "Arrow Click"
                        )
                        lastAutoScrolling.element = false
                        isAutoScrolling.value = false
                    } else if (last > currentFirstIndex) {
                        OfferAnalytics.getInstance()
                        OfferAnalytics.trackCarouselInteraction(
                            context,
                            carouselSource,
                            "Scroll Previous",
                            "Arrow Click"
                        )
                        lastAutoScrolling.element = false
                        isAutoScrolling.value = false
                    }
                }
            }
            // Stored last, so the next emission can detect a false-to-true change in the
            // auto-scroll flag.
            lastAutoScrolling.element = autoScrolling
        }
}
