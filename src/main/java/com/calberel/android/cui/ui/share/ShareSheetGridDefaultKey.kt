/*
 * Key function that maps every grid item to null, so items fall back to position-based keys.
 */
package com.calberel.android.cui.ui.share

private object ShareSheetGridDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
