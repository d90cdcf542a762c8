/*
 * Accepts an index into the item list and always returns null; an out-of-range index still throws.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

class PayWithPointsCarouselItemLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
