/*
 * Joins two ClickLambda values, tip content and a ClickListener into a no-argument action. The
 * lambdas are public, while the tip and the listener stay private.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import augmentation.ClickLambda
import augmentation.ClickListener
import augmentation.ComposableContentLambda

internal class ArDeferredTipClickAction(
    val first: ClickLambda,
    private val tip: ComposableContentLambda,
    private val action: ClickListener,
    val second: ClickLambda
) : () -> Unit {
    override fun invoke() = throw NullPointerException()
}
