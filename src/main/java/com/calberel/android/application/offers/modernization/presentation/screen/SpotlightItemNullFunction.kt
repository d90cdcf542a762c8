/*
 * Returns null for every index, yet the list lookup before it still throws on an index out of
 * range.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

/** Content type lambda for itemsIndexed: reads the item at the index and gives no content type. */
class SpotlightItemNullFunction(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
