/*
 * Horizontal, centered LinearLayout holding an ImageView then a TextView, with the image sized
 * from a shared lazy value.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class InfoRowLayout(context: Context) : LinearLayout(context) {

    companion object {
        @JvmField
        val sizeLazy = lazy(InfoRowIconSize)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // The image is child 0 with equal width and height; the text follows as child 1, wrapping
        // its content.
        addView(ImageView(context), LayoutParams(sizeLazy.value.toInt(), sizeLazy.value.toInt()))
        addView(TextView(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
