package com.belritra.datacapture.core.internal.module.ui.hint

/**
 * The end step of an animated show: the hint is already fully visible, so only the caller's
 * continuation runs.
 */
class l(private val then: () -> Unit) : () -> Unit {
    override fun invoke() = then()
}
