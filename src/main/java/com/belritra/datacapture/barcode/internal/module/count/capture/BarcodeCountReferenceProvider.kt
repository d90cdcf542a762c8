/*
 * Exposes a fixed BarcodeCount as a Function0 that hands back the same delegate on every
 * invocation.
 */
package com.belritra.datacapture.barcode.internal.module.count.capture

import com.belritra.datacapture.barcode.count.capture.BarcodeCount

internal class BarcodeCountReferenceProvider(
    private val delegate: BarcodeCount
) : Function0<BarcodeCount> {

    override fun invoke(): BarcodeCount =
        delegate
}
