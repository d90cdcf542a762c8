/*
 * Calls sendData on the controller of the target's barcode count view. Any null along that chain
 * skips the call.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.ComposableContentLambda

internal class CountRetryAction(
    private var target: ComposableContentLambda?
) : () -> Unit {

    override fun invoke() {
        target?.rootView?.barcodeCount?.controller?.sendData()
    }
}
