/*
 * Function object from a ViewGroup to a View holding a CountViewHolder in field a, exposed to Java
 * through @JvmField.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.view.View
import android.view.ViewGroup
import countui.CountViewHolder
import kotlin.jvm.internal.Lambda

class g1_2(countViewHolder: CountViewHolder) : Lambda<View>(1), Function1<ViewGroup, View> {
    @JvmField
    var a: CountViewHolder? = null

    override fun invoke(viewGroup: ViewGroup): View {
        throw NullPointerException()
    }
}
