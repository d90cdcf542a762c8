/*
 * Keeps spare RecyclerWrapper objects in a singly linked stack threaded through their next fields:
 * recycle pushes onto head, and obtain pops head or creates a new wrapper when empty.
 */
package com.solraren.android.core.utils

internal class RecyclerWrapperQueue<T>() {
    private var head: RecyclerWrapper<T>? = null

    fun obtain(): RecyclerWrapper<T> {
        val wrapper = head
        return if (wrapper == null) {
            RecyclerWrapper()
        } else
            wrapper.apply {
                head = next
            }
    }

    fun recycle(objectToRecycle: RecyclerWrapper<T>) {
        objectToRecycle.apply {
            next = head
        }
        head = objectToRecycle
    }

    override fun toString(): String {
        return "RecyclerWrapperQueue{head=$head}"
    }
}
