/*
 * Singleton supplying 16 dp converted to Float pixels through ViewUtils.dpFloatToPxApp on each
 * call.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import app.checkout.util.ViewUtils

internal object Spacing16Supplier : () -> Float {

    override fun invoke(): Float {
        return ViewUtils.dpFloatToPxApp(16f)
    }
}
