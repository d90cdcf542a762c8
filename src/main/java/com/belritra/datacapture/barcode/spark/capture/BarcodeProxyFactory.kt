/*
 * Produces a BarcodeHolder for one NativeBarcode through the shared proxy cache.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.internal.sdk.BarcodeHolderFactory
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode
import app.testing.InstantiatorHolder
import barcode.wrapper.BarcodeHolder

class BarcodeProxyFactory(private val barcode: NativeBarcode) : () -> BarcodeHolder {
    /**
     * The cache call gets the class key, the barcode and a BarcodeHolderFactory for it; a result
     * that is not a BarcodeHolder makes the cast throw.
     */
    override fun invoke(): BarcodeHolder =
        InstantiatorHolder.proxyCache.I(
            NativeBarcode::class, barcode, BarcodeHolderFactory(barcode)
        ) as BarcodeHolder
}
