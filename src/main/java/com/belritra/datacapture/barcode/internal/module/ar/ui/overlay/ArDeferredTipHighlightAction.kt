/*
 * Joins a ClickListener, tip content and an AugmentationHighlight into a no-argument action, and
 * exposes the tip and the highlight as properties.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import augmentation.AugmentationHighlight
import augmentation.ClickListener
import augmentation.ComposableContentLambda

internal class ArDeferredTipHighlightAction(private val action: ClickListener, val tip: ComposableContentLambda, val binder: AugmentationHighlight) : () -> Unit {
    override fun invoke() = throw NullPointerException()
}
