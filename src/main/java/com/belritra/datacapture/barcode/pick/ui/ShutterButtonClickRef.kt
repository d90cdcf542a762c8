/*
 * Turns a no-argument call into a call to the view's onShutterButtonClick handler.
 */
package com.belritra.datacapture.barcode.pick.ui

class ShutterButtonClickRef(private val receiver: BarcodePickView) : () -> Unit {
    override fun invoke() {
        receiver.onShutterButtonClick()
    }
}
