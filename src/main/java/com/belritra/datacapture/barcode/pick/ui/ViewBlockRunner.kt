/*
 * Passes the captured view to Threads.assertOnMainThread and then reports viewLoadDidFinish to the
 * handler; the view argument is ignored.
 */
package com.belritra.datacapture.barcode.pick.ui

import hardwarekey.PickUiHandler

class ViewBlockRunner(private val view: BarcodePickView, private val handler: PickUiHandler) : (BarcodePickView) -> Unit {

    override fun invoke(ignored: BarcodePickView) {
        Threads.assertOnMainThread(view)

        handler.viewLoadDidFinish(view)
    }
}
