/*
 * Holds an ArViewOverlay and exposes it as a no-argument action that callers can store and run
 * later.
 */
package com.belritra.datacapture.barcode.ar.ui

import com.belritra.datacapture.barcode.internal.module.ar.ui.overlay.ArViewOverlay

class ShowScrimReference(private val receiver: ArViewOverlay) : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
