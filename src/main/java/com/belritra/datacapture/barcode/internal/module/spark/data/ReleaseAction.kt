package com.belritra.datacapture.barcode.internal.module.spark.data

import app.concurrency.SemaphoreHolder

/**
 * Posts a [Runnable] to [holder] that releases the shared semaphore.
 *
 * @param holder The [SemaphoreHolder] the release is posted to.
 */
internal class ReleaseAction(
    private val holder: SemaphoreHolder,
) : () -> Unit {
    override fun invoke() {
        // Same as ReleaseTask: the release is deferred until the posted Runnable runs on holder.
        holder.post(Runnable { SemaphoreHolder.semaphore.release() })
    }
}
