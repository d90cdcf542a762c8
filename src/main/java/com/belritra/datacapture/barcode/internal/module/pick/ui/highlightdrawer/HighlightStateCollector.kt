/*
 * Walks trackedBarcodes, then pickStates, then barcodeIds, and throws NullPointerException at the
 * first element it reaches; if all three are empty, it throws after the loops.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import highlighters.Highlighter
import pickitems.PickItem

internal class HighlightStateCollector(
    private val trackedBarcodes: MutableMap<PickItem, BarcodePickState>,
    private val pickStates: MutableMap<PickItem, BarcodePickState>,
    private val barcodeIds: MutableList<Int>,
    highlighter: Highlighter,
    private val highlightIds: MutableList<*>
) : () -> Any {

    /**
     * Must be set after construction; reading it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var highlighter: Highlighter

    // Every path ends in a NullPointerException.
    override fun invoke(): Any {
        // Any entry in trackedBarcodes throws on the first pass, so the later loops run only when
        // this map is empty.
        for (entry in trackedBarcodes) {
            val key = entry.key
            val value = entry.value
            throw NullPointerException()
        }
        for (entry in pickStates) {
            val key = entry.key
            val value = entry.value
            throw NullPointerException()
        }
        // For example, with both maps empty and barcodeIds equal to [7], the throw happens here on
        // the element 7.
        for (next in barcodeIds) {
            next.toInt()
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
