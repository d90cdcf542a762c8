/*
 * Wraps any no-argument Unit block in a named class whose invoke just forwards to it.
 */
package com.belritra.datacapture.barcode.internal.module.ui.popover

internal class UnitWrapperLambda(private val block: () -> Unit) : () -> Unit {
    override fun invoke() = block()
}
