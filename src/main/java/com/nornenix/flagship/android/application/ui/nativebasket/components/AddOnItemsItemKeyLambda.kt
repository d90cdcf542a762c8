/*
 * Adapts an index-and-item key function to index-only by looking up items[index].
 */
package com.nornenix.flagship.android.application.ui.nativebasket.components

internal class AddOnItemsItemKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
