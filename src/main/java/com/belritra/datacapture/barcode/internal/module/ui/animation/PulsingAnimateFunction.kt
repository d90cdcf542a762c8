/*
 * Starts another pulse cycle, but only while the PulsingView is still running. It resets
 * visibility, alpha and scale, redraws, and hands a fresh copy of itself to the view's
 * startAnimation; once running is false, nothing more starts.
 */
package com.belritra.datacapture.barcode.internal.module.ui.animation

import android.view.View

internal class PulsingAnimateFunction(private val pulsingView: PulsingView) : () -> Unit {
    override fun invoke() {
        if (pulsingView.running) {
            pulsingView.visibility = View.VISIBLE
            pulsingView.alpha = 1f
            pulsingView.scale = 0f
            pulsingView.invalidate()
            pulsingView.startAnimation(
                PulsingAnimateFunction(pulsingView)
            )
        }
    }
}
