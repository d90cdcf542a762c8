/*
 * Holds a HighlightBrushView; invoke throws NullPointerException for any point and value, never
 * returning a Boolean.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

import com.belritra.datacapture.core.common.geometry.Point

class StatusIconTapFunction(private val receiver: HighlightBrushView) : (Point, Int) -> Boolean  {
    override fun invoke(point: Point, value: Int) : Boolean {
        throw NullPointerException()
    }
}
