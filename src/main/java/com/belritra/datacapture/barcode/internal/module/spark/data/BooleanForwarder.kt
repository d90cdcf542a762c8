package com.belritra.datacapture.barcode.internal.module.spark.data

import callback.BooleanCallback

/**
 * Forwards a [Boolean] result to [callback], if there is one.
 *
 * @param callback The [BooleanCallback] to send the result to.
 */
internal class BooleanForwarder(
    private val callback: BooleanCallback?,
) : (Boolean) -> Unit {
    override fun invoke(isDone: Boolean) {
        // With a null callback the result is dropped without error.
        callback?.onResult(isDone)
    }
}
