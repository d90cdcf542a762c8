/*
 * Keeps a StatusIconConfig and exposes itself as a () -> View, letting callers request a View
 * through a plain invoke call.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon

import android.view.View
import statusiconconfig.StatusIconConfig

internal class StatusIconSupplier(
    private val config: StatusIconConfig
) : () -> View {

    override fun invoke(): View {
        throw NullPointerException()
    }
}
