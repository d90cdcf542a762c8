/*
 * Turns an item-based content-type function into an index-based one for the list.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

private class SortByItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
