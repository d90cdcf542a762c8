/*
 * Sends a BarcodeCounted event carrying the incoming barcode, then returns that same barcode as a
 * one-element list. A null listener skips only the event.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.LoadHtmlContentUpdater
import countdata.TrackedBarcode

internal class CountResultCallbackA(
    private var listener: LoadHtmlContentUpdater?
) : (TrackedBarcode) -> List<TrackedBarcode> {

    override fun invoke(it: TrackedBarcode): List<TrackedBarcode> {
        listener?.notifyCountFlow(CountSdkEvent.BarcodeCounted(it))
        return listOf(it)
    }
}
