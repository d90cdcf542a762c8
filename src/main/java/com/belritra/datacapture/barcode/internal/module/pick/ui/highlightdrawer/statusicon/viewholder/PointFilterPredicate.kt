/*
 * Stateless (Point, Int) -> Boolean predicate that answers false for every point and value.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.viewholder

import com.belritra.datacapture.core.common.geometry.Point

internal object PointFilterPredicate : (Point, Int) -> Boolean {

    override fun invoke(point: Point, value: Int): Boolean {
        return false
    }
}
