/*
 * Records the start of a frame's latency measurement. It stores the current uptime in milliseconds
 * under the frame's timestamp in startTimes of the objects in the tracker's c and d fields, each
 * cast to LatencyTracker. Both writes sit in one synchronized block on the tracker.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import android.os.SystemClock
import com.belritra.datacapture.core.internal.module.gl.FrameSession
import timing.LatencyTracker
import timing.Timestamp

internal class FrameTimestampRecorder(private val timestamp: Long) : (FrameSession) -> Unit {

    override fun invoke(frame: FrameSession) {
        val time = SystemClock.uptimeMillis()
        val tracker = frame.latencyTracker
        synchronized(tracker) {
            (tracker.c as LatencyTracker).startTimes.put(Timestamp(timestamp), time)
            (tracker.d as LatencyTracker).startTimes.put(Timestamp(timestamp), time)
        }
    }

}
