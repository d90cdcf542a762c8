/*
 * Returns a third of PopoverDimensions.baseSize by dividing by 1.5 and then 2; for example, 90
 * gives 30.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.popover

import countpopover.PopoverDimensions

internal object PopoverSizeProvider : () -> Float {

    override fun invoke(): Float {
        return PopoverDimensions.baseSize / 1.5f / 2
    }
}
