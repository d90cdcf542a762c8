/*
 * Watches a Compose LazyList carousel from a suspending block. It samples the most visible index,
 * the scroll-in-progress flag and the auto-scroll flag as one triple, and passes each new triple
 * to CarouselScrollCollector. That collector also gets two mutable holders, so it keeps the last
 * index and the last scrolling state from one emission to the next.
 */
package com.nornenix.flagship.android.app.mycard.widget

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Scroll listener of [CarouselBottomControls]: observes the most visible carousel item together with
 * the scroll and auto-scroll state and hands every change to [CarouselScrollCollector].
 */
internal class CarouselBottomControlsListenerLambda(
    private val listState: LazyListState,
    private val isAutoScrolling: MutableState<Boolean>,
    private val carouselSource: String,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Seeded with the index shown before collection starts, so the first emission is compared
        // with the real starting position and not 0.
        val previousFirstIndex = Ref.IntRef()
        previousFirstIndex.element = listState.firstVisibleItemIndex
        val wasScrolling = Ref.BooleanRef()
        // snapshotFlow re-runs the block when any state it reads changes and emits only when the
        // triple differs. collect suspends until the scope is cancelled.
        snapshotFlow { visibleItemTriple(listState, isAutoScrolling) }.collect(
            CarouselScrollCollector(
                wasScrolling,
                previousFirstIndex,
                carouselSource,
                context,
                isAutoScrolling,
            )
        )
    }

    /**
     * Index of the item with the most pixels inside the viewport (first visible index if none),
     * whether a scroll is in progress, and whether auto-scrolling is on.
     */
    private fun visibleItemTriple(
        listState: LazyListState,
        isAutoScrolling: MutableState<Boolean>,
    ): Triple<Int, Boolean, Boolean> {
        val layoutInfo = listState.layoutInfo
        val viewportStart = layoutInfo.viewportStartOffset
        val viewportEnd = layoutInfo.viewportEndOffset
        // Score is the item's pixel overlap with the viewport, clamped at zero. With viewport
        // 0..1000, offset -300 size 600 scores 300, and offset 300 size 600 scores 600 and wins.
        // Ties keep the earlier item.
        val mostVisibleItem = layoutInfo.visibleItemsInfo.maxByOrNull { item ->
            (minOf(item.offset + item.size, viewportEnd) - maxOf(item.offset, viewportStart)).coerceAtLeast(0)
        }
        val index = mostVisibleItem?.index ?: listState.firstVisibleItemIndex
        return Triple(index, listState.isScrollInProgress, isAutoScrolling.value)
    }
}
