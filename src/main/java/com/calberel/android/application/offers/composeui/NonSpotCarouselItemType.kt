/*
 * Supplies the per-index content type for the carousel's lazy list, and always answers null.
 */
package com.calberel.android.application.offers.composeui

/**
 * LazyListScope item-type callback that groups every NonSpot carousel item into
 * a single reuse pool, regardless of its element class or position.
 */
class NonSpotCarouselItemType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The looked-up value is discarded, but an index outside the list still throws here before
        // null is returned.
        items[index]
        return null
    }
}
