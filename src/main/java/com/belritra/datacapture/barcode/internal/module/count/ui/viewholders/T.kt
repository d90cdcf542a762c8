/*
 * Zero-argument function object returning Any?, holding a ViewHolderOwner in field a; Lambda is
 * given arity 0 to match Function0.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import countui.ViewHolderOwner
import kotlin.jvm.internal.Lambda

class T(viewHolderOwner: ViewHolderOwner) : Lambda<Any?>(0), Function0<Any?> {
    @JvmField
    var a: ViewHolderOwner? = null

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
