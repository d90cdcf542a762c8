package com.belritra.datacapture.core.internal.sdk.common.linearcontrolgroup

import scanner.capture.core.ui.widget.control.Control

// Appends each control passed to it to the given list.
class ControlListAdder(
    private val controls: MutableList<Control>
) : (Control) -> Unit {

    override fun invoke(control: Control) {
        // Appends even duplicates, so list order follows call order.
        controls.add(control)
    }
}
