/*
 * Gives the large exit button size: 64 dp turned into pixels by ViewUtils.dpToPxApp.
 */
package com.belritra.datacapture.barcode.internal.module.ui.exitbutton

import app.checkout.util.ViewUtils

internal object ExitButtonLargeSize : () -> Int {
    override fun invoke(): Int {
        return ViewUtils.dpToPxApp(64)
    }
}
