/*
 * Sends the all-barcodes highlight event that matches the fixed state. It takes a Unit argument so
 * it fits where a (Unit) -> Unit callback is expected.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeIndicatorState
import countflow.LoadHtmlContentUpdater

internal class BarcodeIndicatorStateHandler(
    private val state: BarcodeIndicatorState,
    private var listener: LoadHtmlContentUpdater?
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        // With a null listener nothing is sent, and any state beyond the three listed throws.
        when (state) {
            BarcodeIndicatorState.ALL_SCANNED -> listener?.notifyCountFlow(CountSdkEvent.HighlightAllScanned)
            BarcodeIndicatorState.ALL_UNSCANNED -> listener?.notifyCountFlow(CountSdkEvent.HighlightAllUnscanned)
            BarcodeIndicatorState.ALL_UNKNOWN -> listener?.notifyCountFlow(CountSdkEvent.HighlightAllUnknown)
            else -> error("Unreachable $state")
        }
    }
}
