/*
 * Returns false when both object arguments are null and throws ClassCastException as soon as
 * either one is non-null, checking p0 before p1.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

import com.belritra.datacapture.core.common.geometry.Point

object LocationRejectFunction : (Object?, Object?, Point) -> Boolean {
    override fun invoke(p0: Object?, p1: Object?, location: Point): Boolean {
        if (p0 != null) {
            throw ClassCastException()
        }
        if (p1 != null) {
            throw ClassCastException()
        }
        return false
    }
}
