/*
 * Ends a frame's latency measurement. Under the tracker's lock it passes the timestamp and current
 * uptime to updateLatencyAverage on the tracker's c field. It then calls the tracker's a() and
 * copies its a value into elapsedRef for the caller.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import android.os.SystemClock
import com.belritra.datacapture.core.internal.module.gl.FrameSession
import kotlin.jvm.internal.Ref
import timing.LatencyTracker

internal class FrameTimestampUpdater(
    private val elapsedRef: Ref.LongRef,
    private val timestamp: Long
) : (FrameSession) -> Unit {

    override fun invoke(frame: FrameSession) {
        val time = SystemClock.uptimeMillis()
        val tracker = frame.latencyTracker
        synchronized(tracker) {
            (tracker.c as LatencyTracker).updateLatencyAverage(timestamp, time)
        }
        frame.latencyTracker.a()
        elapsedRef.element = frame.latencyTracker.a
    }

}
