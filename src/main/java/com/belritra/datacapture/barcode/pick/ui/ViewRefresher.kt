/*
 * Sends the stored view to Threads.assertOnMainThread whenever it is invoked, whatever view is
 * passed in.
 */
package com.belritra.datacapture.barcode.pick.ui

class ViewRefresher(private val view: BarcodePickView) : (BarcodePickView) -> Unit {

    override fun invoke(ignored: BarcodePickView) {
        Threads.assertOnMainThread(view)
    }
}
