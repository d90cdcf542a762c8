/*
 * Failed outcome: onFailure runs its callback at once, then returns this for chaining.
 */
package com.solraren.android.api.csq

internal object UnsafeRunFailure : UnsafeRunResult() {
    override fun onFailure(callback: () -> Unit): UnsafeRunResult {
        callback()
        return this
    }
}
