package app.text

/**
 * Formats an exception for a message that MiscHelpers.appendException puts after its own text:
 * the exception's class name and, when it has one, its message.
 */
object ExceptionFormatter {
    @JvmStatic
    fun format(e: Exception): String = e.toString()
}
