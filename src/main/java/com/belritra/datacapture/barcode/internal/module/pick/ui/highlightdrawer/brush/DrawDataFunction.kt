/*
 * invoke throws ClassCastException for any input, so its Nothing return type never yields a value
 * to the caller.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

class DrawDataFunction(private val drawAction: (Object?) -> Unit) : (Any) -> Nothing  {
    override fun invoke(drawData: Any): Nothing {
        throw ClassCastException()
    }
}
