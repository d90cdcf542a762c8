/*
 * Has no fields of its own, so companion field a provides one shared instance to reuse.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import kotlin.jvm.internal.Lambda

class i0_2 : Lambda<Unit>(0), Function0<Unit> {
    // No-op callback.
    override fun invoke() {
    }

    companion object {
        @JvmField
        val a = i0_2()
    }
}
