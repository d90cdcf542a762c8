/*
 * Ignores the view argument and calls Threads.assertOnMainThread on the captured view instead.
 */
package com.belritra.datacapture.barcode.pick.ui

class ViewLayoutUpdater(private val view: BarcodePickView) : (BarcodePickView) -> Unit {

    override fun invoke(ignored: BarcodePickView) {
        Threads.assertOnMainThread(view)
    }
}
