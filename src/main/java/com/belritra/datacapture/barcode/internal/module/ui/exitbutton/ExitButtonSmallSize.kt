/*
 * Gives the small exit button size: 54 dp turned into pixels by ViewUtils.dpToPxApp.
 */
package com.belritra.datacapture.barcode.internal.module.ui.exitbutton

import app.checkout.util.ViewUtils

internal object ExitButtonSmallSize : () -> Int {
    override fun invoke(): Int {
        return ViewUtils.dpToPxApp(54)
    }
}
