/*
 * Function object from a ViewGroup to a View that carries a ViewHolderOwner in a and a Float b,
 * both exposed to Java as plain fields.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.view.View
import android.view.ViewGroup
import countui.ViewHolderOwner
import kotlin.jvm.internal.Lambda

class V(
    viewHolderOwner: ViewHolderOwner,
    @JvmField val b: Float
) : Lambda<View>(1), Function1<ViewGroup, View> {
    @JvmField
    var a: ViewHolderOwner? = null

    override fun invoke(viewGroup: ViewGroup): View {
        throw NullPointerException()
    }
}
