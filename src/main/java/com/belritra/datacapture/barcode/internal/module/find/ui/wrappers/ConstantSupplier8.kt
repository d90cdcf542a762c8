/*
 * Returns ViewUtils.dpToPxApp(8), evaluated afresh on every call rather than cached once.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import app.checkout.util.ViewUtils

internal object ConstantSupplier8 : () -> Int {

    override fun invoke(): Int = ViewUtils.dpToPxApp(8)
}
