/*
 * Resets the barcode count view under the target's root view. Nothing happens when any part of
 * that chain is null.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.ComposableContentLambda

internal class CountUndoAction(
    private var target: ComposableContentLambda?
) : () -> Unit {

    override fun invoke() {
        target?.rootView?.barcodeCount?.reset()
    }
}
