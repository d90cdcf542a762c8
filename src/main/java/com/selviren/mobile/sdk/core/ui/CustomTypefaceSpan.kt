package com.selviren.mobile.sdk.core.ui

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue

/**
 * Draws the text that it covers in the given typeface and, once setTextSize was called, in that
 * size.
 */
internal class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    private var textSizePx: Float? = null

    /** The size in the given unit, such as TypedValue.COMPLEX_UNIT_SP, turned into pixels. */
    fun setTextSize(context: Context, unit: Int, size: Float) {
        textSizePx = TypedValue.applyDimension(unit, size, context.resources.displayMetrics)
    }

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
        textSizePx?.let { paint.textSize = it }
    }
}
