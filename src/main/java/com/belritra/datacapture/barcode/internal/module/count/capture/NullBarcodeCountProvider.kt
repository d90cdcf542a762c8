/*
 * Typed as Function0 of Any?, so callers get no static type, and every invocation returns null
 * regardless of the stored BarcodeCount.
 */
package com.belritra.datacapture.barcode.internal.module.count.capture

import com.belritra.datacapture.barcode.count.capture.BarcodeCount

internal class NullBarcodeCountProvider(
    private val nullPointerExceptionDelegate: BarcodeCount
) : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
