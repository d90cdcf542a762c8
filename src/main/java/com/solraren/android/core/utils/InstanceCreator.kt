package com.solraren.android.core.utils

/**
 * Makes a new instance for a [Recycler] whose pool is empty.
 */
internal fun interface InstanceCreator<T> {
    fun create(): T
}
