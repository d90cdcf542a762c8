/*
 * Returns 16 dp as a Float pixel value from ViewUtils.dpFloatToPxApp, without rounding to an Int.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import app.checkout.util.ViewUtils

internal object Spacing16FloatSupplier : () -> Float {

    override fun invoke(): Float {
        return ViewUtils.dpFloatToPxApp(16f)
    }
}
