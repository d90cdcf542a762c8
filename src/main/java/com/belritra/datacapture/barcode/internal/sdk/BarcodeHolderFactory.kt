package com.belritra.datacapture.barcode.internal.sdk

import barcode.wrapper.BarcodeHolder
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode

/**
 * Wraps an engine barcode in a new holder each time it is called.
 */
class BarcodeHolderFactory(private val barcode: NativeBarcode) : () -> BarcodeHolder {
    override fun invoke(): BarcodeHolder = BarcodeHolder(barcode)
}
