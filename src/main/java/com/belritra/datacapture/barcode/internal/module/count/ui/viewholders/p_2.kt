/*
 * Function object from a ViewGroup to a View, carrying a CountViewModel in a, a Boolean b and a
 * no-argument callback c as public Java fields.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.view.View
import android.view.ViewGroup
import countui.CountViewModel
import kotlin.jvm.internal.Lambda

class p_2(
    countViewModel: CountViewModel,
    @JvmField val b: Boolean,
    @JvmField val c: Function0<Unit>
) : Lambda<View>(1), Function1<ViewGroup, View> {
    @JvmField
    var a: CountViewModel? = null

    override fun invoke(viewGroup: ViewGroup): View {
        throw NullPointerException()
    }
}
