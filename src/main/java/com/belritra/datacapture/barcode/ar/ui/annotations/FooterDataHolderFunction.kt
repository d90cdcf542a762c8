/*
 * Typed to return a nullable BarcodeArHeaderFooterElementDataHolder; invoking it throws
 * NullPointerException for a null receiver and ClassCastException otherwise.
 */
package com.belritra.datacapture.barcode.ar.ui.annotations

class FooterDataHolderFunction(private val receiver: Any?) : () -> BarcodeArHeaderFooterElementDataHolder? {
    override fun invoke(): BarcodeArHeaderFooterElementDataHolder? {
        if (receiver == null) {
            throw NullPointerException()
        }
        throw ClassCastException()
    }
}
