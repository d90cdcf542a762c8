/*
 * Reads items[index], throwing for an out-of-range index, and always returns null.
 */
package com.nornenix.flagship.android.application.ui.nativebasket.components

internal class AddOnItemsItemTypeLambda(
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
