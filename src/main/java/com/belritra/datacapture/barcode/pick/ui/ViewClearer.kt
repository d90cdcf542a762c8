/*
 * Passes the captured view, not the argument, to Threads.assertOnMainThread.
 */
package com.belritra.datacapture.barcode.pick.ui

class ViewClearer(private val view: BarcodePickView) : (BarcodePickView) -> Unit {

    override fun invoke(ignored: BarcodePickView) {
        Threads.assertOnMainThread(view)
    }
}
