package com.belritra.datacapture.barcode.internal.module.spark.data

import app.concurrency.SemaphoreHolder

/**
 * Acquires the shared semaphore of [SemaphoreHolder].
 *
 * @param holder The owning [SemaphoreHolder].
 */
internal class OwnerTask(
    private val holder: SemaphoreHolder
) : () -> Unit {
    override fun invoke() {
        // The semaphore is reached through the SemaphoreHolder type, so all instances share its
        // permits; holder itself is not read.
        SemaphoreHolder.semaphore.acquire()
    }
}
