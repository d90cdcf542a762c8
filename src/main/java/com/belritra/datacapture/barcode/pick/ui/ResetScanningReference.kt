/*
 * Wraps the view's _resetScanning call as a reusable no-argument function.
 */
package com.belritra.datacapture.barcode.pick.ui

class ResetScanningReference(private val view: BarcodePickView) : () -> Unit {

    override fun invoke() = view._resetScanning()
}
