/*
 * Wraps the incoming barcode in a BarcodeCounted event for the listener, then returns it alone in
 * a list. The list is returned even when the listener is null.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.LoadHtmlContentUpdater
import countdata.TrackedBarcode

internal class CountResultCallbackB(
    private var listener: LoadHtmlContentUpdater?
) : (TrackedBarcode) -> List<TrackedBarcode> {

    override fun invoke(it: TrackedBarcode): List<TrackedBarcode> {
        listener?.notifyCountFlow(CountSdkEvent.BarcodeCounted(it))

        return listOf(it)
    }
}
