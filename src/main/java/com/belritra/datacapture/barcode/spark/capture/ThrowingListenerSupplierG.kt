/*
 * Declares a function that takes no arguments and returns a nullable ScanListener, with a mutable
 * listener property initialised to null.
 */
package com.belritra.datacapture.barcode.spark.capture

import sdk.scanning.engine.capture.session.model.ScanListener

internal class ThrowingListenerSupplierG(listener: ScanListener?) : () -> ScanListener? {
    var listener: ScanListener? = null

    override fun invoke(): ScanListener? {
        throw NullPointerException()
    }
}
