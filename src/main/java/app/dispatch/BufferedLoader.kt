package app.dispatch

/**
 * A loader of media that buffers ahead of the play position. The positions are in microseconds;
 * Long.MIN_VALUE marks a loader that has ended. A composite over several loaders (TaggedDispatcher)
 * answers for the earliest of them.
 */
interface BufferedLoader {

    /** How far this loader has buffered, or Long.MIN_VALUE once it has ended. */
    fun getBufferedPositionUs(): Long

    /** Where the next load starts, or Long.MIN_VALUE when nothing is left to load. */
    fun getNextLoadPositionUs(): Long

    /** Loads the next chunk if one is due at positionUs; true when it made progress. */
    fun continueLoading(positionUs: Long): Boolean

    /** Lets the loader drop buffered media that it no longer needs at positionUs. */
    fun reevaluateBuffer(positionUs: Long)

    /** True while a load is in flight. */
    fun hasPending(): Boolean
}
