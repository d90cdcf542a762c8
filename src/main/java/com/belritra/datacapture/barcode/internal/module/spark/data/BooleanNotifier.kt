package com.belritra.datacapture.barcode.internal.module.spark.data

import callback.BooleanCallback

/**
 * Forwards a [Boolean] result to [onTorchStateEnabled], if there is one.
 *
 * @param onTorchStateEnabled The [BooleanCallback] to send the result to.
 */
internal class BooleanNotifier(
    private val onTorchStateEnabled: BooleanCallback?,
) : (Boolean) -> Unit {
    override fun invoke(callback: Boolean) {
        // Behaves like BooleanForwarder; the parameter named callback is the Boolean result, not a
        // listener.
        onTorchStateEnabled?.onResult(callback)
    }
}
