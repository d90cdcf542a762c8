package com.belritra.datacapture.barcode.ar.ui.annotations.info

/**
 * Callback that does nothing.
 */
internal object NoOpAnnotationCallback : () -> Unit {
    /**
     * Stateless singleton; invoking it any number of times has no effect.
     */
    override fun invoke() {
    }
}
