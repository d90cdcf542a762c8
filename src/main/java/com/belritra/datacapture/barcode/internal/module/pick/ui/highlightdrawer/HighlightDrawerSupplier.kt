/*
 * Function whose invoke always throws NullPointerException; the highlighter argument is not stored
 * in the property, and pickSession is never read.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer

import com.belritra.datacapture.barcode.internal.module.pick.capture.CarouselAdapter
import highlighters.Highlighter

internal class HighlightDrawerSupplier(
    highlighter: Highlighter,
    private val pickSession: CarouselAdapter?
) : () -> Any {

    /**
     * Must be assigned after construction; reading it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var highlighter: Highlighter

    override fun invoke(): Any {
        throw NullPointerException()
    }
}
