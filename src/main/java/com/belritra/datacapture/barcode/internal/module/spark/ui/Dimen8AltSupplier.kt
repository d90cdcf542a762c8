/*
 * Returns 8 dp as an Int pixel count computed by ViewUtils.dpToPxApp on each call.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import app.checkout.util.ViewUtils

internal object Dimen8AltSupplier : () -> Int {

    override fun invoke(): Int {
        return ViewUtils.dpToPxApp(8)
    }
}
