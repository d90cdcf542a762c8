/*
 * Returns the same BarcodeCount given to the constructor on every call.
 */
package com.belritra.datacapture.barcode.count.capture

internal class BarcodeCountDelegateSupplier(
    private val barcodeCount: BarcodeCount
) : Function0<BarcodeCount> {
    override fun invoke(): BarcodeCount {
        return barcodeCount
    }
}
