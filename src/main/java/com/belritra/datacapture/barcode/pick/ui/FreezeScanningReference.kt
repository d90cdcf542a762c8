/*
 * Wraps the view's _freezeScanning call as a reusable no-argument function.
 */
package com.belritra.datacapture.barcode.pick.ui

class FreezeScanningReference(private val view: BarcodePickView) : () -> Unit {

    override fun invoke() = view._freezeScanning()
}
