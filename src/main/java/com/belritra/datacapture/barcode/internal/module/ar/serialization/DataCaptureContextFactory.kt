/*
 * Wraps a native capture context so that each invocation builds a new DataCaptureController around
 * it.
 */
package com.belritra.datacapture.barcode.internal.module.ar.serialization

import app.tasks.DataCaptureController
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext

class DataCaptureContextFactory(
    val context: NativeDataCaptureContext
) : () -> Any? {

    override fun invoke(): Any? = DataCaptureController(context)

}
