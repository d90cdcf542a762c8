/*
 * Adapts a FullscreenController to a no-argument function, so that calling it closes the
 * controller's window.
 */
package com.selviren.mobile.sdk.core.natives.fullscreen.separate

import fullscreen.FullscreenController

internal class SeparateFullscreenControllerCloseWindow(
    private val receiver: FullscreenController
) : () -> Unit {

    override fun invoke() {
        receiver.closeWindow()
    }
}
