package time

import kotlin.time.Duration

/**
 * A span of time, such as a scan pause, a scan timeout or an HTTPS request's timeout; equal when
 * the durations are equal.
 */
data class TimeSpan(val duration: Duration)
