package com.belritra.datacapture.barcode.capture

import barcode.bridge.BarcodeCaptureWrapper

/**
 * The proxy of a barcode capture's native session is the capture's session.
 */
class P(private val capture: BarcodeCaptureWrapper) : () -> Any {
    override fun invoke(): Any = capture.session
}
