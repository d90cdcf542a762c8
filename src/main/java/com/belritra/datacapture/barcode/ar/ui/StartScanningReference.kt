/*
 * Runs under the BarcodeArView's monitor, the same lock the stop, reset and release callbacks
 * take.
 */
package com.belritra.datacapture.barcode.ar.ui

class StartScanningReference(private val receiver: BarcodeArView) : () -> Unit {

    override fun invoke() {
        synchronized(receiver) {
            throw NullPointerException()
        }
    }
}
