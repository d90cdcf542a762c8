package com.belritra.datacapture.barcode.internal.module.spark.data

import app.concurrency.SemaphoreHolder

/**
 * Receives a [Boolean] result and hands [onDone] to [holder] together with the shared semaphore.
 *
 * @param holder The [SemaphoreHolder] that dispatches [onDone].
 * @param onDone Called after the result has arrived.
 */
internal class PermitGate(
    private val holder: SemaphoreHolder,
    private val onDone: () -> Unit
) : (Boolean) -> Unit {
    /**
     * The Boolean result is not read; onDone is dispatched for true and false alike.
     */
    override fun invoke(res: Boolean) {
        holder.dispatch(onDone, SemaphoreHolder.semaphore)
    }
}
