/*
 * Declares a callback taking one Boolean, which stores a function given at construction and
 * exposes a mutable host view property.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import ui.ViewBase

internal class SparkScanCallbackToggle(
    host: ViewBase?,
    private val function: () -> Unit
) : (Boolean) -> Unit {

    // Never assigned, so it stays null.
    var host: ViewBase? = null

    override fun invoke(isTapListenerEnabled: Boolean) {
        throw NullPointerException()
    }
}
