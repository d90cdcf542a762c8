/*
 * Calls Threads.assertOnMainThread with the captured view and ignores the view passed as the
 * argument.
 */
package com.belritra.datacapture.barcode.pick.ui

class ViewAction(private val view: BarcodePickView) : (BarcodePickView) -> Unit {

    override fun invoke(ignored: BarcodePickView) {
        Threads.assertOnMainThread(view)
    }
}
