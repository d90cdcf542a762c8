package com.solraren.android.core.utils

/**
 * A link of a [Recycler]'s pool: one pooled instance and the next link.
 */
internal class RecyclerWrapper<T> {
    var value: T? = null
    var next: RecyclerWrapper<T>? = null
}
