/*
 * Wraps a native capture context in a DataCaptureController when invoked.
 */
package com.belritra.datacapture.barcode.batch.capture

import app.tasks.DataCaptureController
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext

internal class DataCaptureContextWrapperProvider(val context: NativeDataCaptureContext) : () -> Any? {
    /**
     * Constructs a new controller on every call, so two invocations give distinct wrapper objects.
     */
    override fun invoke(): Any? = DataCaptureController(context)
}
