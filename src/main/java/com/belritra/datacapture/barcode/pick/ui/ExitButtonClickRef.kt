/*
 * Turns a no-argument call into a call to the view's onExitButtonClick.
 */
package com.belritra.datacapture.barcode.pick.ui

class ExitButtonClickRef(private val receiver: BarcodePickView) : () -> Unit {
    override fun invoke() {
        receiver.onExitButtonClick()
    }
}
