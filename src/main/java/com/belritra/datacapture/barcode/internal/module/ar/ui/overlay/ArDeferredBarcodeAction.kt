/*
 * Pairs a ClickListener with a TrackedBarcode as a no-argument action that can be stored and run
 * later.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import augmentation.ClickListener
import tracking.TrackedBarcode

internal class ArDeferredBarcodeAction(private val action: ClickListener, val item: TrackedBarcode) : () -> Unit {
    override fun invoke() = throw NullPointerException()
}
