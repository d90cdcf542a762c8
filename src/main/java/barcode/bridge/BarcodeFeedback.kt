package barcode.bridge

import com.belritra.datacapture.core.internal.sdk.capture.NativeFeedback
import capturefeedback.FeedbackHolder
import feedback.CaptureFeedback
import media.SoundPlayer
import media.SoundPlayerTask

/**
 * Each callback posts a SoundPlayerTask to the shared SoundPlayer handler instead of acting on the
 * caller's thread; the three differ only in the integer passed.
 */
class BarcodeFeedback(val feedbackOwner: FeedbackHolder) : NativeFeedback() {
    /**
     * Emits the feedback.
     */
    override fun emit() {
        // Throws if the holder's feedback isn't a CaptureFeedback.
        val feedbackSource = (feedbackOwner.feedback as CaptureFeedback).player
        SoundPlayer.handler.post(SoundPlayerTask(feedbackSource, 0))
    }

    /**
     * Called when loading resources.
     */
    override fun onLoadResources() {
        val feedbackSource = (feedbackOwner.feedback as CaptureFeedback).player
        SoundPlayer.handler.post(SoundPlayerTask(feedbackSource, 2))
    }

    /**
     * Called when freeing resources.
     */
    override fun onFreeResources() {
        val feedbackSource = (feedbackOwner.feedback as CaptureFeedback).player
        SoundPlayer.handler.post(SoundPlayerTask(feedbackSource, 1))
    }
}
