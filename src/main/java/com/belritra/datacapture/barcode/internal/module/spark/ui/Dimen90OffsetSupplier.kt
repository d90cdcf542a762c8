/*
 * Supplies 90 dp as an Int pixel value, converted by ViewUtils.dpToPxApp on every invocation.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import app.checkout.util.ViewUtils

internal object Dimen90OffsetSupplier : () -> Int {

    override fun invoke(): Int {
        return ViewUtils.dpToPxApp(90)
    }
}
