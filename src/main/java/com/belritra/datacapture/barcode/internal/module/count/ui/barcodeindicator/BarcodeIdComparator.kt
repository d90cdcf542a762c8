/*
 * Treats two tracked barcodes as the same one when their global ids match; the point argument and
 * the stored callback play no part in the result.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.core.common.geometry.Point
import indicator.CaptureSessionCallback
import tracking.TrackedBarcode

internal class BarcodeIdComparator(
    private val captureId : CaptureSessionCallback

) : (TrackedBarcode?, TrackedBarcode?, Point) -> Boolean {

    override fun invoke(
        barcode: TrackedBarcode?,
        trackedBarcode: TrackedBarcode?,
        point: Point

    ): Boolean {

        // If either barcode is null the result is false, even when both are null.
        if (trackedBarcode != null && barcode != null) {
            // A missing global id becomes -1 on both sides, so two barcodes with no id match: null
            // and null become -1 == -1, which returns true.
            val intOrNull = barcode.holder.value.lazyBarcode.value.globalId ?: -1

            val globalId = trackedBarcode.holder.value.lazyBarcode.value.globalId

            // Matching global ids count as the same barcode.
            if (intOrNull == (globalId ?: -1)) {
                return true
            }
        }
        return false
    }

}
