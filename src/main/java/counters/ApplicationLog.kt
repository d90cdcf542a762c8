package counters

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counters shared by the whole process. [client] numbers the tasks of the capture SDK's HTTPS
 * sessions: every session's task id generator (CompositeHandler mode 29) takes the same counter,
 * so ids stay unique across sessions.
 */
object ApplicationLog {
    @JvmField
    val client: Lazy<AtomicInteger> = lazy { AtomicInteger() }
}
