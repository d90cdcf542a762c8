/*
 * Converts any Number scale to Float and hands a ViewSizeUpdater for that scale to
 * StringUtils2.runWithView.
 */
package com.belritra.datacapture.barcode.pick.ui

import app.helper.StringUtils2

class ViewScaleUpdater(private val view: BarcodePickView) : (Number) -> Unit {

    override fun invoke(scale: Number) {
        StringUtils2.runWithView(view, ViewSizeUpdater(view, scale.toFloat()))
    }
}
