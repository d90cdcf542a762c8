/*
 * Supplies the icon highlight offset as a Float pixel value, recomputed from 40dp on each
 * invocation.
 */
package com.belritra.datacapture.barcode.ar.ui.highlight

import app.checkout.util.ViewUtils

/**
 * 40dp converted to pixels.
 */
internal object IconHighlightOffsetProvider : () -> Float {
    override fun invoke(): Float = ViewUtils.dpFloatToPxApp(40f)
}
