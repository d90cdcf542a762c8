package com.belritra.datacapture.barcode.internal.module.ui

import android.view.View

/**
 * Screen shape checks for laying out the scanning views.
 */
object FormFactorUtils {
    private const val TALL_ASPECT_RATIO = 16f / 9f

    /**
     * True when the view's screen is longer than 16:9 in its long side, as on most phones.
     */
    @JvmStatic
    fun isTallFormFactor(view: View): Boolean {
        val metrics = view.resources.displayMetrics
        val longSide = maxOf(metrics.widthPixels, metrics.heightPixels).toFloat()
        val shortSide = minOf(metrics.widthPixels, metrics.heightPixels).toFloat()
        return shortSide > 0f && longSide / shortSide > TALL_ASPECT_RATIO
    }
}
