/*
 * Supplies the view holder padding as 4.px, evaluated again on every call rather than cached.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.viewholder

import viewutils.px

internal object ViewHolderPaddingSupplier : () -> Int {

    override fun invoke(): Int {
        return 4.px
    }
}
