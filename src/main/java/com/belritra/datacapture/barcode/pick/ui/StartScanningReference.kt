/*
 * Wraps the view's _startScanning call as a reusable no-argument function.
 */
package com.belritra.datacapture.barcode.pick.ui

class StartScanningReference(private val view: BarcodePickView) : () -> Unit {

    override fun invoke() = view._startScanning()
}
