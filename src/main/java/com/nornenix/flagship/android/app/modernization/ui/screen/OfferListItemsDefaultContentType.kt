package com.nornenix.flagship.android.app.modernization.ui.screen

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Default content type of the offer list: no item has one.
class OfferListItemsDefaultContentType : Lambda<Void?>(1), Function1<Any?, Void?> {
    /**
     * Ignores the index it is given, so every item reports a null content type.
     */
    override fun invoke(p1: Any?): Void? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = OfferListItemsDefaultContentType()
    }
}
