/*
 * Resets the zoom button whenever the observed frame source reports STARTING: the controller's
 * state goes back to PassThroughReducer and its icon is redrawn. Frame and data callbacks need no
 * action, so they return Unit.
 */
package app.camera.controls

import com.belritra.datacapture.core.source.FrameSourceState
import app.scanner.framesource.CameraSourceAdapter
import app.scanner.framesource.FrameSource
import app.scanner.framesource.FrameSourceListener

/**
 * A [FrameSourceListener] that triggers the reset of the [zoomButtonController] when the frame source starts.
 */
internal class FrameSourceStateListener(
    private val zoomButtonController: ZoomButtonController,
) : FrameSourceListener {
    override fun onStateChanged(frameSource: FrameSource, newState: FrameSourceState) {
        // Only STARTING triggers the reset; STANDBY, ON and other states leave the zoom state as
        // it is.
        if (newState == FrameSourceState.STARTING) {
            zoomButtonController.state = PassThroughReducer
            zoomButtonController.updateZoomIcon()
        }
    }

    override fun onFrameReceived(frameSource: CameraSourceAdapter) = Unit

    override fun onFrameDropped(frameSource: CameraSourceAdapter) = Unit

    override fun onDataChanged(frameSource: FrameSource, frameData: com.belritra.datacapture.core.data.a_2) = Unit
}
