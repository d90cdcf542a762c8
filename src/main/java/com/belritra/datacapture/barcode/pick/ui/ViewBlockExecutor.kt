/*
 * Wraps a plain block in a ViewBlockWrapper so that StringUtils2.runWithView can run it against
 * this view.
 */
package com.belritra.datacapture.barcode.pick.ui

import app.helper.StringUtils2

class ViewBlockExecutor(private val view: BarcodePickView) : (() -> Unit) -> Unit {

    override fun invoke(block: () -> Unit) {
        StringUtils2.runWithView(view, ViewBlockWrapper(block))
    }
}
