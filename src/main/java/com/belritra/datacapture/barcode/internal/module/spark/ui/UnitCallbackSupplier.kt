/*
 * A shared singleton no-op callback: invoking it does nothing and returns Unit.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

internal object UnitCallbackSupplier : () -> Unit {

    override fun invoke() {
    }
}
