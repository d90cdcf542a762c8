/*
 * Reacts to a tracked barcode by branching on its scan status, then its list status, then its
 * not-in-list status, in that nesting order. The scan and list statuses are matched by ordinal, so
 * reordering the BarcodeScanStatus or BarcodeListStatus constants changes which branch runs.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountNotInListStatus
import com.belritra.datacapture.barcode.count.ui.overlay.BarcodeCountBasicOverlay
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeListStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeScanStatus
import tracking.TrackedBarcode

internal class BarcodeStatusActionHandler(
    private val overlay: BarcodeCountBasicOverlay
) : Function4<TrackedBarcode, BarcodeScanStatus, BarcodeListStatus, NativeBarcodeCountNotInListStatus, Unit> {

    override fun invoke(
        barcode: TrackedBarcode,
        scanStatus: BarcodeScanStatus,
        listStatus: BarcodeListStatus,
        notInListStatus: NativeBarcodeCountNotInListStatus
    ) {
        // Every handled status combination fails with a NullPointerException;
        // unhandled ones fall through without effect.
        when (scanStatus.ordinal) {
            // Scan ordinal 0 is the only case that consults the list status; ordinals 1 and 2 are
            // decided by the scan status alone.
            0 -> {
                // A list ordinal above 2 matches no branch, and the call returns normally.
                when (listStatus.ordinal) {
                    // List ordinals 0 and 1 share one branch; only ordinal 2 goes on to inspect
                    // notInListStatus.
                    0, 1 -> {
                        throw NullPointerException()
                    }
                    2 -> {
                        // This match uses enum constants, not ordinals, so IGNORED and ACCEPTED
                        // stay matched if constants are reordered; any other value takes the else
                        // branch.
                        when (notInListStatus) {
                            NativeBarcodeCountNotInListStatus.IGNORED -> {
                                throw NullPointerException()
                            }
                            NativeBarcodeCountNotInListStatus.ACCEPTED -> {
                                throw NullPointerException()
                            }
                            else -> {
                                throw NullPointerException()
                            }
                        }
                    }
                }
            }
            1 -> {
                throw NullPointerException()
            }
            2 -> {
                throw NullPointerException()
            }
        }
    }
}
