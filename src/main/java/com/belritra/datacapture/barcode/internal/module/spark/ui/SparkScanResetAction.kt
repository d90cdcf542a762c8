package com.belritra.datacapture.barcode.internal.module.spark.ui

import ui.ViewBase

/**
 * Fits any () -> Unit slot, such as a SparkScanCallbackRunner action.
 */
internal class SparkScanResetAction(host: ViewBase?) : () -> Unit {

    // Never assigned, so it stays null.
    var host: ViewBase? = null

    override fun invoke() {
        throw NullPointerException()
    }
}
