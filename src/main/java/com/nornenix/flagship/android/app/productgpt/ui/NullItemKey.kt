/*
 * Key function that returns null for every index; reading items[index] still fails for
 * out-of-range indexes.
 */
package com.nornenix.flagship.android.app.productgpt.ui

class NullItemKey(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
