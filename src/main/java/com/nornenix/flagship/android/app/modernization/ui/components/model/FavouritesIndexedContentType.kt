/*
 * Content-type lookup that returns null for every index; reading items[index] still throws for an
 * index out of range.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

class FavouritesIndexedContentType(
    val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
