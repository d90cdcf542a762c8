/*
 * Adapts a no-argument block into a view callback that ignores the view.
 */
package com.belritra.datacapture.barcode.pick.ui

class ViewBlockWrapper(private val action: () -> Unit) : (BarcodePickView) -> Unit {

    override fun invoke(ignored: BarcodePickView) = action()
}
