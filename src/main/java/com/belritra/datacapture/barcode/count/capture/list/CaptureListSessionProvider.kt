/*
 * Reads the session from the wrapped native capture list on every call rather than keeping it, so
 * each caller gets whatever session the list reports at that moment.
 */
package com.belritra.datacapture.barcode.count.capture.list

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountCaptureList
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountCaptureListSession

internal class CaptureListSessionProvider(
    private val list: NativeBarcodeCountCaptureList
) : Function0<NativeBarcodeCountCaptureListSession> {
    override fun invoke(): NativeBarcodeCountCaptureListSession {
        return list.session
    }
}
