package counters

/**
 * The step of the 3-D Secure transaction's rolling counters: a value built as two parts and a
 * correction, reduced to the counter's range.
 */
object CounterMath {
    /** (high - low - correction) modulo range: with high = (x or k) shl 1 and low = (x xor k) - 1, it is (x + k) % range. */
    @JvmStatic
    fun combine(high: Int, low: Int, correction: Int, range: Int): Int = (high - low - correction) % range
}
