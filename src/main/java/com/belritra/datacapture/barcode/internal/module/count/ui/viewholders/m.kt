/*
 * Zero-argument function object returning a Pair of two ViewGroups, holding a CountViewModel in
 * field a; arity 0 matches Function0.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.view.ViewGroup
import countui.CountViewModel
import kotlin.jvm.internal.Lambda

class m(countViewModel: CountViewModel) :
    Lambda<Pair<ViewGroup, ViewGroup>>(0), Function0<Pair<ViewGroup, ViewGroup>> {
    @JvmField
    var a: CountViewModel? = null

    override fun invoke(): Pair<ViewGroup, ViewGroup> {
        throw NullPointerException()
    }
}
