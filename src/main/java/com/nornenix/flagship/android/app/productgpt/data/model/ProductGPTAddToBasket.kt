/*
 * Closed set of add-to-basket states: idle, loading, or success.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

sealed class ProductGPTAddToBasket {
    data object Idle : ProductGPTAddToBasket()
    data object Loading : ProductGPTAddToBasket()
    /**
     * Only success carries data: the basket response plus a non-null image URL and name.
     */
    data class SuccessState(
        val data: BasketModifyResponseModel,
        val imageUrl: String,
        val name: String
    ) : ProductGPTAddToBasket()
}
