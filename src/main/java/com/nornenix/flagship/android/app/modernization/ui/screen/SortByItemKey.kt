/*
 * Turns an item-based key function into an index-based one.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

private class SortByItemKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
