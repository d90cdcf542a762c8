package com.belritra.datacapture.barcode.internal.module.spark.data

import callback.BooleanCallback
import com.belritra.datacapture.core.source.TorchState
import app.concurrency.SemaphoreHolder

/**
 * Turns the torch on through [holder] and continues with a [StateDispatch].
 *
 * @param holder The [SemaphoreHolder] the torch state is set on.
 * @param onTorchStateEnabled The [BooleanCallback] handed to the [StateDispatch].
 */
internal class TorchOnLauncher(
    private val holder: SemaphoreHolder,
    private val onTorchStateEnabled: BooleanCallback?
) : () -> Unit {
    override fun invoke() {
        // StateDispatch is built now but runs only when holder calls it after setting
        // TorchState.ON; the callback then gets the follow-up boolean result.
        holder.setTorchState(TorchState.ON, StateDispatch(holder, onTorchStateEnabled))
    }
}
