/*
 * Stateless singleton () -> Int that evaluates 32.px again on every call instead of caching the
 * result.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour

import viewutils.px

/**
 * Supplies dimension 32.
 */
internal object Dimension32Supplier : () -> Int {

    override fun invoke(): Int {
        return 32.px
    }
}
