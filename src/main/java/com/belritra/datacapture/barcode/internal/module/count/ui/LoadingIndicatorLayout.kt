/*
 * Stacks a wrap-content SpinnerView and a centered status TextView in a FrameLayout. The text is
 * added second, so it draws above the spinner, and TextStyler styles it before it is attached.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import barcode.count.switchmap.TextStyler

/**
 * A layout which holds a [SpinnerView] overlapped with a centered [TextView].
 */
internal class LoadingIndicatorLayout(context: Context) : FrameLayout(context) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    init {
        val spinnerView =
            SpinnerView(context, null, 0).apply {
                // With no gravity, the spinner sits at the FrameLayout's top start, while the text
                // is explicitly centered.
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
        addView(spinnerView)

        val statusTextView =
            TextView(context, null, 0).apply {
                layoutParams =
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                TextStyler.style(this)
            }
        addView(statusTextView)
    }
}
