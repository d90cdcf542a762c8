/*
 * Function object from a ViewGroup to a View, carrying a ScanStateHolder in a, a String b and a
 * no-argument callback c as Java fields.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.view.View
import android.view.ViewGroup
import countui.ScanStateHolder
import kotlin.jvm.internal.Lambda

class d0_2(
    scanStateHolder: ScanStateHolder,
    @JvmField val b: String,
    @JvmField val c: Function0<Unit>
) : Lambda<View>(1), Function1<ViewGroup, View> {
    @JvmField
    var a: ScanStateHolder? = null

    override fun invoke(viewGroup: ViewGroup): View {
        throw NullPointerException()
    }
}
