/*
 * Removes one basket line by part number through deleteBasketItem, with no body or query map.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.basket

import app.config2.ShopUtils
import com.nornenix.flagship.android.app.modernization.data.model.BasketModifyResponseModel
import app.cookies.ExceptFilter
import app.headers.CookieHeaderInterceptor
import network.LoginRequestConfig
import retrofit2.Response

internal suspend fun BasketRepository.deleteCartItemRequest(partNumber: String): Response<BasketModifyResponseModel> {
    // Delete_from_Bag is a format template; partNumber is substituted only where it has a matching
    // specifier.
    return shopApiService.deleteBasketItem(
        customUrl = String.format(
            ShopUtils.lookupString(
                "Shop",
                "Delete_from_Bag"
            )!!, partNumber
        ),
        tag = LoginRequestConfig(CookieHeaderInterceptor(setOf("HoldingBypass"), headers), ExceptFilter(setOf("ApplicationGatewayAffinity", "incap_ses")))

    )
}
