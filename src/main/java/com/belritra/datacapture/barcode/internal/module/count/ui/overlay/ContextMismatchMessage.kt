/*
 * Returns a constant message saying an overlay's mode and view use different contexts.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.overlay

internal object ContextMismatchMessage : Function0<String> {
    override fun invoke(): String = "This overlay's mode and view are attached to different data capture contexts!"
}
