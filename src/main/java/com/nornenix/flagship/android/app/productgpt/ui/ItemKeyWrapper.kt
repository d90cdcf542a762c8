/*
 * Adapts a two-argument key function to an index-only lookup by fetching items[index].
 */
package com.nornenix.flagship.android.app.productgpt.ui

class ItemKeyWrapper(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
