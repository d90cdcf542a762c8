/*
 * Wraps a read of the view's listener property as a no-argument Unit function.
 */
package com.belritra.datacapture.barcode.pick.ui

class ListenerGetter(private val view: BarcodePickView) : () -> Unit {

    override fun invoke() {
        view.listener
    }
}
