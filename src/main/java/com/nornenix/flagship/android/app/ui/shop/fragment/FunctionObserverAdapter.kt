/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, passing each onChanged value
 * straight to it.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T> : Observer<T>, FunctionAdapter {
    // 0 when wrapping a BrandListLambda, 1 for any other function
    @JvmField
    val mode: Int

    @JvmField
    val function: Function1<T, Unit?>

    /**
     * mode only records which constructor ran, and onChanged ignores it.
     */
    constructor(function: BrandListLambda) {
        mode = 0
        this.function = function
    }

    constructor(function: Function1<T, Unit?>) {
        mode = 1
        this.function = function
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    /**
     * Equality and hashCode follow the wrapped function, so a new wrapper around the same function
     * counts as the same observer as one made earlier.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && (other is FunctionAdapter) && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
