/*
 * Resets the barcode count view inside the target's root view. Nothing happens if any of them is
 * null.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.ComposableContentLambda

internal class CountResetAction(
    private var target: ComposableContentLambda?
) : () -> Unit {

    override fun invoke() {
        target?.rootView?.barcodeCount?.reset()
    }
}
