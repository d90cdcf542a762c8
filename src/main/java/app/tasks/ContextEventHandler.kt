package app.tasks

import app.scanner.framesource.FrameSource
import barcode.bridge.BarcodeCaptureWrapper
import status.CaptureStatus

/**
 * A capture mode's listener on the controller it is attached to; [kind] tells whose. Kind 2 is a
 * barcode capture's: when the controller's frame source changes, the capture's battery saving is
 * applied to the new camera. The other events need nothing from it.
 */
class ContextEventHandler(private val owner: Any, private val kind: Int) : DataCaptureContextListener {

    override fun onFrameSourceChanged(task: DataCaptureController, data: FrameSource?) {
        when (kind) {
            2 -> {
                val capture = owner as BarcodeCaptureWrapper
                BarcodeCaptureWrapper.applyBatterySaving(task, capture.batterySaving.isEnabled())
            }
        }
    }

    override fun onModeAdded(task: DataCaptureController, data: CaptureModeWrapper) = Unit

    override fun onModeRemoved(task: DataCaptureController, data: CaptureModeWrapper) = Unit

    override fun onObservationStarted(task: DataCaptureController) = Unit

    override fun onObservationStopped(task: DataCaptureController) = Unit

    override fun onStatusChanged(task: DataCaptureController, data: CaptureStatus) = Unit
}
