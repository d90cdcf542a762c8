/*
 * Carries a mutable, nullable PopoverModel field, initially null, exposed as a zero-argument
 * function.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.popover

import popovermodel.PopoverModel

class PopoverController(model: PopoverModel) : () -> Any? {
    var model: PopoverModel? = null
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
