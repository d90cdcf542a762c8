/*
 * Holds a CustomHighlightView; invoke throws NullPointerException for any point and value, never
 * returning a Boolean.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.customview

import com.belritra.datacapture.core.common.geometry.Point

class CustomViewTapFunction(private val receiver: CustomHighlightView) : (Point, Int) -> Boolean {
    override fun invoke(point: Point, value: Int) : Boolean {
        throw NullPointerException()
    }
}
