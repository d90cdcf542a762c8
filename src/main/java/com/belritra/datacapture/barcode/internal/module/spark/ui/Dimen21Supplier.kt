/*
 * Singleton function that returns 21 dp as an Int pixel count from ViewUtils.dpToPxApp.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import app.checkout.util.ViewUtils

internal object Dimen21Supplier : () -> Int {

    override fun invoke(): Int {
        return ViewUtils.dpToPxApp(21)
    }
}
