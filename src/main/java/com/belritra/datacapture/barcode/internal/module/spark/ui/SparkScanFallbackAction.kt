/*
 * A no-argument callback that keeps a SparkScanHideRunner in a private field typed as a plain ()
 * -> Unit function.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import ui.ViewBase

internal class SparkScanFallbackAction(
    host: ViewBase?,
    action: SparkScanHideRunner
) : () -> Unit {

    // Never assigned, so it stays null.
    var host: ViewBase? = null

    /**
     * Declared as the general function type, so only invoke is reachable through this field.
     */
    private val action: () -> Unit = action

    override fun invoke() {
        throw NullPointerException()
    }
}
