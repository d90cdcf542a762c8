/*
 * Supplies the listener held in its mutable property when invoked. Reassigning the property
 * changes what later calls return, null included.
 */
package com.belritra.datacapture.barcode.spark.capture

import sdk.scanning.engine.capture.session.model.ScanListener

internal class ListenerSupplierF(listener: ScanListener?) : () -> ScanListener? {
    var listener: ScanListener? = listener

    override fun invoke(): ScanListener? = listener
}
