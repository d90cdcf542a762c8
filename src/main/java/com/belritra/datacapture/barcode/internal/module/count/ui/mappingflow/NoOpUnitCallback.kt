/*
 * Does nothing when invoked; one shared instance serves every no-op callback.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

internal object NoOpUnitCallback : () -> Unit {
    override fun invoke() {}
}
