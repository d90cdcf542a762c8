/*
 * Detaches a highlight by clearing the click listener that AddHighlightFunction sets on the view,
 * then removing that same view from the overlay.
 */
package com.belritra.datacapture.barcode.ar.ui

import augmentation.AugmentationHighlight
import com.belritra.datacapture.barcode.internal.module.ar.ui.overlay.ArViewOverlay

class RemoveHighlightFunction(
    private val overlay: ArViewOverlay
) : (AugmentationHighlight) -> Unit {

    override fun invoke(highlightData: AugmentationHighlight) {
        highlightData.view.apply {
            setOnClickListener(null)
        }

        overlay.removeView(highlightData.view)
    }

}
