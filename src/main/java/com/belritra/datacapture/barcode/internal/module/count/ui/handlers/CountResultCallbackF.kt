/*
 * Sends HighlightUnknown for the barcode value of the barcode given at construction and returns a
 * one-item list of that stored barcode. The argument to invoke is not read.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.LoadHtmlContentUpdater
import countdata.TrackedBarcode

internal class CountResultCallbackF(
    private var listener: LoadHtmlContentUpdater?,
    private val result: TrackedBarcode
) : (TrackedBarcode) -> List<TrackedBarcode> {

    override fun invoke(it: TrackedBarcode): List<TrackedBarcode> {
        listener?.notifyCountFlow(CountSdkEvent.HighlightUnknown(result.barcode))
        return listOf(result)
    }
}
