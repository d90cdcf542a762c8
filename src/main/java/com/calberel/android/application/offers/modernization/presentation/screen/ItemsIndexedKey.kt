/*
 * Adapts an index-and-item key function into an index-only key lookup over items.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

fun itemsIndexedKey(
    key: (index: Int, item: Any) -> Any,
    items: List<Any>
): (index: Int) -> Any =
    { index -> key(index, items[index]) }
