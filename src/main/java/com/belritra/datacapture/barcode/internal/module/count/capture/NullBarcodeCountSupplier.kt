/*
 * Supplies a nullable BarcodeCount through Function0, but each invocation yields null, so callers
 * must handle an absent instance.
 */
package com.belritra.datacapture.barcode.internal.module.count.capture

import com.belritra.datacapture.barcode.count.capture.BarcodeCount

internal class NullBarcodeCountSupplier(
    private val nullPointerExceptionDelegate: BarcodeCount
) : Function0<BarcodeCount?> {
    override fun invoke(): BarcodeCount? {
        return null
    }
}
