/*
 * Wraps one BarcodeCount as a no-argument function, and every call returns that same instance.
 */
package com.belritra.datacapture.barcode.internal.module.count.capture

import com.belritra.datacapture.barcode.count.capture.BarcodeCount

internal class BarcodeCountProvider(private val barcodeCount: BarcodeCount) :
    Function0<BarcodeCount> {
    override fun invoke(): BarcodeCount {
        return barcodeCount
    }
}
