package com.belritra.datacapture.barcode.internal.module.spark.data

import app.concurrency.SemaphoreHolder

/**
 * Posts a [Runnable] to [holder] that releases the shared semaphore.
 *
 * @param holder The [SemaphoreHolder] the release is posted to.
 */
internal class ReleaseTask(
    private val holder: SemaphoreHolder,
) : () -> Unit {
    override fun invoke() {
        // The permit comes back only when the posted Runnable runs, not when invoke returns.
        holder.post(Runnable { SemaphoreHolder.semaphore.release() })
    }
}
