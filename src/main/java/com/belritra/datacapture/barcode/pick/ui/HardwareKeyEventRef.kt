/*
 * Lets a hardware key event be passed around as a function value that goes straight to the view's
 * onHardwareKeyEvent handler.
 */
package com.belritra.datacapture.barcode.pick.ui

import com.belritra.datacapture.barcode.hardwarebutton.HardwareKeyEvent

class HardwareKeyEventRef(private val receiver: BarcodePickView) : (HardwareKeyEvent) -> Unit {
    override fun invoke(event: HardwareKeyEvent) {
        receiver.onHardwareKeyEvent(event)
    }
}
