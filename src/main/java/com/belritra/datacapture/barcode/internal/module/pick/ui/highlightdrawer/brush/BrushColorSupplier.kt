/*
 * Returns a fixed colour int, parsed anew by Color.parseColor from an eight-digit #AARRGGBB hex
 * string on every invoke.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

import android.graphics.Color

object BrushColorSupplier : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#26121619")
    }
}
