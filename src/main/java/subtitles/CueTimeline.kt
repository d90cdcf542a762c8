package subtitles

/**
 * A timed list of cues: the events are indexed in time order, and [getItemsAt] gives the items
 * that show at a time in microseconds.
 */
interface CueTimeline {
    fun getNextEventIndex(timeUs: Long): Int

    fun getEventCount(): Int

    fun getEventTime(index: Int): Long

    fun getItemsAt(timeUs: Long): List<Any?>
}
