package com.belritra.datacapture.barcode.internal.module.spark.data

import com.belritra.datacapture.core.source.TorchState
import app.concurrency.SemaphoreHolder

/**
 * Sets [torchState] through [holder] and continues with [whenDone] wrapped in a [SemaphoreTask].
 *
 * @param holder The [SemaphoreHolder] the torch state is set on.
 * @param torchState The desired [TorchState].
 * @param whenDone Called once the torch state has been set.
 */
internal class TorchStateTask(
    private val holder: SemaphoreHolder,
    private val torchState: TorchState,
    private val whenDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // whenDone is never called here directly; it runs only once setTorchState fires the
        // SemaphoreTask, which passes it to dispatch with the shared semaphore.
        holder.setTorchState(torchState, SemaphoreTask(holder, whenDone))
    }
}
