package com.nornenix.flagship.android.app.modernization.ui.screen

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Maps an index of the offer list to the content type of the item at that index.
class OfferListItemsContentType(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toInt())
    }

    /**
     * The index must lie within items; the content type comes from the item, not the index.
     */
    fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
