/*
 * Function object built from a PopoverModel, with a separate nullable model property that starts
 * as null.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.popover

import popovermodel.PopoverModel

class PopoverBinder(model: PopoverModel) : () -> Any? {
    var model: PopoverModel? = null
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
