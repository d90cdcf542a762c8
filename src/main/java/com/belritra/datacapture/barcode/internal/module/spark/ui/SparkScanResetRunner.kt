/*
 * A no-argument callback that, when invoked, first creates a SparkScanResetAction with a null host
 * argument before continuing.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import ui.ViewBase

internal class SparkScanResetRunner(host: ViewBase?) : () -> Unit {

    // Never assigned, so it stays null.
    var host: ViewBase? = null

    override fun invoke() {
        SparkScanResetAction(
            host = null
        )
        throw NullPointerException()
    }
}
