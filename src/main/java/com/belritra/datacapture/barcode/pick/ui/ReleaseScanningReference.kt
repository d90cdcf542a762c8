/*
 * Wraps the view's _releaseScanning call as a reusable no-argument function.
 */
package com.belritra.datacapture.barcode.pick.ui

class ReleaseScanningReference(private val view: BarcodePickView) : () -> Unit {

    override fun invoke() = view._releaseScanning()
}
