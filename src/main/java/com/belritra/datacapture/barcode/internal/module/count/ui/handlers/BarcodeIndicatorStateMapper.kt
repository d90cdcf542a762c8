/*
 * Sends the highlight event for its fixed state, then returns the barcode given at construction.
 * Callers therefore receive that stored barcode rather than the one passed to invoke.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeIndicatorState
import countflow.LoadHtmlContentUpdater
import countdata.TrackedBarcode

internal class BarcodeIndicatorStateMapper(
    private val state: BarcodeIndicatorState,
    private var listener: LoadHtmlContentUpdater?,
    private val result: TrackedBarcode
) : (TrackedBarcode) -> TrackedBarcode {

    override fun invoke(it: TrackedBarcode): TrackedBarcode {
        // The event is chosen before the return. An unlisted state throws and nothing is returned,
        // while a null listener only skips the event.
        when (state) {
            BarcodeIndicatorState.ALL_SCANNED -> listener?.notifyCountFlow(CountSdkEvent.HighlightAllScanned)
            BarcodeIndicatorState.ALL_UNSCANNED -> listener?.notifyCountFlow(CountSdkEvent.HighlightAllUnscanned)
            BarcodeIndicatorState.ALL_UNKNOWN -> listener?.notifyCountFlow(CountSdkEvent.HighlightAllUnknown)
            else -> error("Unreachable $state")
        }
        return result
    }
}
