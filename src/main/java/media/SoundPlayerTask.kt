package media

/**
 * One step of a feedback player, posted to SoundPlayer.handler: kind 0 plays the feedback, 1 frees
 * its sound and 2 loads it. A null player does nothing.
 */
class SoundPlayerTask(
    private val player: SoundPlayer?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val player = player ?: return
        when (kind) {
            0 -> player.play()
            1 -> player.release()
            2 -> player.load()
        }
    }
}
