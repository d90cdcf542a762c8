/*
 * Binds a BarcodeArView to a no-argument callback declared to return a Boolean.
 */
package com.belritra.datacapture.barcode.ar.ui

class OverlayTapHandler(
    private val receiver: BarcodeArView
) : () -> Boolean {
    override fun invoke(): Boolean {
        throw NullPointerException()
    }
}
