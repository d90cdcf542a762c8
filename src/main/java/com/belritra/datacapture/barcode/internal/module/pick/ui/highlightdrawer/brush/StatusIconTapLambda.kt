/*
 * Holds a HighlightBrushView; invoke throws NullPointerException for every Int value.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

class StatusIconTapLambda(private val brushView: HighlightBrushView) : (Int) -> Unit {
    override fun invoke(value: Int) {
        throw NullPointerException()
    }
}
