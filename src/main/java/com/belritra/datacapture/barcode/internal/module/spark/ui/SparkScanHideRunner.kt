/*
 * A no-argument callback whose invoke first constructs a SparkScanHideAction, passing null as its
 * host.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import ui.ViewBase

internal class SparkScanHideRunner(host: ViewBase?) : () -> Unit {

    // Never assigned, so it stays null.
    var host: ViewBase? = null

    override fun invoke() {
        SparkScanHideAction(
            host = null
        )
        throw NullPointerException()
    }
}
