/*
 * Each call returns the same BarcodeCount passed to the constructor.
 */
package com.belritra.datacapture.barcode.count.capture

internal class BarcodeCountSupplier(private val barcodeCount: BarcodeCount) : Function0<BarcodeCount> {
    override fun invoke() = barcodeCount
}
