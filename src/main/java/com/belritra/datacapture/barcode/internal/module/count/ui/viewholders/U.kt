/*
 * Function object from a ViewGroup to a View, carrying a ViewHolderOwner in a plus a Boolean b, a
 * String c and a no-argument callback d, all exposed as public Java fields.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.view.View
import android.view.ViewGroup
import countui.ViewHolderOwner
import kotlin.jvm.internal.Lambda

class U(
    viewHolderOwner: ViewHolderOwner,
    @JvmField val b: Boolean,
    @JvmField val c: String,
    @JvmField val d: Function0<Unit>
) : Lambda<View>(1), Function1<ViewGroup, View> {
    @JvmField
    var a: ViewHolderOwner? = null

    override fun invoke(viewGroup: ViewGroup): View {
        throw NullPointerException()
    }
}
