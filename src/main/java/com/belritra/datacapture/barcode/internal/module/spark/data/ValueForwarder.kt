package com.belritra.datacapture.barcode.internal.module.spark.data

import app.concurrency.SemaphoreHolder

/**
 * Wraps the received value and [action] in a [ValueDispatch] and hands it to [holder]
 * together with the shared semaphore.
 *
 * @param holder The [SemaphoreHolder] that dispatches the [ValueDispatch].
 * @param action The action to dispatch.
 */
internal class ValueForwarder(
    private val holder: SemaphoreHolder,
    private val action: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The value from this call is bound into a ValueDispatch, so dispatch can run action later
        // with that value.
        holder.dispatch(ValueDispatch(action, p1), SemaphoreHolder.semaphore)
    }
}
