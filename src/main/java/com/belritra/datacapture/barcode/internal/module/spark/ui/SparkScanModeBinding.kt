/*
 * Pairs a NativeSparkScanScanningMode, fixed at construction in a private read-only field, with a
 * no-argument callback that also exposes a mutable host view property.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanScanningMode
import ui.ViewBase

internal class SparkScanModeBinding(
    host: ViewBase?,
    private val mode: NativeSparkScanScanningMode
) : () -> Unit {

    // Never assigned, so it stays null.
    var host: ViewBase? = null

    override fun invoke() {
        throw NullPointerException()
    }
}
