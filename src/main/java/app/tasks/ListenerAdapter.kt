package app.tasks

import com.belritra.datacapture.core.internal.module.source.NativeFrameSource
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContextListener
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode

/**
 * Registered by a controller with its native context: each native event is handed to [listener]
 * in the controller's terms (the controller, its frame source, the wrapper of the mode).
 */
class ListenerAdapter(
    private val listener: DataCaptureContextListener,
    private val controller: DataCaptureController,
) : NativeDataCaptureContextListener() {

    override fun onFrameSourceChanged(context: NativeDataCaptureContext, source: NativeFrameSource?) =
        listener.onFrameSourceChanged(controller, controller.frameSource)

    override fun onModeAdded(context: NativeDataCaptureContext, mode: NativeDataCaptureMode) {
        wrapperOf(mode)?.let { listener.onModeAdded(controller, it) }
    }

    override fun onModeRemoved(context: NativeDataCaptureContext, mode: NativeDataCaptureMode) {
        wrapperOf(mode)?.let { listener.onModeRemoved(controller, it) }
    }

    override fun onObservationStarted(context: NativeDataCaptureContext) =
        listener.onObservationStarted(controller)

    override fun onObservationStopped(context: NativeDataCaptureContext) =
        listener.onObservationStopped(controller)

    // A native mode that the controller does not hold has no wrapper and is not reported.
    private fun wrapperOf(mode: NativeDataCaptureMode): CaptureModeWrapper? =
        synchronized(controller.lock) { controller.modes.firstOrNull { it.nativeMode == mode } }
}
