/*
 * Gives every carousel row the same null content type; the lookup first makes an out-of-range
 * index throw.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import androidx.compose.runtime.MutableState
import com.calberel.android.modernization.data.model.ProductModel

class ShopAndCollectCarouselItemContentType(
    private val items: List<MutableState<ProductModel>>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
