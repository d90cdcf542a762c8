package com.belritra.datacapture.core.internal.module.ui.hint

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belritra.datacapture.core.ui.DataCaptureView

/**
 * Makes the hint view of a capture view: a hidden HintView on a GradientDrawable, in a layer that
 * fills the capture view, so that the holder can place it with RelativeLayout rules.
 */
internal class f(private val container: DataCaptureView) : () -> TextView {
    override fun invoke(): TextView {
        val layer = RelativeLayout(container.context)
        container.addView(
            layer,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val hint = HintView(container.context)
        hint.background = GradientDrawable()
        hint.visibility = View.INVISIBLE
        hint.alpha = 0f
        layer.addView(
            hint,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        return hint
    }
}
