/*
 * Takes a focus outcome and passes AppUtils.runIfNoValue a ConditionalFocusAction built from it.
 * That action either runs a focus check or fails the promise, and runIfNoValue decides whether it
 * runs.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import app.util.AppUtils
import camera.source.CameraController
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise

internal class FocusResultHandler(
    private val promise: NativeWrappedPromise,
    private val controller: CameraController
) : (Boolean) -> Unit {

    override fun invoke(focused: Boolean) {
        AppUtils.runIfNoValue(promise, ConditionalFocusAction(focused, controller, promise))
    }

}
