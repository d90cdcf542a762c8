/*
 * Returns a lambda that indexes items, then yields null for every index.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

inline fun ItemsIndexedContentType(items: List<Any?>): (index: Int) -> Any? = { index: Int -> items[index]; null }
