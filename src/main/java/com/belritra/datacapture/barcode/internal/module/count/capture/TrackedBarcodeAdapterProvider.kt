package com.belritra.datacapture.barcode.internal.module.count.capture

import com.belritra.datacapture.barcode.batch.internal.module.data.NativeTrackedBarcode
import com.belritra.datacapture.barcode.internal.sdk.TrackedBarcodeFactory
import app.testing.InstantiatorHolder
import tracking.TrackedBarcode

internal class TrackedBarcodeAdapterProvider(
    private val barcode: NativeTrackedBarcode
) : Function0<TrackedBarcode> {
    /**
     * Delegates to InstantiatorHolder.proxyCache, keyed by the native barcode class and value. The cast
     * throws ClassCastException if the result is not a TrackedBarcode.
     */
    override fun invoke(): TrackedBarcode {
        return InstantiatorHolder.proxyCache.I(
            NativeTrackedBarcode::class, barcode, TrackedBarcodeFactory(barcode)
        ) as TrackedBarcode
    }
}
