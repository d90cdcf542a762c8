package com.nornenix.flagship.android.app.modernization

import androidx.lifecycle.Observer
import androidx.room.e_2
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that passes each value on to [function]. It is equal to any other observer
 * that adapts the same function.
 */
class FunctionObserver(val function: e_2) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of the same function compare equal, whichever FunctionAdapter observer class
     * wraps it.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    /**
     * Hashes by the function to stay consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
