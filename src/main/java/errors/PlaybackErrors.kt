package errors

import com.google.android.exoplayer2.PlaybackException

/**
 * The errors that a failed playback raises.
 */
object PlaybackErrors {
    /** The playback error as the exception to throw, with its error code name in the message. */
    @JvmStatic
    fun toException(error: PlaybackException): Throwable =
        IllegalStateException("Playback failed: " + error.errorCodeName, error)
}
