package com.belritra.datacapture.barcode.internal.module.spark.data

import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanCallbackRunner

/**
 * Wraps a function without parameters in a function with a [Boolean] parameter,
 * which is ignored.
 *
 * @param onDone The function to wrap.
 */
internal class ActionOnBoolean(
    private val onDone: SparkScanCallbackRunner,
) : (Boolean) -> Unit {
    /**
     * Lets a SparkScanCallbackRunner act as a Boolean handler; the value is dropped.
     */
    override fun invoke(p1: Boolean) {
        onDone()
    }
}
