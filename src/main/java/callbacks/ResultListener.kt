package callbacks

/**
 * Hears the result of a finished task, whatever its type; null when the task gave none.
 */
interface ResultListener {
    fun onResult(result: Any?)
}
