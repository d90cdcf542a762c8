package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import callback.FloatCallback

/**
 * Exposes a FloatCallback as a (Float) -> Unit function type.
 */
internal class FloatValueListener(
    floatCallback: FloatCallback
) : (Float) -> Unit {
    // The constructor argument is not stored in this property.
    var floatCallback: FloatCallback? = null

    override fun invoke(value: Float) {
        throw NullPointerException()
    }

}
