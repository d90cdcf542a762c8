/*
 * Zero-argument function object producing an ImageView, holding a CountListener in field a; arity
 * 0 matches Function0.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.widget.ImageView
import countui.CountListener
import kotlin.jvm.internal.Lambda

class V0(countListener: CountListener) : Lambda<ImageView>(0), Function0<ImageView> {
    @JvmField
    var a: CountListener? = null

    override fun invoke(): ImageView {
        throw NullPointerException()
    }
}
