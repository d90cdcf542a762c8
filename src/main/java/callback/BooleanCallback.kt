package callback

/**
 * Receives the result of an operation that succeeds or not.
 */
fun interface BooleanCallback {
    fun onResult(result: Boolean)
}
