/*
 * Singleton () -> Int that reads the shared density dimension again on each call, so it reflects
 * the current value rather than a snapshot.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.drawdata

import density.DensityValues

/**
 * Supplies [DensityValues.dimension] truncated to whole pixels.
 */
internal object DrawDataPixelsSupplier : () -> Int {

    override fun invoke(): Int {
        // toInt drops the fraction toward zero, so 10.9 gives 10.
        return DensityValues.dimension.value.toInt()
    }

}
