package com.belritra.datacapture.barcode.capture

import barcode.bridge.BarcodeSessionHolder

/**
 * Builds a barcode session's holder around the native session that [getImpl] hands out.
 */
class S(private val getImpl: c_2) : () -> BarcodeSessionHolder {
    override fun invoke(): BarcodeSessionHolder = BarcodeSessionHolder(getImpl())
}
