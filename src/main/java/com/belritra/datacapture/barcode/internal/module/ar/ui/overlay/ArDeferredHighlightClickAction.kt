/*
 * Joins two ClickLambda values, a ClickListener and an AugmentationHighlight into one no-argument
 * action. Both lambdas and the highlight are public, and the listener stays private.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import augmentation.AugmentationHighlight
import augmentation.ClickLambda
import augmentation.ClickListener

internal class ArDeferredHighlightClickAction(
    val first: ClickLambda,
    private val action: ClickListener,
    val binder: AugmentationHighlight,
    val second: ClickLambda
) : () -> Unit {
    override fun invoke() = throw NullPointerException()
}
