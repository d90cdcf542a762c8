package com.belritra.datacapture.barcode.internal.module.spark.data

import app.concurrency.SemaphoreHolder

/**
 * Receives a [Boolean] value and lets [holder] prepare.
 *
 * @param holder The [SemaphoreHolder] to prepare.
 */
internal class BooleanConsumer(
    private val holder: SemaphoreHolder,
) : (Boolean) -> Unit {
    /**
     * The received value is not read; prepare runs for true and false alike.
     */
    override fun invoke(p1: Boolean) {
        holder.prepare()
    }
}
