/*
 * Gives the popover background colour, parsed from a fixed hex RGB string.
 */
package com.belritra.datacapture.barcode.internal.module.ui.popover

import android.graphics.Color

internal object PopoverBackgroundColor : () -> Int {
    override fun invoke(): Int = Color.parseColor("#3D4852")
}
