/*
 * Restarts focusing on the controller's current focus area. It uses single-shot focus when
 * focusMode is 1 and continuous focus for any other mode.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import camera.source.CameraController

internal class FocusAreaStarter(private val controller: CameraController) : () -> Unit {

    override fun invoke() {
        with(controller) {
            if (focusMode == 1) {
                startSingleShotFocusInArea(focusArea)
            } else {
                startContinuousFocusInArea(focusArea)
            }
        }
    }
}
