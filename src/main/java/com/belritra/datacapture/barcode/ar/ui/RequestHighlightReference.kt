/*
 * Resolves a highlight for a barcode by asking the view's highlightProvider, or
 * HighlightProvider.defaultProvider when that is null, passing the view's context and onReceive
 * wrapped in a CallbackDispatcher constructed with 22.
 */
package com.belritra.datacapture.barcode.ar.ui

import barcode.wrapper.BarcodeHolder
import app.callbacks5.CallbackDispatcher
import app.highlight.BarcodeHighlight
import highlight.HighlightProvider
import highlightdefaults.defaultProvider

class RequestHighlightReference(
    private val receiver: BarcodeArView
) : (BarcodeHolder, (BarcodeHighlight) -> Unit) -> Unit {

    override fun invoke(
        barcode: BarcodeHolder,
        onReceive: (BarcodeHighlight) -> Unit,
    ) {
        (receiver.highlightProvider ?: HighlightProvider.defaultProvider)
            .getHighlightForBarcode(receiver.context, barcode, CallbackDispatcher(onReceive, 22))
    }
}
