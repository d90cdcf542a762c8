/*
 * Stateless singleton () -> Int that evaluates 4.px again on every call instead of caching the
 * result.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour

import viewutils.px

/**
 * Supplies dimension 4.
 */
internal object Dimension4Supplier : () -> Int {

    override fun invoke(): Int {
        return 4.px
    }
}
