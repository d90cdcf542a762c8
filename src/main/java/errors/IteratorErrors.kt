package errors

/**
 * The errors that a walk over a collection raises.
 */
object IteratorErrors {
    /** The iterator still holds an element where none was expected; the error names it. */
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): Throwable =
        IllegalStateException("Unexpected element: " + iterator.next())
}
