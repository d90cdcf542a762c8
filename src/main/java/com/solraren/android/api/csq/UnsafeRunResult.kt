package com.solraren.android.api.csq

/**
 * The outcome of a guarded SDK call: success, or failure, whose callback onFailure runs.
 */
internal sealed class UnsafeRunResult {
    abstract fun onFailure(callback: () -> Unit): UnsafeRunResult
}
