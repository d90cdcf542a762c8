/*
 * Opens a camera capture session once a SurfaceTexture becomes available. invoke only posts the
 * work to the given handler, so setup runs on that handler's thread rather than the caller's.
 * There the texture and render subscription are wrapped in a TextureHolder and stored on the
 * controller. A session is then opened with the controller's device, config, background handler
 * and a CaptureSessionCallback. If the device or handler is null, no session is opened.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import android.graphics.SurfaceTexture
import android.os.Handler
import camera.source.CameraOpenCallback
import camera.source.CancelListener
import camera.source.CameraSessionOpener
import camera.source.TextureHolder
import com.belritra.datacapture.core.internal.sdk.data.RenderSubscription
import session.CaptureSessionCallback

internal class SurfaceTextureCallback(
    private val handler: Handler,
    callback: CameraOpenCallback,
    private val renderSubscription: RenderSubscription
) : (SurfaceTexture) -> Unit {

    /**
     * The callback is stored as CancelListener and cast back to CameraOpenCallback in
     * openCameraOnSurface. The constructor's parameter type guarantees that cast holds.
     */
    private val callback: CancelListener = callback

    override fun invoke(surfaceTexture: SurfaceTexture) {
        handler.post {
            openCameraOnSurface(
                callback,
                renderSubscription,
                surfaceTexture
            )
        }
    }

    companion object {

        private fun openCameraOnSurface(
            callback: CancelListener,
            renderSubscription: RenderSubscription,
            surfaceTexture: SurfaceTexture
        ) {
            val textureHolder = TextureHolder(renderSubscription, surfaceTexture)
            with(callback as CameraOpenCallback) {
                // The holder is set before the null checks, so the controller keeps the new
                // surface even when no session can be opened yet.
                controller.surfaceHolder = textureHolder
                val cameraDevice = controller.cameraDevice
                val mainHandler = controller.backgroundHandler()
                if (cameraDevice != null && mainHandler != null) {
                    controller.consentStore?.o()
                    CameraSessionOpener.openSession(
                        mainHandler,
                        cameraDevice,
                        controller.config,
                        textureHolder,
                        imageConfig,
                        CaptureSessionCallback(frameListener, controller, textureHolder)
                    )
                }
            }
        }
    }
}
