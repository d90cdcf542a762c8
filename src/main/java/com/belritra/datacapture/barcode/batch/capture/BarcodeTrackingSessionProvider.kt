/*
 * Exposes a tracking object's session through a no-argument function.
 */
package com.belritra.datacapture.barcode.batch.capture

import com.belritra.datacapture.barcode.batch.internal.module.capture.NativeBarcodeTracking
import com.belritra.datacapture.barcode.batch.internal.module.capture.NativeBarcodeTrackingSession

internal class BarcodeTrackingSessionProvider(val tracking: NativeBarcodeTracking) : () -> NativeBarcodeTrackingSession {
    /**
     * Reads tracking.session at call time, so each call returns the session the tracking object
     * holds then.
     */
    override fun invoke(): NativeBarcodeTrackingSession = tracking.session
}
