/*
 * Supplies an optional PickStyle on demand; invoke returns null, so callers get no style from it.
 */
package com.belritra.datacapture.barcode.pick.serialization

import com.belritra.datacapture.barcode.internal.module.pick.serialization.e_2

class DefaultStyleSupplier(
    private val transform: e_2
) : () -> PickStyle? {

    override fun invoke(): PickStyle? {
        return null
    }
}
