/*
 * Singleton function that recomputes dpToPxApp for 16 on every call rather than caching the value.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui

import viewutils.dpToPxApp

internal object OverlayCapacitySupplier : () -> Any? {

    override fun invoke(): Any? = 16.dpToPxApp()
}
