/*
 * Zero-argument Unit callback object holding a CountListener in field a, declared with Lambda
 * arity 0.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import countui.CountListener
import kotlin.jvm.internal.Lambda

class U0(countListener: CountListener) : Lambda<Unit>(0), Function0<Unit> {
    @JvmField
    var a: CountListener? = null

    override fun invoke() {
        throw NullPointerException()
    }
}
