/*
 * Function object bound to one ArViewOverlay that takes a Quadrilateral position, an annotation
 * typed Nothing? (only null fits) and highlight data; invoking it throws NullPointerException.
 */
package com.belritra.datacapture.barcode.ar.ui

import augmentation.AugmentationHighlight
import com.belritra.datacapture.barcode.internal.module.ar.ui.overlay.ArViewOverlay
import com.belritra.datacapture.core.common.geometry.Quadrilateral

class UpdateAnnotationFunction(
    private val overlay: ArViewOverlay
) : (Quadrilateral, Nothing?, AugmentationHighlight) -> Unit {

    override fun invoke(position: Quadrilateral, annotation: Nothing?, highlightData: AugmentationHighlight) {
        throw NullPointerException()
    }

}
