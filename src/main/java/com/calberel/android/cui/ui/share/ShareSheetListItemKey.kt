/*
 * Turns an item-level key function into an index-level one by looking up items[index].
 */
package com.calberel.android.cui.ui.share

private class ShareSheetListItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
