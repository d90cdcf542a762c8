/*
 * One function object does two jobs, chosen by variant. With 0, product is cast to ProductModel
 * and the input to LazyListScope, and one lazy-list item is added per offer. Otherwise the input
 * string is written into product, cast to MutableState<String>. Wrong types throw
 * ClassCastException at the casts.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.calberel.android.modernization.data.model.ProductModel

class OfferListBuilder(
    val product: Any,
    val variant: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (variant) {
            0 -> {
                val lazyScope = input as LazyListScope
                val product = product as ProductModel
                lazyScope.items(
                    product.offers.size,
                    key = null,
                    contentType = OfferItemContentType(product.offers),
                    itemContent = OfferItemBody(product.offers, product)
                )
            }
            else -> {
                val offer = input as String
                (product as MutableState<String>).value = offer
            }
        }
    }
}
