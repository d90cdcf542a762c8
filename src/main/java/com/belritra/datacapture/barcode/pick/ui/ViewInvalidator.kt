/*
 * Calls Threads.assertOnMainThread with the view given at construction and ignores the invoke
 * argument.
 */
package com.belritra.datacapture.barcode.pick.ui

class ViewInvalidator(private val view: BarcodePickView) : (BarcodePickView) -> Unit {

    override fun invoke(ignored: BarcodePickView) {
        Threads.assertOnMainThread(view)
    }
}
