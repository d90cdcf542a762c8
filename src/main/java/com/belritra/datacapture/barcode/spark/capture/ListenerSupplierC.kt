/*
 * Returns the scan listener currently stored. The property can be reassigned at any time, and null
 * is returned unchanged.
 */
package com.belritra.datacapture.barcode.spark.capture

import sdk.scanning.engine.capture.session.model.ScanListener

internal class ListenerSupplierC(listener: ScanListener?) : () -> ScanListener? {
    var listener: ScanListener? = listener

    override fun invoke(): ScanListener? = listener
}
