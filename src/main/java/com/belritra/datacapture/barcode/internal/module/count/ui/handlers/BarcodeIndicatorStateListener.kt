/*
 * Sends the highlight event for its fixed indicator state each time a tracked barcode arrives. The
 * barcode passed in plays no part in which event is chosen.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeIndicatorState
import countflow.LoadHtmlContentUpdater
import countdata.TrackedBarcode

internal class BarcodeIndicatorStateListener(
    private val state: BarcodeIndicatorState,
    private var listener: LoadHtmlContentUpdater?
) : (TrackedBarcode) -> Unit {

    override fun invoke(it: TrackedBarcode) {
        // An unlisted state throws IllegalStateException from error() even when the listener is
        // null, because the branch is picked before the listener is checked.
        when (state) {
            BarcodeIndicatorState.ALL_SCANNED -> listener?.notifyCountFlow(CountSdkEvent.HighlightAllScanned)
            BarcodeIndicatorState.ALL_UNSCANNED -> listener?.notifyCountFlow(CountSdkEvent.HighlightAllUnscanned)
            BarcodeIndicatorState.ALL_UNKNOWN -> listener?.notifyCountFlow(CountSdkEvent.HighlightAllUnknown)
            else -> error("Unreachable $state")
        }
    }
}
