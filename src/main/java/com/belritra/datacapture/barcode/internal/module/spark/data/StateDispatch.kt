package com.belritra.datacapture.barcode.internal.module.spark.data

import callback.BooleanCallback
import app.concurrency.SemaphoreHolder

/**
 * Asks [holder] for a boolean result that is forwarded to [onTorchStateEnabled];
 * on failure `false` is sent instead.
 *
 * @param holder The [SemaphoreHolder] that provides the result.
 * @param onTorchStateEnabled The [BooleanCallback] that receives the result.
 */
internal class StateDispatch(
    private val holder: SemaphoreHolder,
    private val onTorchStateEnabled: BooleanCallback?
) : () -> Unit {
    override fun invoke() {
        // Success forwards the received value and failure sends false, so the callback sees false
        // both for an off result and for a failed request.
        holder.sendBooleanMessage(
            BooleanForwarder(onTorchStateEnabled),
            ResetForwarder(onTorchStateEnabled)
        )
    }
}
