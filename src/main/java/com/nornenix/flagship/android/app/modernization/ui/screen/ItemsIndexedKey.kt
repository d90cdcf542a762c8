/*
 * Adapts key to take only an index, looking up the matching item itself.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

inline fun ItemsIndexedKey(crossinline key: (index: Int, item: Any?) -> Any, items: List<Any?>): (index: Int) -> Any = { index: Int -> key(index, items[index]) }
