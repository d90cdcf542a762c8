/*
 * Triggers sendData on the barcode count view's controller under the target's root view. It does
 * nothing if any part is null.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.ComposableContentLambda

internal class CountSubmitAction(
    private var target: ComposableContentLambda?
) : () -> Unit {

    override fun invoke() {
        target?.rootView?.barcodeCount?.controller?.sendData()
    }
}
