/*
 * A single shared gesture callback that accepts any SparkScan gesture and does nothing, for places
 * where a handler is required but no reaction is wanted.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanGesture

internal object NoOpGestureHandler : Function1<SparkScanGesture, Unit> {
    override fun invoke(it: SparkScanGesture) = Unit
}
