/*
 * Tap callback for a BarcodeArView whose second parameter is typed Nothing?, so callers can pass
 * only null; the barcode's delegate nativeHandle must be a NativeTrackedBarcode or the cast throws
 * ClassCastException.
 */
package com.belritra.datacapture.barcode.ar.ui

import com.belritra.datacapture.barcode.batch.internal.module.data.NativeTrackedBarcode
import tracking.TrackedBarcode

class AnnotationTapHandler(
    private val receiver: BarcodeArView
) : (TrackedBarcode, Nothing?) -> Unit {
    override fun invoke(
        barcode: TrackedBarcode,
        _annotationView: Nothing?,
    ) {
        (barcode.delegate.nativeHandle as NativeTrackedBarcode).identifier
        throw NullPointerException()
    }
}
