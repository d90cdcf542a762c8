package com.belritra.datacapture.barcode.pick.ui

/** Reads the view's current listener. */
class ListenerNotifierOne(private val view: BarcodePickView) : () -> Unit {
    /**
     * The value read is discarded; any effect comes from the listener getter alone.
     */
    override fun invoke() {
        view.listener
    }
}
