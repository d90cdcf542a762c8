/*
 * Singleton function whose every call returns dpToPx(8) as an Int.
 */
package com.belritra.datacapture.barcode.ar.ui.annotations

import units.dpToPx

object DefaultValueLambda : () -> Int {
    override fun invoke() = dpToPx(8)
}
