/*
 * Maps a fixed indicator state to one all-barcodes highlight event and sends it to the listener.
 * It then returns a one-item list holding the barcode given at construction, not the barcode
 * passed to invoke.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeIndicatorState
import countflow.LoadHtmlContentUpdater
import countdata.TrackedBarcode

internal class BarcodeIndicatorResultHandler(
    private val state: BarcodeIndicatorState,
    private var listener: LoadHtmlContentUpdater?,
    private val result: TrackedBarcode
) : (TrackedBarcode) -> List<TrackedBarcode> {

    override fun invoke(it: TrackedBarcode): List<TrackedBarcode> {
        // Any state other than the three listed throws IllegalStateException through error(). A
        // null listener skips the event, but the list is still returned.
        when (state) {
            BarcodeIndicatorState.ALL_SCANNED -> listener?.notifyCountFlow(CountSdkEvent.HighlightAllScanned)
            BarcodeIndicatorState.ALL_UNSCANNED -> listener?.notifyCountFlow(
                CountSdkEvent.HighlightAllUnscanned
            )
            BarcodeIndicatorState.ALL_UNKNOWN -> listener?.notifyCountFlow(CountSdkEvent.HighlightAllUnknown)
            else -> error("Unreachable $state")
        }
        return listOf(result)
    }
}
