package com.dorberel.djinni

/**
 * The outcome of a call: a value ([g]) or an error ([e]). Its handlers map what a call hands back
 * to an outcome.
 */
class Outcome private constructor(
    @JvmField val value: Any?,
    @JvmField val isError: Boolean
) {

    /** Maps a failure to an outcome. */
    interface ErrorHandler {
        fun apply(obj: Any?): Any?
    }

    /** Maps a result to an outcome. */
    interface ResultHandler {
        fun apply(obj: Any?): Any?
    }

    companion object {
        /** An error outcome holding the given error. */
        @JvmStatic
        fun e(error: Any?): Outcome = Outcome(error, true)

        /** A value outcome holding the given value. */
        @JvmStatic
        fun g(value: Any?): Outcome = Outcome(value, false)
    }
}
