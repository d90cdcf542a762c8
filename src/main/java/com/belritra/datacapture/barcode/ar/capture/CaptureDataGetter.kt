/*
 * Wraps an ArCaptureModule as a callback that reads its captureData afresh on each invocation.
 */
package com.belritra.datacapture.barcode.ar.capture

import com.belritra.datacapture.barcode.internal.module.ar.capture.ArCaptureModule

class CaptureDataGetter(private val source: ArCaptureModule) : () -> Any? {

    override fun invoke() = source.captureData
}
