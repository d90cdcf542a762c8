/*
 * Calls setEnabled with the Boolean a, fixed at construction, on every c_2 passed in, so each call
 * applies the same value.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import com.belritra.datacapture.barcode.internal.module.count.ui.buttons.c_2
import kotlin.jvm.internal.Lambda

class p0_2(@JvmField val a: Boolean) : Lambda<Unit>(1), Function1<c_2, Unit> {
    override fun invoke(countButton: c_2) {
        countButton.setEnabled(a)
    }
}
