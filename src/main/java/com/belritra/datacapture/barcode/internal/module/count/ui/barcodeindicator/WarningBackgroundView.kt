/*
 * A background view that plays a pulsing scale animation while shown. show shrinks the view to
 * 0.667 scale and animates it back to 1 over one second. A shown flag stops repeated show calls
 * from restarting the pulse, and hide resets that flag.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.content.Context
import android.view.View
import animation.PulseInterpolator
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.lorrovia.sdk.ubform.screenshot.annotation.DispatchRunnable

internal class WarningBackgroundView(context: Context) : View(context) {
    /**
     * True from show until the next hide; while true, show does nothing.
     */
    var shown = false

    init {
        setBackgroundResource(
            when (NativeBarcodeCountBasicOverlayColorScheme.DEFAULT) {
                NativeBarcodeCountBasicOverlayColorScheme.DEFAULT ->
                    R.drawable.sc_ic_barcode_unscanned_background

                NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE ->
                    R.drawable.sc_ic_barcode_unscanned_background_alt
            }
        )
    }

    fun startPulseAnimation() {
        // Each run lasts 1000 ms and ends by running a DispatchRunnable built with this view.
        this.animate()
            .setInterpolator(PulseInterpolator())
            .setDuration(1000L)
            .scaleX(1f)
            .scaleY(1f)
            .withEndAction(DispatchRunnable(this, 16))
            .start()
    }

    fun show() {
        if (!shown) {
            shown = true
            // Starting at 0.667 lets the animation grow the view to full size; for example, a 90
            // px background starts at about 60 px.
            scaleX = 0.667f
            scaleY = 0.667f
            startPulseAnimation()
        }
    }

    fun hide() {
        clearAnimation()
        // Clearing the flag lets the next show restart the pulse from the smaller scale.
        shown = false
    }
}
