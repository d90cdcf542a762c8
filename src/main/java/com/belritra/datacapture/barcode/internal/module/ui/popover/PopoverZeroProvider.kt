/*
 * Always returns 0, in the same function-object form as the other popover size providers.
 */
package com.belritra.datacapture.barcode.internal.module.ui.popover

internal object PopoverZeroProvider : () -> Int {
    override fun invoke(): Int = 0
}
