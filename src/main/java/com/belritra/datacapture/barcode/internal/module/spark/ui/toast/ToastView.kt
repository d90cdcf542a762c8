/*
 * Builds the toast container by inflating the toast layout into this FrameLayout and giving it a
 * rounded, filled background. It starts INVISIBLE, so it is only seen once ToastShowLambda makes
 * it VISIBLE.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.toast

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belritra.datacapture.barcode.R
import ui.UiConstants

internal class ToastView(context: Context) : FrameLayout(context) {

    init {
        inflate(context, R.layout.sc_spark_scan_toast_view, this)
        val borderRadius = UiConstants.headerLazy.value.toFloat()
        // All eight radii share one value, so every corner is rounded equally, and the null inset
        // arrays make it a solid shape rather than a ring.
        val shape = RoundRectShape(
            FloatArray(8) { borderRadius },
            null,
            null
        )
        background = ShapeDrawable(shape)
        visibility = View.INVISIBLE
        val toastText = findViewById<View>(R.id.toastText) as TextView
    }
}
