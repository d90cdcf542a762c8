/*
 * Function whose invoke always throws NullPointerException; the nullable overlay argument is not
 * stored in the lateinit overlay property.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.guidances

import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickOverlay

internal class GuidanceViewSupplier(
    overlay: BarcodePickOverlay?
) : () -> Any {

    /**
     * Must be assigned after construction; reading it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var overlay: BarcodePickOverlay

    override fun invoke(): Any {
        throw NullPointerException()
    }
}
