/*
 * Does nothing when invoked; one shared instance serves every no-op callback.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

internal object EmptyUnitCallback : () -> Unit {
    override fun invoke() {}
}
