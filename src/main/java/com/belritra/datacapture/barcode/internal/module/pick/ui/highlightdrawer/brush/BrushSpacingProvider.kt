/*
 * Returns ViewUtils.dpToPxApp(2) as a Float, computed again on each invoke rather than cached.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

import app.checkout.util.ViewUtils

object BrushSpacingProvider : () -> Float {
    override fun invoke(): Float {
        return ViewUtils.dpToPxApp(2).toFloat()
    }
}
