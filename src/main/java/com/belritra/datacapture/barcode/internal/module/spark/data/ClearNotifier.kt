package com.belritra.datacapture.barcode.internal.module.spark.data

import callback.BooleanCallback

/**
 * Sends `false` to [callback], if there is one.
 *
 * @param callback The [BooleanCallback] to send the value to.
 */
class ClearNotifier(
    private val callback: BooleanCallback?,
) : () -> Unit {
    /**
     * Public, unlike the other classes here; always sends false, and does nothing when callback is
     * null.
     */
    override fun invoke() {
        callback?.onResult(false)
    }
}
