/*
 * Looks up an entry in the locations map for a Point and returns null unless a step throws. Each
 * scan passes the first value to JsonHelper.checkCast and then throws NullPointerException, so any
 * non-empty map ends in an exception and only an empty map returns null.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.customview

import com.belritra.datacapture.core.common.geometry.Point
import helper.JsonHelper

class CustomLocationMapLookup(private val locations: Map<Object, Object>) : (Point) -> Any? {
    override fun invoke(location: Point): Any? {
        val values = locations.values
        val hits = ArrayList<Any?>()
        val valueIterator = values.iterator()
        if (valueIterator.hasNext()) {
            JsonHelper.checkCast(valueIterator.next())
            throw NullPointerException()
        }
        // hits gains no elements here, so an empty map takes the else branch.
        if (!hits.isEmpty()) {
            val hitIterator = hits.iterator()
            val single: Any?
            if (!hitIterator.hasNext()) {
                single = null
            } else {
                single = hitIterator.next()
                if (hitIterator.hasNext()) {
                    JsonHelper.checkCast(single)
                    throw NullPointerException()
                }
            }
            JsonHelper.checkCast(single)
        } else {
            // With an empty map, fallbackHits stays empty, the nested search is skipped and invoke
            // returns null.
            val fallbackHits = ArrayList<Any?>()
            val fallbackIterator = values.iterator()
            if (fallbackIterator.hasNext()) {
                JsonHelper.checkCast(fallbackIterator.next())
                throw NullPointerException()
            }
            if (!fallbackHits.isEmpty()) {
                ArrayList<Any?>()
                val candidateIterator = values.iterator()
                if (candidateIterator.hasNext()) {
                    JsonHelper.checkCast(candidateIterator.next())
                    throw NullPointerException()
                }
                val candidates = ArrayList<Any?>()
                val nearestIterator = values.iterator()
                if (nearestIterator.hasNext()) {
                    JsonHelper.checkCast(nearestIterator.next())
                    throw NullPointerException()
                }
                val resultIterator = candidates.iterator()
                val nearest: Any?
                if (!resultIterator.hasNext()) {
                    nearest = null
                } else {
                    nearest = resultIterator.next()
                    if (resultIterator.hasNext()) {
                        JsonHelper.checkCast(nearest)
                        throw NullPointerException()
                    }
                }
                JsonHelper.checkCast(nearest)
            }
        }
        return null
    }
}
