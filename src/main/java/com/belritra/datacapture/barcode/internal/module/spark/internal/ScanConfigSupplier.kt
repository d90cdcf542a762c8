/*
 * Exposes a ScanContext fixed at construction as a zero-argument function returning that same
 * instance.
 */
package com.belritra.datacapture.barcode.internal.module.spark.internal

import scanning.ScanContext

internal class ScanConfigSupplier(private val context: ScanContext) : () -> ScanContext {

    override fun invoke(): ScanContext = context
}
