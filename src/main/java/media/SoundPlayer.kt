package media

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import appcontext.AppContextHolder
import id.FeedbackSource
import id.ItemId

/**
 * Plays a capture feedback: vibrates and plays the sound. Its work runs on [handler], the main
 * thread, through SoundPlayerTask, so load, play and release never overlap.
 */
class SoundPlayer(
    @JvmField val vibration: FeedbackSource?,
    @JvmField val sound: ItemId?,
) {
    private var mediaPlayer: MediaPlayer? = null

    /** Loads the sound once; a later call keeps the loaded player. */
    fun load() {
        if (sound == null || mediaPlayer != null) return
        val context = AppContextHolder.application
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        mediaPlayer = MediaPlayer.create(context, sound.code, attributes, 0)
    }

    /** Vibrates and plays the sound from its start, loading it first if needed. */
    fun play() {
        vibration?.vibrate(AppContextHolder.application)
        if (sound == null) return
        load()
        mediaPlayer?.let { player ->
            if (player.isPlaying) player.pause()
            player.seekTo(0)
            player.start()
        }
    }

    /** Frees the loaded sound; a later play loads it again. */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        @JvmField
        val handler = Handler(Looper.getMainLooper())
    }
}
