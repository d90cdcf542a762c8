/*
 * Ignores its argument and hands the captured view to Threads.assertOnMainThread.
 */
package com.belritra.datacapture.barcode.pick.ui

class ViewAnimator(private val view: BarcodePickView) : (BarcodePickView) -> Unit {

    override fun invoke(ignored: BarcodePickView) {
        Threads.assertOnMainThread(view)
    }
}
