/*
 * Sends HighlightSelected for the barcode value of the barcode given at construction, then returns
 * a list holding only that stored barcode. The argument to invoke changes neither the event nor
 * the result.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.LoadHtmlContentUpdater
import countdata.TrackedBarcode

internal class CountResultCallbackD(
    private var listener: LoadHtmlContentUpdater?,
    private val result: TrackedBarcode
) : (TrackedBarcode) -> List<TrackedBarcode> {

    override fun invoke(it: TrackedBarcode): List<TrackedBarcode> {
        listener?.notifyCountFlow(CountSdkEvent.HighlightSelected(result.barcode))
        return listOf(result)
    }
}
