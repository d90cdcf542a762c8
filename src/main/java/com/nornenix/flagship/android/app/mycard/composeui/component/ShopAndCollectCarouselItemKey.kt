/*
 * Adapts a two-argument key lambda into the index-only key function a lazy list expects, passing
 * it the row's state.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import androidx.compose.runtime.MutableState
import com.calberel.android.modernization.data.model.ProductModel

class ShopAndCollectCarouselItemKey(
    private val key: (index: Int, item: MutableState<ProductModel>) -> Any,
    private val items: List<MutableState<ProductModel>>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
