/*
 * A callback taking one Boolean that, on each call, first constructs a SparkScanShowAction with
 * null passed as its host.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import ui.ViewBase

internal class SparkScanShowToggle(
    host: ViewBase?
) : (Boolean) -> Unit {

    // Never assigned, so it stays null.
    var host: ViewBase? = null

    override fun invoke(isTapListenerEnabled: Boolean) {
        SparkScanShowAction(
            host = null
        )
        throw NullPointerException()
    }
}
