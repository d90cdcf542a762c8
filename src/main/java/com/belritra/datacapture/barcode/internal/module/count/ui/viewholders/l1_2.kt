/*
 * One-argument Boolean callback returning Unit, holding a BooleanCallback in field a; both
 * branches of invoke first read CountConstants.defaultValue before going on.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import countui.BooleanCallback
import countui.CountConstants
import kotlin.jvm.internal.Lambda

class l1_2(booleanCallback: BooleanCallback) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    @JvmField
    var a: BooleanCallback? = null

    override fun invoke(bool: Boolean) {
        if (bool) {
            CountConstants.defaultValue
            throw NullPointerException()
        }
        CountConstants.defaultValue
        throw NullPointerException()
    }
}
