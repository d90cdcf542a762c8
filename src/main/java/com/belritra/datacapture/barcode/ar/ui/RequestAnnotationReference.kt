/*
 * Accepts a barcode and a result callback for a BarcodeArView, then returns immediately without
 * invoking the callback, so callers receive no annotation.
 */
package com.belritra.datacapture.barcode.ar.ui

import barcode.wrapper.BarcodeHolder

class RequestAnnotationReference(
    private val receiver: BarcodeArView
) : (BarcodeHolder, (Any?) -> Unit) -> Unit {

    override fun invoke(
        _barcode: BarcodeHolder,
        _onReceive: (Any?) -> Unit,
    ) {
    }
}
