package com.belritra.datacapture.barcode.pick.ui

/**
 * Reads the view's current listener.
 */
class ListenerNotifierThree(private val view: BarcodePickView) : () -> Unit {

    /**
     * Each call reads the listener afresh; nothing is cached between invocations.
     */
    override fun invoke() {
        view.listener
    }
}
