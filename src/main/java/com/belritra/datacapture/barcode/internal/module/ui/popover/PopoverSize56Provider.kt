/*
 * Gives 56 dp turned into pixels by ViewUtils.dpToPxApp, as a size provider.
 */
package com.belritra.datacapture.barcode.internal.module.ui.popover

import app.checkout.util.ViewUtils

internal object PopoverSize56Provider : () -> Int {
    override fun invoke(): Int = ViewUtils.dpToPxApp(56)
}
