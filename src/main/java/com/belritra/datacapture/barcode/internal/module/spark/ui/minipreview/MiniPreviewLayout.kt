/*
 * A RelativeLayout whose superclass constructor receives a null Context and which declares a brush
 * setter plus elevation accessors.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import android.widget.RelativeLayout
import app.style.Brush

// Each member always fails with a NullPointerException.
internal class MiniPreviewLayout protected constructor() : RelativeLayout(null) {
    fun setBrush(value: Brush) {
        throw NullPointerException()
    }

    /**
     * Elevation is overridden for both reading and writing, so any code using the View elevation
     * API on this layout reaches these members.
     */
    override fun getElevation(): Float = throw NullPointerException()

    override fun setElevation(elevation: Float) {
        throw NullPointerException()
    }
}
