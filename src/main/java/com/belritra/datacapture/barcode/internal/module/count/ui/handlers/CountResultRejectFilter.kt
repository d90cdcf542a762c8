/*
 * A predicate that returns false for every tracked barcode, whatever its contents.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countdata.TrackedBarcode

internal object CountResultRejectFilter : (TrackedBarcode) -> Boolean {

    override fun invoke(it: TrackedBarcode): Boolean = false
}
