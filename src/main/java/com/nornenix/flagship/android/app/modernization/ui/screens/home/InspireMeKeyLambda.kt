/*
 * Turns a per-item key function into an index-based one by applying key to items[index].
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

class InspireMeKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        key(items[index])
}
