/*
 * A one-argument function over tracked barcodes that holds a hook object.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.google.android.exoplayer2.audio.a_2
import tracking.TrackedBarcode

internal class TouchConfirmedReference(private val confirmedHook: Any?) :(TrackedBarcode) -> Unit {

    /**
     * The trackedOptions argument is never read.
     */
    override fun invoke(trackedOptions: TrackedBarcode) {
        // Bound reference to CaptureSessionCallback.onTouchConfirmed; always throws.
        throw a_2.f(confirmedHook)
    }
}
