/*
 * Wraps a SortBy callback as a function object that forwards each call unchanged.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

class ConsumerAdapter(private val callback: (SortBy) -> Unit) : (SortBy) -> Unit {
    override fun invoke(sortBy: SortBy) {
        callback(sortBy)
    }
}
