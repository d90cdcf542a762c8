/*
 * Joins tip content, a ClickListener, an AugmentationHighlight and a ClickLambda into a
 * no-argument action. The highlight and the lambda are public; the tip and the listener stay
 * private.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import augmentation.AugmentationHighlight
import augmentation.ClickLambda
import augmentation.ClickListener
import augmentation.ComposableContentLambda

internal class ArDeferredTipHighlightClickAction(
    private val tip: ComposableContentLambda,
    private val action: ClickListener,
    val binder: AugmentationHighlight,
    val second: ClickLambda
) : () -> Unit {
    override fun invoke() = throw NullPointerException()
}
