/*
 * A RelativeLayout with a transparent rounded-rectangle background. Its corner radius comes from
 * the shared card constant, and its id comes from a shared constant.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.RelativeLayout
import ui.UiConstants

internal class RoundedContainerLayout(context: Context) : RelativeLayout(context) {
    init {
        val drawable = GradientDrawable().apply {
            cornerRadius = UiConstants.cardLazy.value.toFloat()
            shape = GradientDrawable.RECTANGLE
            setColor(Color.TRANSPARENT)
        }

        background = drawable
        id = UiConstants.generatedId

        // Clipping uses the GradientDrawable's outline, so children such as a preview image follow
        // the rounded corners instead of drawing over them.
        clipToOutline = true
    }
}
