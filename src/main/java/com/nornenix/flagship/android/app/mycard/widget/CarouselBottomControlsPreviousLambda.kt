/*
 * Suspending arrow-click action that starts from fullyVisibleFirstIndex and animates the carousel
 * one item back. Only when carouselSource is non-empty does it report the tap and pass false to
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
 * Click handler for the "previous" arrow button in [CarouselBottomControls]: scrolls one item back
 * and reports the click when a carousel source is set.
 */
internal class CarouselBottomControlsPreviousLambda(
    private val listState: LazyListState,
    private val carouselSource: String,
    private val context: Context,
    private val fullyVisibleFirstIndex: State<Int>,
    private val isAutoScrolling: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val prev = fullyVisibleFirstIndex.value
        // Clamped so the first item stays put: index 0 gives target 0 rather than -1.
        val target = (prev - 1).coerceAtLeast(0)
        // animateScrollToItem suspends until the animation ends, so the report below comes after
        // the scroll.
        listState.animateScrollToItem(target, 0)
        if (carouselSource.isNotEmpty()) {
            Analytics.tracker.prepare()
            // Analytics: previous-page tap inside a specific carousel/card.
            Analytics.track(context, carouselSource, "Scroll Previous", "Arrow Click")
            setAutoScrolling(isAutoScrolling, false)
        }

    }
}
