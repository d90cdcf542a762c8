package results

/**
 * Hears the outcome of a yes/no request; null when the request gave no answer.
 */
interface ResultListener {
    fun onResult(value: Boolean?)
}
