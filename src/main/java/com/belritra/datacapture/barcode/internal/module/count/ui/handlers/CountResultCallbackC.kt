/*
 * Sends BarcodeCounted for each barcode passed in and returns a single-item list of that barcode.
 * Without a listener only the return happens.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.LoadHtmlContentUpdater
import countdata.TrackedBarcode

internal class CountResultCallbackC(
    private var listener: LoadHtmlContentUpdater?
) : (TrackedBarcode) -> List<TrackedBarcode> {

    override fun invoke(it: TrackedBarcode): List<TrackedBarcode> {
        listener?.notifyCountFlow(CountSdkEvent.BarcodeCounted(it))
        return listOf(it)
    }
}
