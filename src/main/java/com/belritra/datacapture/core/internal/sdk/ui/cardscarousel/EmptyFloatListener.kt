/*
 * A number callback that discards every value it receives.
 */
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel

internal object EmptyFloatListener : (Number) -> Unit {
    override fun invoke(value: Number) = Unit
}
