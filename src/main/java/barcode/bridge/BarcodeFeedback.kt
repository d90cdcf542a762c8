package barcode.bridge

import com.belritra.datacapture.core.internal.sdk.capture.NativeFeedback
import id.CaptureState
import feedback.FeedbackHolder
import playback.CaptureHandler
import playback.CaptureTask

/**
 * Each callback posts a CaptureTask to the shared CaptureHandler handler instead of acting on the
 * caller's thread; the three differ only in the integer passed.
 */
class BarcodeFeedback(val feedbackOwner: FeedbackHolder) : NativeFeedback() {
    /**
     * Emits the feedback.
     */
    override fun emit() {
        // Throws if the holder's state isn't a CaptureState.
        val feedbackSource = (feedbackOwner.state as CaptureState).captureHandler
        CaptureHandler.handler.post(CaptureTask(feedbackSource, 0))
    }

    /**
     * Called when loading resources.
     */
    override fun onLoadResources() {
        val feedbackSource = (feedbackOwner.state as CaptureState).captureHandler
        CaptureHandler.handler.post(CaptureTask(feedbackSource, 2))
    }

    /**
     * Called when freeing resources.
     */
    override fun onFreeResources() {
        val feedbackSource = (feedbackOwner.state as CaptureState).captureHandler
        CaptureHandler.handler.post(CaptureTask(feedbackSource, 1))
    }
}
