package com.belritra.datacapture.barcode.capture

import barcode.bridge.BarcodeCaptureWrapper

/**
 * A barcode capture's battery-saving listener: applies each answer to the camera of the context
 * that the capture is attached to.
 */
class a_2(private val capture: BarcodeCaptureWrapper) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        BarcodeCaptureWrapper.applyBatterySaving(capture.dataCaptureMode, enabled)
    }
}
