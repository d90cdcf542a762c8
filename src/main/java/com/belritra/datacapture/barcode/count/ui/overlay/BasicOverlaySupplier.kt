/*
 * Function object whose every call returns the overlay passed at construction.
 */
package com.belritra.datacapture.barcode.count.ui.overlay

internal class BasicOverlaySupplier(private val overlay: BarcodeCountBasicOverlay) : () -> BarcodeCountBasicOverlay {
    override fun invoke() = overlay
}
