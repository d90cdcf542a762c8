/*
 * Converts 6 dp to a Float pixel value through ViewUtils.dpFloatToPxApp, keeping fractional
 * pixels.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import app.checkout.util.ViewUtils

internal object Dimen6Supplier : () -> Float {

    override fun invoke(): Float {
        return ViewUtils.dpFloatToPxApp(6f)
    }
}
