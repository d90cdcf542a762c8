/*
 * Stateless Unit callback, reached through the single shared instance in companion field a.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import kotlin.jvm.internal.Lambda

class j0_2 : Lambda<Unit>(0), Function0<Unit> {
    // No-op callback.
    override fun invoke() {
    }

    companion object {
        @JvmField
        val a = j0_2()
    }
}
