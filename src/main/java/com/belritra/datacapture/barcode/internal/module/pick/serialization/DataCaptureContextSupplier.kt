/*
 * Wraps a NativeDataCaptureContext as a no-argument function that builds a new
 * BarcodePickViewDataCaptureContextProxy around that same context on each call.
 */
package com.belritra.datacapture.barcode.internal.module.pick.serialization

import capturecontext.BarcodePickViewDataCaptureContextProxy
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext

internal class DataCaptureContextSupplier(
    private val context: NativeDataCaptureContext
) : () -> BarcodePickViewDataCaptureContextProxy {

    override fun invoke() = BarcodePickViewDataCaptureContextProxy(context)
}
