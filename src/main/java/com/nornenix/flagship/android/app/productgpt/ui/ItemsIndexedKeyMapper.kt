/*
 * Adapts an index-and-item key function to an index-only one by looking up the item.
 */
package com.nornenix.flagship.android.app.productgpt.ui

internal class ItemsIndexedKeyMapper(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
