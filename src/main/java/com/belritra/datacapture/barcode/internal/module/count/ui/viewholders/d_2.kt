/*
 * Zero-argument supplier returning ViewUtils.dpToPxApp(32) typed as Any?, so callers must cast;
 * companion a is its shared instance.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import kotlin.jvm.internal.Lambda
import app.checkout.util.ViewUtils

class d_2 : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return ViewUtils.dpToPxApp(32)
    }

    companion object {
        @JvmField
        val a = d_2()
    }
}
