/*
 * Converts 400 dp to pixels with ViewUtils.dpToPxApp whenever this function object is called.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import app.checkout.util.ViewUtils

internal object Dimen400Supplier : () -> Int {

    override fun invoke(): Int {
        return ViewUtils.dpToPxApp(400)
    }
}
