/*
 * Keeps the SparkScanViewState passed at construction in a private read-only field, behind a
 * no-argument callback that also carries a mutable host property.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import com.belritra.datacapture.barcode.spark.ui.SparkScanViewState
import ui.ViewBase

internal class SparkScanViewStateAction(
    host: ViewBase?,
    private val state: SparkScanViewState
) : () -> Unit {

    // Never assigned, so it stays null.
    var host: ViewBase? = null

    override fun invoke() {
        throw NullPointerException()
    }
}
