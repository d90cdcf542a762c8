/*
 * Function object from a ViewGroup to a View, carrying a CountViewState in a, a String b and a
 * no-argument callback c as public fields.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.view.View
import android.view.ViewGroup
import countui.CountViewState
import kotlin.jvm.internal.Lambda

class k0_2(
    countViewState: CountViewState,
    @JvmField val b: String,
    @JvmField val c: Function0<Unit>
) : Lambda<View>(1), Function1<ViewGroup, View> {
    @JvmField
    var a: CountViewState? = null

    override fun invoke(viewGroup: ViewGroup): View {
        throw NullPointerException()
    }
}
