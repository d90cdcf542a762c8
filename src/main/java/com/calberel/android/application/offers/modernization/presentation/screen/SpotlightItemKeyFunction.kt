/*
 * Adapts a two-argument key function into an index-only lambda by looking up the item; an
 * out-of-range index throws.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

/** Key lambda for itemsIndexed: maps an index to the key of the item at that index. */
class SpotlightItemKeyFunction(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
