package com.nornenix.flagship.android.app.modernization.ui.screen

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Maps an index of the offer list to the key of the item at that index.
class OfferListItemsKey(
    private val key: Function1<Any, Any?>,
    private val items: List<Any>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The index arrives boxed as Any; anything other than a Number throws ClassCastException.
        return invoke((p1 as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
