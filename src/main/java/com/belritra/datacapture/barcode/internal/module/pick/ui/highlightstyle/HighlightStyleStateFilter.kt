/*
 * Holds a HighlightStyleConfig and implements Function1<BarcodePickState, Any>, so it can be
 * applied directly to a pick state by code expecting that function type.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import highlightconfig.HighlightStyleConfig

class HighlightStyleStateFilter(private val highlightStyle :HighlightStyleConfig):
    Function1<BarcodePickState, Any> {
    override fun invoke(state: BarcodePickState): Any {
        throw NullPointerException()
    }
}
