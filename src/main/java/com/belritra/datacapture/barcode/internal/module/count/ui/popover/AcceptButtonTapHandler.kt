/*
 * Turns a popover accept-button tap into a no-argument callback that notifies the held
 * PopoverButtonListener.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.popover

import countpopover.PopoverButtonListener

internal class AcceptButtonTapHandler(
    private val buttonListener: PopoverButtonListener
) : () -> Unit {

    override fun invoke() {
        this.buttonListener.onAcceptButtonTapped()
    }
}
