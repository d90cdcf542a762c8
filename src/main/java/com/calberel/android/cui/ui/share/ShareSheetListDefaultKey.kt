/*
 * Key function that maps every item to null, so list items fall back to position-based keys.
 */
package com.calberel.android.cui.ui.share

private object ShareSheetListDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
