/*
 * Takes a PopoverModel at construction and exposes a settable, nullable model property starting at
 * null.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.popover

import popovermodel.PopoverModel

class PopoverHandler(model: PopoverModel) : () -> Any? {
    var model: PopoverModel? = null
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
