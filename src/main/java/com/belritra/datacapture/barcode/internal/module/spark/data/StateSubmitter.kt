/*
 * Relays a boolean requested from the holder to an optional listener.
 */
package com.belritra.datacapture.barcode.internal.module.spark.data

import callback.BooleanCallback
import app.concurrency.SemaphoreHolder

internal class StateSubmitter(
    private val holder: SemaphoreHolder,
    private val listener: BooleanCallback?,
) : () -> Unit {
    override fun invoke() {
        // With a null listener both handlers do nothing; the second handler always reports false.
        holder.sendBooleanMessage(BooleanNotifier(listener), ClearNotifier(listener))
    }
}
