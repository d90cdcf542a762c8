/*
 * Returns the exact NativeBarcodePickSession given at construction on every call, so all callers
 * share one session object.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer

import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeBarcodePickSession

internal class PickSessionSupplier(
    private val pickSession: NativeBarcodePickSession
) : () -> NativeBarcodePickSession {

    override fun invoke() = pickSession
}
