/*
 * Calls prepareStartUi on the captured view, ignoring the view argument passed in.
 */
package com.belritra.datacapture.barcode.pick.ui

class PickViewHandler(private val view: BarcodePickView) : (BarcodePickView) -> Unit {

    override fun invoke(it: BarcodePickView) {
        view.prepareStartUi()
    }
}
