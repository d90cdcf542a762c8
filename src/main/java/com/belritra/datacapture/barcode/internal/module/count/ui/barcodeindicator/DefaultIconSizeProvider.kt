/*
 * Supplies a default icon size of 32 dp, converted to pixels on each call.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import app.checkout.util.ViewUtils

internal object DefaultIconSizeProvider : () -> Float {
    override fun invoke(): Float =
        ViewUtils.dpFloatToPxApp(32f)
}
