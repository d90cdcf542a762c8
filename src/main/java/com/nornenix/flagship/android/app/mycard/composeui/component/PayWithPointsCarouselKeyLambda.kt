/*
 * Turns a two-argument key function into a per-index key lookup over a fixed item list.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

class PayWithPointsCarouselKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
