/*
 * A View with a gray rounded-rectangle background that starts out both fully transparent and GONE.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import ui.UiConstants

internal class RoundedHiddenView(context: Context) : View(context) {
    init {
        val drawable = GradientDrawable().apply {
            cornerRadius = UiConstants.cardLazy.value.toFloat()
            shape = GradientDrawable.RECTANGLE
            setColor(UiConstants.grayColor)
        }

        background = drawable
        // To show it, a caller must set visibility and also raise alpha above zero; setting
        // visibility first allows the alpha to be animated in afterwards.
        alpha = 0f
        visibility = GONE
    }
}
