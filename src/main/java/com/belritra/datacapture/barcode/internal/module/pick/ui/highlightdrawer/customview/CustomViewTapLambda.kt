/*
 * Holds a CustomHighlightView; invoke throws NullPointerException for every Int value.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.customview

class CustomViewTapLambda( private val view : CustomHighlightView ) : (Int) -> Unit{
    override fun invoke(value: Int) {
        throw NullPointerException()
    }
}
