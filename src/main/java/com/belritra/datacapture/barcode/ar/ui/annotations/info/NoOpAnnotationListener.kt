package com.belritra.datacapture.barcode.ar.ui.annotations.info

/**
 * Callback that does nothing.
 */
internal object NoOpAnnotationListener : () -> Unit {
    /**
     * Behaves like NoOpAnnotationCallback but is a distinct type and instance.
     */
    override fun invoke() {
    }
}
