/*
 * Keeps a view and a Float scale; invoke passes the captured view to Threads.assertOnMainThread.
 */
package com.belritra.datacapture.barcode.pick.ui

class ViewSizeUpdater(private val view: BarcodePickView, private val scale: Float) : (BarcodePickView) -> Unit {

    override fun invoke(ignored: BarcodePickView) {
        Threads.assertOnMainThread(view)
    }
}
