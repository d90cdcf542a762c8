package com.nornenix.flagship.android.app.productgpt.ui

/**
 * Returns a null content type for every index in range.
 */
internal class ItemsIndexedContentTypeLambda(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // No content type is given; the item is still looked up so a bad index fails here.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
