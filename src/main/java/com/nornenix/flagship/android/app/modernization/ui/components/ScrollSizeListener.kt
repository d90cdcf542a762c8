/*
 * Receives layout coordinates and writes a measured size into a shared MutableIntState. Depending
 * on measureMode, it stores the width, the latest height, or the tallest height seen so far.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class ScrollSizeListener(
    private val sizeState: MutableIntState,
    private val measureMode: Int // 0 = width, 1 = largest height, 2 = height, otherwise largest height
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        when (measureMode) {
            0 -> sizeState.intValue = coords.size.width
            1 -> {
                // A value of 0 counts as unset. For example, heights of 120 then 80 leave 120
                // stored.
                if (sizeState.intValue == 0 || coords.size.height > sizeState.intValue) {
                    sizeState.intValue = coords.size.height
                }
            }

            // This mode always overwrites, so the stored height can shrink.
            2 -> sizeState.intValue = coords.size.height

            else -> {
                // This branch behaves the same as mode 1.
                val height = coords.size.height
                if (sizeState.intValue == 0 || height > sizeState.intValue) {
                    sizeState.intValue = height
                }
            }
        }
    }
}
