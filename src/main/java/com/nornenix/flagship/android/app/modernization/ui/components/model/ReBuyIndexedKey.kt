/*
 * Builds a lazy-list key by passing the index and its item to key.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

class ReBuyIndexedKey(
    val key: (Int, Any?) -> Any,
    val items: List<Any?>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
