/*
 * Stateless Unit callback; reuse companion field a rather than creating new instances.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import kotlin.jvm.internal.Lambda

class c0_2 : Lambda<Unit>(0), Function0<Unit> {
    // No-op callback.
    override fun invoke() {
    }

    companion object {
        @JvmField
        val a = c0_2()
    }
}
