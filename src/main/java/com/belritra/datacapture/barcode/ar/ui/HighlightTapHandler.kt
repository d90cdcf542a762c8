/*
 * Tap callback for a BarcodeArView that pairs a tracked barcode with its AugmentationHighlight;
 * the barcode's delegate nativeHandle must be a NativeTrackedBarcode, otherwise the cast throws
 * ClassCastException before the identifier is read.
 */
package com.belritra.datacapture.barcode.ar.ui

import augmentation.AugmentationHighlight
import com.belritra.datacapture.barcode.batch.internal.module.data.NativeTrackedBarcode
import tracking.TrackedBarcode

class HighlightTapHandler(
    private val receiver: BarcodeArView
) : (TrackedBarcode, AugmentationHighlight) -> Unit {
    override fun invoke(
        barcode: TrackedBarcode,
        _highlight: AugmentationHighlight,
    ) {
        (barcode.delegate.nativeHandle as NativeTrackedBarcode).identifier
        throw NullPointerException()
    }
}
