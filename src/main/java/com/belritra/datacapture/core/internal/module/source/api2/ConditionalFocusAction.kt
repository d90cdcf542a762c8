/*
 * Finishes a focus request. When enabled, it runs the controller's focus check and gives the
 * boolean outcome to PromiseResultHandlerB. Otherwise it fails the promise at once with setError.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise
import camera.source.CameraController

internal class ConditionalFocusAction(
    private val enabled: Boolean,
    private val controller: CameraController,
    private val promise: NativeWrappedPromise
) : () -> Unit {

    override fun invoke() {
        if (enabled) {
            controller.runFocusCheck(PromiseResultHandlerB(promise))
        } else {
            promise.setError()
        }
    }

}
