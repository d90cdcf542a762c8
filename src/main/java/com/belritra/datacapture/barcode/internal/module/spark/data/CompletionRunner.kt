package com.belritra.datacapture.barcode.internal.module.spark.data

import app.concurrency.SemaphoreHolder

/**
 * Posts a [Runnable] to [holder] that dispatches [whenDone] together with the shared semaphore.
 *
 * @param holder The [SemaphoreHolder] the work is posted to.
 * @param whenDone Called from the posted work.
 */
internal class CompletionRunner(
    private val holder: SemaphoreHolder,
    private val whenDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // whenDone is not dispatched until the posted Runnable runs, so this call returns before
        // any dispatch happens.
        holder.post(Runnable { holder.dispatch(whenDone, SemaphoreHolder.semaphore) })
    }
}
