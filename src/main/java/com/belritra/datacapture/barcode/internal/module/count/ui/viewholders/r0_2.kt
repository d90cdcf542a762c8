/*
 * Stateless Unit callback; companion field a holds the single instance to hand out.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import kotlin.jvm.internal.Lambda

class r0_2 : Lambda<Unit>(0), Function0<Unit> {
    // No-op callback.
    override fun invoke() {
    }

    companion object {
        @JvmField
        val a = r0_2()
    }
}
