/*
 * Wraps an (index, item) key function as an index-only one, reading the item from items.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

private class ShopSearchItemKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
