/*
 * Builds the add-to-basket call: one part number becomes a one-entry order list with quantity 1,
 * sent through shopApiService.addBasketItem to the URL configured under Shop/Add_to_Bag.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.basket

import app.config2.ShopUtils
import com.nornenix.flagship.android.app.modernization.data.model.BasketAddItemRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.BasketModifyResponseModel
import com.nornenix.flagship.android.app.modernization.data.model.OrderItem
import app.cookies.ExceptFilter
import app.headers.CookieHeaderInterceptor
import network.LoginRequestConfig
import retrofit2.Response

/**
 * Each call adds exactly one unit; updateItemToBasketRequest is the call that sends a chosen
 * quantity.
 */
internal suspend fun BasketRepository.addItemToBasketRequest(partNumber: String): Response<BasketModifyResponseModel> {
    val loginRequest = BasketAddItemRequestModel(
        orderItems = arrayListOf(
            OrderItem(
                partNumber = partNumber,
                quantity = 1
            )
        )
    )
    // lookupString is force-unwrapped, so a missing Add_to_Bag entry throws NullPointerException
    // before any request is built.
    return shopApiService.addBasketItem(
        customUrl = ShopUtils.lookupString(
            "Shop",
            "Add_to_Bag"
        )!!,
        body = loginRequest,
        queryParams = mapOf<String, String>(),
        tag = LoginRequestConfig(CookieHeaderInterceptor(setOf("HoldingBypass"), headers), ExceptFilter(setOf("ApplicationGatewayAffinity", "incap_ses")))


    )
}
