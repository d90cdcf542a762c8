/*
 * Scrolls the carousel back one item from the first fully visible index. Then, when a carousel
 * source is set, it records a previous-scroll analytics event and turns auto-scrolling off.
 */
package com.calberel.android.application.offers.composeui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.calberel.android.application.offers.utils.OfferAnalytics

internal suspend fun scrollToPreviousItem(
    listState: LazyListState,
    carouselSource: String,
    context: Context,
    fullyVisibleFirstIndex: State<Int>,
    isAutoScrolling: MutableState<Boolean>
) {
    // Clamped at 0, so 3 goes to 2 and 0 stays at 0.
    val prevIndex = maxOf(0, fullyVisibleFirstIndex.value - 1)
    // Suspends until the animation ends, so the event and the flag change happen after the scroll.
    listState.animateScrollToItem(prevIndex)
    if (carouselSource.isNotEmpty()) {
        OfferAnalytics.getInstance()
        OfferAnalytics.trackCarouselInteraction(
            context,
            carouselSource,
            "Scroll Previous",
            "Arrow Click"
        )
        isAutoScrolling.value = false
    }
}
