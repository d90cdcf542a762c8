/*
 * Forwards a drawer visibility flag to the view's onDrawerDataUpdated callback.
 */
package com.belritra.datacapture.barcode.pick.ui

class DrawerDataRef(private val receiver: BarcodePickView) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        receiver.onDrawerDataUpdated(show)
    }
}
