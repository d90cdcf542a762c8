/*
 * Forwards every invocation straight to the action lambda passed in at construction.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

internal class SparkScanCallbackRunner(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
