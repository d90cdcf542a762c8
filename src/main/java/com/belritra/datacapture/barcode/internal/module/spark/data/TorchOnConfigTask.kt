package com.belritra.datacapture.barcode.internal.module.spark.data

import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanCallbackRunner
import com.belritra.datacapture.core.source.TorchState
import app.concurrency.SemaphoreHolder

/**
 * Turns the torch on through [holder] and continues with a [ConfigTask].
 *
 * @param holder The [SemaphoreHolder] the torch state is set on.
 * @param callback The callback handed to the [ConfigTask].
 */
internal class TorchOnConfigTask(
    private val holder: SemaphoreHolder,
    private val callback: SparkScanCallbackRunner,
) : () -> Unit {
    override fun invoke() {
        // ConfigTask runs only when holder calls it after setting TorchState.ON; callback then
        // runs once the follow-up boolean request finishes either way.
        holder.setTorchState(TorchState.ON, ConfigTask(holder, callback))
    }
}
