/*
 * Typed to return a BarcodeArInfoAnnotationDataHolder; invoking it throws NullPointerException for
 * a null receiver and ClassCastException otherwise.
 */
package com.belritra.datacapture.barcode.ar.ui.annotations

class GetDataFunction(private val receiver: Any?) : () -> BarcodeArInfoAnnotationDataHolder {
    override fun invoke(): BarcodeArInfoAnnotationDataHolder {
        if (receiver == null) {
            throw NullPointerException()
        }
        throw ClassCastException()
    }
}
