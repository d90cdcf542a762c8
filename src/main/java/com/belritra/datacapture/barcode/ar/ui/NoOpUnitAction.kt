/*
 * Shared singleton callback that does nothing, usable wherever a no-argument action is required.
 */
package com.belritra.datacapture.barcode.ar.ui

object NoOpUnitAction : () -> Unit {

    override fun invoke() {}
}
