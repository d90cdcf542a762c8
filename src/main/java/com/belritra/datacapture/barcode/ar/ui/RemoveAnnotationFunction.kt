/*
 * Function object bound to one ArViewOverlay that takes an annotation typed Nothing?, which only
 * null can fill, and highlight data; invoking it throws NullPointerException.
 */
package com.belritra.datacapture.barcode.ar.ui

import augmentation.AugmentationHighlight
import com.belritra.datacapture.barcode.internal.module.ar.ui.overlay.ArViewOverlay

class RemoveAnnotationFunction(
    private val overlay: ArViewOverlay
) : (Nothing?, AugmentationHighlight) -> Unit {

    override fun invoke(annotation: Nothing?, highlightData: AugmentationHighlight) {
        throw NullPointerException()
    }

}
