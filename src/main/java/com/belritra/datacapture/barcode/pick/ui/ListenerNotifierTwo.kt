/*
 * Each call reads the view's listener property and discards the value.
 */
package com.belritra.datacapture.barcode.pick.ui

class ListenerNotifierTwo(private val view: BarcodePickView) : Function0<Unit> {
    override fun invoke() {
        view.listener
    }
}
