package com.belritra.datacapture.barcode.internal.module.spark.data

import callback.BooleanCallback

/**
 * Sends `false` to [callback], if there is one.
 *
 * @param callback The [BooleanCallback] to send the value to.
 */
internal class ResetForwarder(
    private val callback: BooleanCallback?,
) : () -> Unit {
    override fun invoke() {
        // Always reports false, whatever was reported before; StateDispatch uses it as the failure
        // branch.
        callback?.onResult(false)
    }
}
