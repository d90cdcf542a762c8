package com.solraren.android.core.utils

/**
 * A pool of reusable instances: obtain takes the last recycled one, or makes one when the pool is
 * empty, and recycle puts one back. The links that hold them are reused through a
 * [RecyclerWrapperQueue].
 */
internal class Recycler<T> {

    private var pooled: RecyclerWrapper<T>? = null
    private val spareWrappers = RecyclerWrapperQueue<T>()

    @Synchronized
    fun obtain(creator: InstanceCreator<T>): T {
        val wrapper = pooled ?: return creator.create()
        pooled = wrapper.next
        @Suppress("UNCHECKED_CAST")
        val value = wrapper.value as T
        wrapper.value = null
        spareWrappers.recycle(wrapper)
        return value
    }

    @Synchronized
    fun recycle(item: T) {
        val wrapper = spareWrappers.obtain()
        wrapper.value = item
        wrapper.next = pooled
        pooled = wrapper
    }
}
