/*
 * Invoking this function always throws NullPointerException; invoke never reads the mutable
 * session field, whatever value it holds.
 */
package com.belritra.datacapture.barcode.count.capture.list

import app.belritra.datacapture.barcode.count.capture.list.CaptureListSessionData

internal class CaptureListSessionSupplier(session: CaptureListSessionData) : Function0<CaptureListSessionData> {
    var session: CaptureListSessionData? = null

    override fun invoke(): CaptureListSessionData {
        throw NullPointerException()
    }
}
