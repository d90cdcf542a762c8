package sdk.scanning.engine.common.feedback.model

import sdk.scanning.engine.common.time.TimeInterval

/**
 * A vibration pattern: the segments play one after another, in the order they were added.
 */
class Vibration {
    private val segments = mutableListOf<TimeInterval>()

    fun addSegment(segment: TimeInterval) {
        segments.add(segment)
    }
}
