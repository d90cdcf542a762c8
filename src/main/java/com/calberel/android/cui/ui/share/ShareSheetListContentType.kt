/*
 * Index-level content type lookup that applies the item-level contentType function to
 * items[index].
 */
package com.calberel.android.cui.ui.share

private class ShareSheetListContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
