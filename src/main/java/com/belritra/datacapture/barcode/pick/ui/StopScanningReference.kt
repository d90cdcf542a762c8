/*
 * Wraps the view's _stopScanning call as a reusable no-argument function.
 */
package com.belritra.datacapture.barcode.pick.ui

class StopScanningReference(private val view: BarcodePickView) : () -> Unit {

    override fun invoke() = view._stopScanning()
}
