package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import augmentation.ComposableContentLambda
import tracking.TrackedBarcode

/**
 * Construction only stores the three values; invoke never returns an Any?.
 */
internal class OverlayStateProvider(
    private val overlay: ArViewOverlay,
    val data: TrackedBarcode,
    private val tip: ComposableContentLambda
) : () -> Any? {
    override fun invoke(): Any? {
        // Null check on the overlay; this path always fails.
        overlay.javaClass
        throw NullPointerException()
    }

}
