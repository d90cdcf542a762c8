package common

import com.google.android.exoplayer2.PlaybackException

/**
 * Told when playback fails.
 */
interface PlaybackErrorHandler {
    fun onPlaybackError(error: PlaybackException)
}
