/*
 * Pairs a ClickListener with an AugmentationHighlight as a no-argument action, keeping the
 * highlight public as binder.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import augmentation.AugmentationHighlight
import augmentation.ClickListener

internal class ArDeferredHighlightAction(private val action: ClickListener, val binder: AugmentationHighlight) : () -> Unit {
    override fun invoke() = throw NullPointerException()
}
