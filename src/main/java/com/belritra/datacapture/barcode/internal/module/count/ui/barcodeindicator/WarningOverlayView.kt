/*
 * A clickable overlay that stacks a pulsing warning background under a scanned-barcode icon, with
 * both filling the frame and centred. The pulse starts when the overlay is attached to a window
 * and is stopped through hide when it is detached. This ties the animation to the time the overlay
 * is on screen.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.belritra.datacapture.barcode.R

internal class WarningOverlayView(context: Context) : FrameLayout(context, null, 0) {

    private val warningBackground: WarningBackgroundView

    init {
        // Being clickable and focusable makes the overlay take touches itself rather than let them
        // reach views behind it.
        isClickable = true
        isFocusable = true

        warningBackground = WarningBackgroundView(context)
        val backgroundParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
        // This child is added first so it draws beneath the icon, because FrameLayout draws its
        // children in the order they are added.
        addView(warningBackground, backgroundParams)

        val icon = ImageView(context).apply {
            setImageResource(R.drawable.sc_ic_barcode_scanned)
            // adjustViewBounds keeps the icon's aspect ratio while it is sized to fill the frame.
            adjustViewBounds = true
        }

        val iconParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
        addView(icon, iconParams)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach calls show, which does nothing if the background is already shown.
        warningBackground.show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        warningBackground.hide()
    }
}
