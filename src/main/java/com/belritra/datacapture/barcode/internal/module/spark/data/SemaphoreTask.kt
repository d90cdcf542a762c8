package com.belritra.datacapture.barcode.internal.module.spark.data

import app.concurrency.SemaphoreHolder

/**
 * Hands [onDone] to [holder] together with the shared semaphore.
 *
 * @param holder The [SemaphoreHolder] that dispatches [onDone].
 * @param onDone The function to be dispatched.
 */
internal class SemaphoreTask(
    private val holder: SemaphoreHolder,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Hands onDone to dispatch rather than calling it, so whether and when it runs depends on
        // the shared semaphore.
        holder.dispatch(onDone, SemaphoreHolder.semaphore)
    }
}
