package callback

/**
 * Receives a number that an operation produces.
 */
fun interface FloatCallback {
    fun onResult(value: Float)
}
