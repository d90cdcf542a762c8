/*
 * Fetches the basket item count from the URL configured under Shop/Basket_Count, sending no body
 * and an empty query map.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.basket

import app.config2.ShopUtils
import com.nornenix.flagship.android.app.modernization.data.model.BasketItemCountResponse
import app.cookies.ExceptFilter
import app.headers.CookieHeaderInterceptor
import network.LoginRequestConfig
import retrofit2.Response
import app.chatbot.ShopConfig
import app.binding.ImageUrlResolver

/**
 * Unlike add, delete and update, the HoldingBypass value here comes from ShopConfig through
 * overrideHeadersValues, not from the repository's headers.
 */
internal suspend fun BasketRepository.basketCountRequest(): Response<BasketItemCountResponse> {
    // ShopConfig is read again on each call and its value goes through toSafeString before
    // becoming the header override; the ExceptFilter names the same two cookies as the other
    // basket calls, and a missing Basket_Count entry throws at the !!.
    return shopApiService.getBasketItemCount(
        customUrl = ShopUtils.lookupString(
            "Shop",
            "Basket_Count"
        )!!,
        queryParams = mapOf<String, String>(),
        tag = LoginRequestConfig(
            CookieHeaderInterceptor(
                setOf("HoldingBypass"),
                overrideHeadersValues = mapOf(
                    "HoldingBypass" to
                            ImageUrlResolver.toSafeString(ShopConfig.getHoldingBypassAdaptiveValue())
                )
            ),
            ExceptFilter(setOf("ApplicationGatewayAffinity", "incap_ses")))

    )
}
