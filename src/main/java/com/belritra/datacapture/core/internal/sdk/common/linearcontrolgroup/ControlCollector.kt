/*
 * Appends each control it is handed to the list it was given, so repeated invocations accumulate.
 */
package com.belritra.datacapture.core.internal.sdk.common.linearcontrolgroup

import app.camera.controls.ControlView

internal class ControlCollector(
    private val controls: ArrayList<ControlView>,
) : (ControlView) -> Unit {

    override fun invoke(control: ControlView) {
        controls.add(control)
    }
}
