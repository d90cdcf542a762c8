/*
 * Zero-argument function object producing a View, holding a CountViewController in field a and
 * declared with arity 0.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.view.View
import countui.CountViewController
import kotlin.jvm.internal.Lambda

class o0_2(countViewController: CountViewController) : Lambda<View>(0), Function0<View> {
    @JvmField
    var a: CountViewController? = null

    override fun invoke(): View {
        throw NullPointerException()
    }
}
