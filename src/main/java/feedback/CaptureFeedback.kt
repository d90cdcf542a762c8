package feedback

import id.FeedbackSource
import id.ItemId
import media.SoundPlayer

/**
 * A capture feedback: an optional vibration and an optional sound (a raw resource id). Its player
 * loads, plays and frees the sound; either part may be null, and then that part does nothing.
 */
class CaptureFeedback(
    @JvmField val vibration: FeedbackSource?,
    @JvmField val sound: ItemId?,
) {
    @JvmField
    val player = SoundPlayer(vibration, sound)
}
