/*
 * Zero-argument function object producing a View, holding a ScanStateHolder in field a and
 * declared with Lambda arity 0.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.view.View
import countui.ScanStateHolder
import kotlin.jvm.internal.Lambda

class a0_2(scanStateHolder: ScanStateHolder) : Lambda<View>(0), Function0<View> {
    @JvmField
    var a: ScanStateHolder? = null

    override fun invoke(): View {
        throw NullPointerException()
    }
}
