/*
 * A View whose only drawing is its background: a rounded rectangle in the shared shadow color. It
 * uses the same card corner-radius constant as the other rounded views in this package.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import ui.UiConstants

internal class RoundedDotView(context: Context) : View(context) {
    init {
        val drawable = GradientDrawable().apply {
            cornerRadius = UiConstants.cardLazy.value.toFloat()
            shape = GradientDrawable.RECTANGLE
            setColor(UiConstants.shadowColor)
        }

        background = drawable
    }
}
