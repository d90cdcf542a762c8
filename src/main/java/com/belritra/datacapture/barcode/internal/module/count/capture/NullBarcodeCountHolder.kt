/*
 * A Function0 over a nullable BarcodeCount that returns null on every invocation rather than the
 * stored BarcodeCount.
 */
package com.belritra.datacapture.barcode.internal.module.count.capture

import com.belritra.datacapture.barcode.count.capture.BarcodeCount

internal class NullBarcodeCountHolder(
    private val nullPointerExceptionDelegate: BarcodeCount
) : Function0<BarcodeCount?> {
    override fun invoke(): BarcodeCount? {
        return null
    }
}
