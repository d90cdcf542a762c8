/*
 * Stateless singleton () -> Int that evaluates 10.px again on every call instead of caching the
 * result.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour

import viewutils.px

/**
 * Supplies dimension 10.
 */
internal object Dimension10Supplier : () -> Int {

    override fun invoke(): Int {
        return 10.px
    }
}
