package com.belritra.datacapture.barcode.internal.module.spark.data

import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanFallbackAction
import app.concurrency.SemaphoreHolder

/**
 * Posts a [Runnable] to [holder] that dispatches [onDone], wrapped in an [InvokeAction],
 * together with the shared semaphore.
 *
 * @param holder The [SemaphoreHolder] the work is posted to.
 * @param onDone Called from the posted work.
 */
internal class UiDoneRunner(
    private val holder: SemaphoreHolder,
    private val onDone: SparkScanFallbackAction,
) : () -> Unit {
    override fun invoke() {
        // Dispatch waits until the posted Runnable runs; every call passes a new InvokeAction
        // around onDone rather than onDone itself.
        holder.post(Runnable { holder.dispatch(InvokeAction(onDone), SemaphoreHolder.semaphore) })
    }
}
