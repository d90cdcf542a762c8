package com.belritra.datacapture.barcode.internal.module.pick.ui.shutterbutton

import app.checkout.util.ViewUtils

/**
 * Supplies the shutter button value computed by [ViewUtils.dpToPxApp] for 130.
 */
internal object ShutterButtonValueSupplier : () -> Int {
    /**
     * Computed on every call, so the result follows whatever ViewUtils.dpToPxApp returns for 130
     * at that moment.
     */
    override fun invoke(): Int = ViewUtils.dpToPxApp(130)
}
