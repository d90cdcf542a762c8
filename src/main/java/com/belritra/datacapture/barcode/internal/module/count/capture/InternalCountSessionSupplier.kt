/*
 * Invoking this function always throws NullPointerException; invoke never reads the mutable
 * session field, regardless of what has been assigned.
 */
package com.belritra.datacapture.barcode.internal.module.count.capture

import app.belritra.datacapture.barcode.module.count.impl.capture.BarcodeCountSessionData

internal class InternalCountSessionSupplier(session: BarcodeCountSessionData) : Function0<BarcodeCountSessionData> {
    var session: BarcodeCountSessionData? = null

    override fun invoke(): BarcodeCountSessionData {
        throw NullPointerException()
    }
}
