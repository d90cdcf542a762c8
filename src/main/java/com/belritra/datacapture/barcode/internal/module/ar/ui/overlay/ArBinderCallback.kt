/*
 * Bundles a ClickListener with a TrackedBarcode as a callback over a nullable
 * AugmentationHighlight; HighlightRectangleFactory passes it the highlight it builds, or null.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import augmentation.AugmentationHighlight
import augmentation.ClickListener
import tracking.TrackedBarcode

internal class ArBinderCallback(private val action: ClickListener, val item: TrackedBarcode) : (AugmentationHighlight?) -> Any {
    override fun invoke(binder: AugmentationHighlight?) = throw NullPointerException()
}
