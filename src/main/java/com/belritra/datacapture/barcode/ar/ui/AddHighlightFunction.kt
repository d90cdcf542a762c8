/*
 * Attaches a highlight's view to the AR overlay. It sets a DispatchClickListener built from the
 * overlay, the track and the highlight data, raises the view's z, then adds the view to the
 * overlay.
 */
package com.belritra.datacapture.barcode.ar.ui

import augmentation.AugmentationHighlight
import ui.clicks.DispatchClickListener
import com.belritra.datacapture.barcode.internal.module.ar.ui.overlay.ArViewOverlay
import tracking.BarcodeTrack

class AddHighlightFunction(
    private val overlay: ArViewOverlay
) : (BarcodeTrack, AugmentationHighlight) -> Unit {

    override fun invoke(
        barcode: BarcodeTrack,
        highlightData: AugmentationHighlight
    ) {
        highlightData.view.apply {
            setOnClickListener(
                DispatchClickListener(
                    overlay,
                    10,
                    barcode,
                    highlightData
                )
            )
            // Android draws siblings with higher z above those with lower z, so 1 lifts the
            // highlight over overlay children left at 0.
            z = 1f
        }

        overlay.addView(highlightData.view)
    }
}
