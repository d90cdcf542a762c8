/*
 * A listener whose only effects are linking a capture mode to the controller when the mode is
 * added, and unlinking it when removed. Every other event is accepted and ignored.
 */
package app.tasks

import app.scanner.framesource.FrameSource
import status.CaptureStatus

class DefaultDataCaptureListener : DataCaptureContextListener {
    override fun onObservationStarted(dataCaptureContext: DataCaptureController) = Unit

    override fun onObservationStopped(dataCaptureContext: DataCaptureController) = Unit

    override fun onFrameSourceChanged(
        dataCaptureContext: DataCaptureController,
        frameSource: FrameSource?,
    ) = Unit

    override fun onModeAdded(
        dataCaptureContext: DataCaptureController,
        dataCaptureMode: CaptureModeWrapper,
    ) {
        dataCaptureMode.addToContext(dataCaptureContext)
    }

    override fun onModeRemoved(
        dataCaptureContext: DataCaptureController,
        dataCaptureMode: CaptureModeWrapper,
    ) {
        // Passing null detaches the mode, since the same method serves both directions.
        dataCaptureMode.addToContext(null)
    }

    override fun onStatusChanged(
        dataCaptureContext: DataCaptureController,
        contextStatus: CaptureStatus,
    ) = Unit
}
