/*
 * Sets the quantity of one basket line: the part number and quantity go into a single orderItem
 * body sent through updateBasketItem.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.basket

import app.config2.ShopUtils
import com.nornenix.flagship.android.app.modernization.data.model.BasketModifyRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.BasketModifyResponseModel
import com.nornenix.flagship.android.app.modernization.data.model.OrderItem
import app.cookies.ExceptFilter
import app.headers.CookieHeaderInterceptor
import network.LoginRequestConfig
import retrofit2.Response

internal suspend fun BasketRepository.updateItemToBasketRequest(partNumber: String,quantity: Int): Response<BasketModifyResponseModel> {
    // Unlike the add body, this holds one orderItem rather than a list, and quantity is passed on
    // unchecked.
    val modifyRequest = BasketModifyRequestModel(
        orderItem = OrderItem(
            partNumber = partNumber,
            quantity = quantity
        )
    )
    // Reuses the Add_to_Bag URL key and the same tag as add; only the service method and body
    // differ from addItemToBasketRequest.
    return shopApiService.updateBasketItem(
        customUrl = ShopUtils.lookupString(
            "Shop",
            "Add_to_Bag"
        )!!,
        body = modifyRequest,
        queryParams = mapOf<String, String>(),
        tag = LoginRequestConfig(CookieHeaderInterceptor(setOf("HoldingBypass"), headers), ExceptFilter(setOf("ApplicationGatewayAffinity", "incap_ses")))


    )
}
