/*
 * Invoking this function always throws NullPointerException; invoke never reads the mutable
 * listener field, whatever it holds.
 */
package com.belritra.datacapture.barcode.count.capture.list

import app.belritra.datacapture.barcode.count.capture.list.CaptureListListener

internal class CaptureListFailingSupplier(listener: CaptureListListener) : Function0<CaptureListListener> {
    var listener: CaptureListListener? = null

    override fun invoke(): CaptureListListener {
        throw NullPointerException()
    }
}
