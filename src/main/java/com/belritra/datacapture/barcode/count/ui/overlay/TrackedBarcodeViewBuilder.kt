/*
 * Function object that turns its stored native barcode into a TrackedBarcode through
 * InstantiatorHolder.proxyCache on each call.
 */
package com.belritra.datacapture.barcode.count.ui.overlay

import com.belritra.datacapture.barcode.batch.internal.module.data.NativeTrackedBarcode
import com.belritra.datacapture.barcode.internal.sdk.TrackedBarcodeSource
import app.testing.InstantiatorHolder
import tracking.TrackedBarcode

internal class TrackedBarcodeViewBuilder(private val barcode: NativeTrackedBarcode) : () -> TrackedBarcode {
    override fun invoke(): TrackedBarcode {
        // Gets the native class, the barcode and a new TrackedBarcodeSource for it; the cast
        // throws if the result is no TrackedBarcode.
        return InstantiatorHolder.proxyCache.I(
            NativeTrackedBarcode::class, barcode, TrackedBarcodeSource(barcode)
        ) as TrackedBarcode
    }
}
