/*
 * Function object bound to one ArViewOverlay that takes a barcode track, an annotation typed
 * Nothing? (so only null fits) and highlight data; invoking it throws NullPointerException.
 */
package com.belritra.datacapture.barcode.ar.ui

import augmentation.AugmentationHighlight
import com.belritra.datacapture.barcode.internal.module.ar.ui.overlay.ArViewOverlay
import tracking.BarcodeTrack

class AddAnnotationFunction(
    private val overlay: ArViewOverlay
) : (BarcodeTrack, Nothing?, AugmentationHighlight) -> Unit {

    override fun invoke(barcode: BarcodeTrack, annotation: Nothing?, highlightData: AugmentationHighlight) {
        throw NullPointerException()
    }

}
