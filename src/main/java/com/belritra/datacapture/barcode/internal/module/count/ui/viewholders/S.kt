/*
 * Function object from a Context to a View that keeps a ViewHolderOwner in field a; the 1 passed
 * to Lambda is its arity.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.content.Context
import android.view.View
import countui.ViewHolderOwner
import kotlin.jvm.internal.Lambda

class S(viewHolderOwner: ViewHolderOwner) : Lambda<View>(1), Function1<Context, View> {
    @JvmField
    var a: ViewHolderOwner? = null

    override fun invoke(context: Context): View {
        throw NullPointerException()
    }
}
