package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCapture
import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCaptureSession

/**
 * Hands out the native session of a barcode capture mode, which the mode refreshes with each
 * frame.
 */
class c_2(private val impl: NativeBarcodeCapture) : () -> NativeBarcodeCaptureSession {
    override fun invoke(): NativeBarcodeCaptureSession = impl.session
}
