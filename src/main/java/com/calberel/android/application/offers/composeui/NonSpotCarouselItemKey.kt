/*
 * Turns a key lambda that takes an index and an item into a callback that takes only the index,
 * looking the item up in the list.
 */
package com.calberel.android.application.offers.composeui

/**
 * Item key callback. Forwards to [key] lambda.
 */
class NonSpotCarouselItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
