/*
 * Successful outcome: onFailure skips its callback and returns this unchanged.
 */
package com.solraren.android.api.csq

internal object UnsafeRunSuccess : UnsafeRunResult()
{
    // nothing failed, so the callback is not invoked
    override fun onFailure(callback: () -> Unit): UnsafeRunResult = this
}
