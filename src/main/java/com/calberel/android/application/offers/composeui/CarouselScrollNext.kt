/*
 * Scrolls the carousel forward one item from the first fully visible index. Then, when a carousel
 * source is set, it records a next-scroll analytics event and turns auto-scrolling off.
 */
package com.calberel.android.application.offers.composeui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.calberel.android.application.offers.utils.OfferAnalytics

internal suspend fun scrollToNextItem(
    totalItems: Int,
    listState: LazyListState,
    carouselSource: String,
    context: Context,
    fullyVisibleFirstIndex: State<Int>,
    isAutoScrolling: MutableState<Boolean>
) {
    // Capped at the last index, so with 5 items an index of 3 goes to 4 and an index of 4 stays at
    // 4.
    val nextIndex = minOf(fullyVisibleFirstIndex.value + 1, totalItems - 1)
    // Suspends until the animation completes, so the event and the flag change happen afterwards.
    listState.animateScrollToItem(nextIndex)
    if (carouselSource.isNotEmpty()) {
        OfferAnalytics.getInstance()
        OfferAnalytics.trackCarouselInteraction(
            context,
            carouselSource,
            "Scroll Next",
            "Arrow Click"
        )
        isAutoScrolling.value = false
    }
}
