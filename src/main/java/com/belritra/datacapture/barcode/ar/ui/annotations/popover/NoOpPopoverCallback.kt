package com.belritra.datacapture.barcode.ar.ui.annotations.popover

/**
 * Callback that does nothing.
 */
internal object NoOpPopoverCallback : () -> Unit {
    /**
     * Stateless singleton; calling it has no side effects and returns Unit.
     */
    override fun invoke() {
    }
}
