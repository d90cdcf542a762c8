/*
 * Reads the data property of the held ScanContext on each invocation instead of capturing it at
 * construction time.
 */
package com.belritra.datacapture.barcode.internal.module.spark.internal

import scanning.ScanContext

internal class ScanContextCaptureSupplier(private val context: ScanContext) : () -> Any? {

    override fun invoke(): Any? {
        return context.data
    }
}
