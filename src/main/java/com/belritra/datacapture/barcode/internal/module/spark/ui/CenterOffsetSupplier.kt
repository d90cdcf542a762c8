/*
 * Reads UiConstants.overlayLazy.value and columnLazy.value on each call and returns half their
 * difference.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import ui.UiConstants

internal object CenterOffsetSupplier : () -> Float {

    override fun invoke(): Float {
        // Half the gap between the two values; for example 300 and 200 yield 50f.
        return (UiConstants.overlayLazy.value - UiConstants.columnLazy.value) / 2f
    }
}
