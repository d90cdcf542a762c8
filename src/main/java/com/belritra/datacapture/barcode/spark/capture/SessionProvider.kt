/*
 * Reads the scan's session property on each invoke, so a caller gets the session current at call
 * time, not at construction.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScan
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSession

internal class SessionProvider(
    val scan: NativeSparkScan
) : () -> NativeSparkScanSession {

    override fun invoke(): NativeSparkScanSession = scan.session
}
