package com.belritra.datacapture.barcode.internal.module.spark.data

import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanCallbackRunner
import app.concurrency.SemaphoreHolder

/**
 * Asks [holder] for a boolean result; [callback] is called on success and on failure.
 *
 * @param holder The [SemaphoreHolder] that provides the result.
 * @param callback Called once the result has arrived.
 */
internal class ConfigTask(
    private val holder: SemaphoreHolder,
    private val callback: SparkScanCallbackRunner,
) : () -> Unit {
    override fun invoke() {
        // The same callback serves both branches, once wrapped to drop the Boolean, so it runs
        // whether the request succeeds or fails and cannot tell which.
        holder.sendBooleanMessage(ActionOnBoolean(callback), callback)
    }
}
