/*
 * Joins a ClickListener, an ApiResult and a ClickLambda into a no-argument action. Only the lambda
 * is public; the listener and the result stay private.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import augmentation.ApiResult
import augmentation.ClickLambda
import augmentation.ClickListener

internal class ArDeferredResultClickAction(
    private val action: ClickListener,
    private val result: ApiResult,
    val first: ClickLambda
) : () -> Unit {
    override fun invoke() = throw NullPointerException()
}
