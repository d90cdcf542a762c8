/*
 * Supplies the icon highlight size as Float pixels from 40dp; it equals the offset provider's
 * value.
 */
package com.belritra.datacapture.barcode.ar.ui.highlight

import app.checkout.util.ViewUtils

/**
 * 40dp converted to pixels.
 */
internal object IconHighlightSizeProvider : () -> Float {
    override fun invoke(): Float = ViewUtils.dpFloatToPxApp(40f)
}
