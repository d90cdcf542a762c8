/*
 * Returns the listener currently stored in the mutable field, which is null until a caller sets
 * it.
 */
package com.belritra.datacapture.barcode.count.capture.list

import app.belritra.datacapture.barcode.count.capture.list.CaptureListListener

internal class CaptureListSupplier(
    listener: CaptureListListener
) : Function0<CaptureListListener?> {
    var listener: CaptureListListener? = null

    override fun invoke(): CaptureListListener? {
        return listener
    }
}
