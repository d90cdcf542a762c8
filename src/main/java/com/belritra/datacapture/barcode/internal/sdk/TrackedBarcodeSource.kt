package com.belritra.datacapture.barcode.internal.sdk

import com.belritra.datacapture.barcode.batch.internal.module.data.NativeTrackedBarcode
import tracking.TrackedBarcode

/**
 * Wraps an engine tracked barcode in a new TrackedBarcode each time it is called (the proxy
 * cache calls it once per native barcode).
 */
class TrackedBarcodeSource(private val barcode: NativeTrackedBarcode) : () -> TrackedBarcode {
    override fun invoke(): TrackedBarcode = TrackedBarcode(barcode)
}
