package com.belritra.datacapture.core.internal.module.source

import android.util.Range

/**
 * Chooses the camera frame-rate range for a wanted frame rate.
 */
object b0_2 {

    /**
     * Among the ranges that hold [targetFps], the one with the highest lower bound (the steadiest),
     * then the lowest upper bound; when none holds it, the one whose upper bound is nearest to it.
     */
    @JvmStatic
    fun <T> d(ranges: Array<out Range<T>>, targetFps: Float): Range<T> where T : Number, T : Comparable<T> {
        require(ranges.isNotEmpty()) { "No frame-rate ranges to choose from" }
        val holding = ranges.filter { it.lower.toFloat() <= targetFps && targetFps <= it.upper.toFloat() }
        if (holding.isNotEmpty()) {
            return holding.sortedWith(
                compareByDescending<Range<T>> { it.lower.toFloat() }.thenBy { it.upper.toFloat() }
            ).first()
        }
        return ranges.sortedWith(
            compareBy<Range<T>> { Math.abs(it.upper.toFloat() - targetFps) }.thenByDescending { it.lower.toFloat() }
        ).first()
    }
}
