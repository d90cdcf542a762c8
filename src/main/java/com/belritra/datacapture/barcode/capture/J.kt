package com.belritra.datacapture.barcode.capture

import barcode.bridge.BarcodeCaptureWrapper

/**
 * The proxy of a barcode capture's native mode is the capture itself.
 */
class J(private val capture: BarcodeCaptureWrapper) : () -> Any {
    override fun invoke(): Any = capture
}
