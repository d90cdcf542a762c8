/*
 * Looks up an entry in the locations map for a Point, returning null when the map is empty and
 * throwing otherwise. Any value present makes the first iterator check throw whatever
 * JsonHelper.nextCastError builds from that iterator, so only an empty map reaches the branch
 * logic below.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

import com.google.android.exoplayer2.audio.a_2
import com.belritra.datacapture.core.common.geometry.Point
import helper.JsonHelper

class LocationMapLookup(private val locations: Map<Object, Object>) : (Point) -> Any? {
    override fun invoke(location: Point): Any? {
        val values = locations.values
        val hits = ArrayList<Any?>()
        val valueIterator = values.iterator()
        if (valueIterator.hasNext()) {
            throw JsonHelper.nextCastError(valueIterator)
        }
        // hits receives no elements in this method, so with an empty map control goes to the else
        // branch.
        if (!hits.isEmpty()) {
            val hitIterator = hits.iterator()
            val single: Any?
            if (!hitIterator.hasNext()) {
                single = null
            } else {
                single = hitIterator.next()
                if (hitIterator.hasNext()) {
                    throw a_2.f(single)
                }
            }
            if (single != null) {
                throw ClassCastException()
            }
        } else {
            // Repeats the scan over the values; an empty map leaves fallbackHits empty, skips the
            // nested block and falls through to return null.
            val fallbackHits = ArrayList<Any?>()
            val fallbackIterator = values.iterator()
            if (fallbackIterator.hasNext()) {
                throw JsonHelper.nextCastError(fallbackIterator)
            }
            if (!fallbackHits.isEmpty()) {
                ArrayList<Any?>()
                val candidateIterator = values.iterator()
                if (candidateIterator.hasNext()) {
                    throw JsonHelper.nextCastError(candidateIterator)
                }
                val candidates = ArrayList<Any?>()
                val nearestIterator = values.iterator()
                if (nearestIterator.hasNext()) {
                    throw JsonHelper.nextCastError(nearestIterator)
                }
                val resultIterator = candidates.iterator()
                val nearest: Any?
                if (!resultIterator.hasNext()) {
                    nearest = null
                } else {
                    nearest = resultIterator.next()
                    if (resultIterator.hasNext()) {
                        throw a_2.f(nearest)
                    }
                }
                if (nearest != null) {
                    throw ClassCastException()
                }
            }
        }
        return null
    }
}
