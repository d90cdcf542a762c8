/*
 * Switches the target's root view between the barcode count view and the barcode indicator view,
 * keeping one visible and the other gone.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import android.view.View
import countflow.ComposableContentLambda

internal class CountToggleHandler(
    private var target: ComposableContentLambda?
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        // True shows the count view, hides the indicator and clears highlights. False does the
        // reverse but does not clear highlights.
        if (it) {
            target?.rootView?.barcodeCount?.visibility = View.VISIBLE
            target?.rootView?.barcodeIndicatorView?.visibility = View.GONE
            target?.rootView?.clearHighlights()
        } else {
            target?.rootView?.barcodeCount?.visibility = View.GONE
            target?.rootView?.barcodeIndicatorView?.visibility = View.VISIBLE
        }
    }
}
