/*
 * Pairs a ClickLambda with a ClickListener as a no-argument action that can be stored and run
 * later.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import augmentation.ClickLambda
import augmentation.ClickListener

internal class ArDeferredClickAction(
    val first: ClickLambda,
    private val action: ClickListener
) : () -> Unit {
    override fun invoke() = throw NullPointerException()
}
