/*
 * Keeps no state, so callers can share the single instance in companion field a.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import kotlin.jvm.internal.Lambda

class q0_2 : Lambda<Unit>(0), Function0<Unit> {
    // No-op callback.
    override fun invoke() {
    }

    companion object {
        @JvmField
        val a = q0_2()
    }
}
