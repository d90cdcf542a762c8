/*
 * Closed set of count events: a when that lists every subclass needs no else branch.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode
import countdata.TrackedBarcode

/**
 * The events that the count view's handlers send into the count flow.
 */
sealed class CountSdkEvent {
    /**
     * Events without data are singleton objects, one shared instance each.
     */
    object StartCount : CountSdkEvent()
    object LoadingFinished : CountSdkEvent()
    object ClearHighlights : CountSdkEvent()
    object Reset : CountSdkEvent()
    object HighlightAllScanned : CountSdkEvent()
    object HighlightAllUnscanned : CountSdkEvent()
    object HighlightAllUnknown : CountSdkEvent()
    /**
     * Events with data are data classes, equal when they carry equal barcodes, so repeated events
     * for one barcode compare equal.
     */
    data class BarcodeCounted(val trackedBarcode: TrackedBarcode) : CountSdkEvent()
    data class HighlightSelected(val barcode: NativeBarcode) : CountSdkEvent()
    data class HighlightInvalid(val barcode: NativeBarcode) : CountSdkEvent()
    data class HighlightUnknown(val barcode: NativeBarcode) : CountSdkEvent()
    data class HighlightUnscanned(val barcode: NativeBarcode) : CountSdkEvent()
}
