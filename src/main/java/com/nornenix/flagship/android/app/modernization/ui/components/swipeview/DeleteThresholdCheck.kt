/*
 * Fires a delete callback once a swipe has moved the row far enough, judged from the swipeable
 * state's current offset.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.swipeview

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@ExperimentalMaterialApi
fun triggerDeleteIfPastThreshold(swipeableState: SwipeableState<Float>,
                                         deleteThresholdPx: Float,
                                         onDeleteTriggered: () -> Unit) {
    val offset = swipeableState.offset.value
    // NaN or infinite offsets never count; with a threshold of -200f, an offset of -250f triggers
    // but -150f does not.
    val pastThreshold = offset.isFinite() && offset <= deleteThresholdPx
    if (pastThreshold) {
        onDeleteTriggered()
    }
}
