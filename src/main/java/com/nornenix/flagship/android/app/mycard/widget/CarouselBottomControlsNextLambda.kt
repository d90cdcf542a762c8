/*
 * Suspending arrow-click action that starts from fullyVisibleFirstIndex and animates the carousel
 * one item forward. Only when carouselSource is non-empty does it report the tap and pass false to
 * setAutoScrolling.
 */
package com.nornenix.flagship.android.app.mycard.widget

import analytics.Analytics
import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler for the "next" arrow button in [CarouselBottomControls]: scrolls one item forward,
 * never past the last item, and reports the click when a carousel source is set.
 */
internal class CarouselBottomControlsNextLambda(
    private val totalItems: Int,
    private val listState: LazyListState,
    private val carouselSource: String,
    private val context: Context,
    private val fullyVisibleFirstIndex: State<Int>,
    private val isAutoScrolling: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val prev = fullyVisibleFirstIndex.value
        // Capped at the last index: with totalItems 5 and index 4, target is min(5, 4) = 4, so the
        // view stays on the last item.
        val target = (prev + 1).coerceAtMost(totalItems - 1)
        // Offset 0 lines the target item's start up with the viewport start, and the call suspends
        // until the animation ends.
        listState.animateScrollToItem(target, 0)
        if (carouselSource.isNotEmpty()) {
            Analytics.tracker.prepare()
            // Analytics: next-page tap inside a specific carousel/card.
            Analytics.track(context, carouselSource, "Scroll Next", "Arrow Click")
            setAutoScrolling(isAutoScrolling, false)
        }
    }
}
