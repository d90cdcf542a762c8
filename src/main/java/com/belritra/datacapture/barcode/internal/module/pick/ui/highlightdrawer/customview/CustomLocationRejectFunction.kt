/*
 * Passes p0 then p1 to JsonHelper.checkCast and returns false once both calls return normally.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.customview

import com.belritra.datacapture.core.common.geometry.Point
import helper.JsonHelper

object CustomLocationRejectFunction : (Any?, Any?, Point) -> Boolean {
    override fun invoke(p0: Any?, p1: Any?, location: Point): Boolean {
        JsonHelper.checkCast(p0)
        JsonHelper.checkCast(p1)
        return false
    }
}
