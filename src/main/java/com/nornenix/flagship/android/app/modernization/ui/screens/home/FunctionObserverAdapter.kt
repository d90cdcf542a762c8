/*
 * Wraps a function as a LiveData Observer that hands each changed value to it, with equality and
 * hash taken from that function.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T>(
    private val function: (T?) -> Unit,
) : Observer<T?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate is equal to this one when the two
        // delegates are equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(o: T?) {
        function(o)
    }
}
