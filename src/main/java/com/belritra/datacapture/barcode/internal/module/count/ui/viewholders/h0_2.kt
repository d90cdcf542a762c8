/*
 * Zero-argument function object returning a Boolean, holding a CountViewState in field a; arity 0
 * matches Function0.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import countui.CountViewState
import kotlin.jvm.internal.Lambda

class h0_2(countViewState: CountViewState) : Lambda<Boolean>(0), Function0<Boolean> {
    @JvmField
    var a: CountViewState? = null

    override fun invoke(): Boolean {
        throw NullPointerException()
    }
}
