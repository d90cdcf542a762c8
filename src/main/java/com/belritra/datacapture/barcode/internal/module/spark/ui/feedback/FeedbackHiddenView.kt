/*
 * Starts GONE with a transparent color background, so it neither occupies space nor paints until
 * other code changes both.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.feedback

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

internal class FeedbackHiddenView(context: Context) : View(context) {
    init {
        visibility = GONE
        background = ColorDrawable(Color.TRANSPARENT)
    }
}
