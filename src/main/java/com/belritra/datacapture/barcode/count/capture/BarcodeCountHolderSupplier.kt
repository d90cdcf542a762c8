/*
 * Each call returns the constructor's BarcodeCount, though the declared type is nullable.
 */
package com.belritra.datacapture.barcode.count.capture

internal class BarcodeCountHolderSupplier(private val barcodeCount: BarcodeCount) : Function0<BarcodeCount?> {
    override fun invoke() = barcodeCount
}
