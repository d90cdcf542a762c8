/*
 * Builds a dimmed overlay that holds a fixed-size step-back guidance card inflated from a layout;
 * all setup happens in the constructor.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belritra.datacapture.barcode.R
import dimensions.dpToPxApp

internal class StepBackGuidanceView(context: Context) : FrameLayout(context) {

    private val guidanceView: View

    init {
        // Semi-transparent black
        this.setBackgroundColor(Int.MIN_VALUE)
        this.guidanceView = LayoutInflater
            .from(context)
            .inflate(
                R.layout.sc_barcode_count_grid_step_back_guidance, this, false
            ).apply {
                // The explicit 322 by 460 dp params replace the size from the layout root.
                addView(this, LayoutParams(guidanceWidth, guidanceHeight))
            }
        findViewById<View>(R.id.sc_textview) as TextView
    }

    private companion object {
        /**
         * Converted on first access, then reused by every later instance.
         */
        val guidanceWidth by lazy {
            dpToPxApp(322)
        }
        val guidanceHeight by lazy {
            dpToPxApp(460)
        }
    }
}
