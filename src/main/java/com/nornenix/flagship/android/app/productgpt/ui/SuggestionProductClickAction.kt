/*
 * Handles a click on a suggested product by adding it to the basket. It does this only when the
 * captured suggestion has both an imageUrl and a name. Note that the image and name come from the
 * captured suggestion, while the sku comes from the product passed in at click time.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import android.content.Context

import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel

class SuggestionProductClickAction(
    private val suggestion: GptSuggestionProducts,
    private val viewModel: ProductGptViewModel,
    private val context: Context,
    private val index: Int
) : Function1<GptSuggestionProducts, kotlin.Unit> {
    override fun invoke(product: GptSuggestionProducts) {
        val url = suggestion.imageUrl
        if (url != null) {
            val name = suggestion.name
            if (name != null) {
                val skuString = product.sku.toString()
                // The index captured at construction is passed through unchanged to
                // addItemToBasket.
                viewModel.addItemToBasket(context, product, index, skuString, url, name)
            }
        }
    }
}
