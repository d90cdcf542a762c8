package com.nornenix.flagship.android.app.modernization.data.repository.basket

import app.binding.ImageUrlResolver
import app.config2.ShopUtils
import app.network.api.BasketFavouriteApi
import network.ApiResult
import app.settings.holdingBypassAdaptiveValue
import com.nornenix.flagship.android.app.modernization.SessionManager
import com.nornenix.flagship.android.app.modernization.repository.LoginRepositoryImpl
import com.calberel.android.framework.modernization.data.api.util.onHttpError
import com.calberel.android.framework.modernization.data.api.util.onSuccess

class BasketRepository(private val shopApiService: BasketFavouriteApi, private val loginRepository: LoginRepositoryImpl) {

    /**
     * Built once per repository, so every call from this instance sends the same header values.
     */
    private val headers =
        mapOf(
            "Boots-API-Key" to ImageUrlResolver.resolve(ShopUtils.get("Shop", "Authorization")),
            "HoldingBypass" to ImageUrlResolver.resolve(holdingBypassAdaptiveValue)
        )

    /**
     * The two handler families number their kinds separately: this call uses success kind 0 but
     * error kind 1.
     */
    suspend fun addItemToBasket(itemsPayload: String) : ApiResult<Any> =
        SessionManager.callApi(loginRepository) { shopApiService.addItemToBasketCall( headers,itemsPayload) }.apply {
            // The callbacks only observe the result; apply returns the same ApiResult to the
            // caller.
            onSuccess { data, code ->
                BasketActionHandler(0)(data, code)
            }
            onHttpError { code, msg ->
                BasketHttpErrorHandler(1)(code, msg)
            }
        }

    suspend fun updateItemToBasket(itemsPayload: String, cartId: Int) : ApiResult<Any> =
        SessionManager.callApi(loginRepository) { shopApiService.updateItemToBasketCall( headers,itemsPayload,cartId) }.apply {
            onSuccess { data, code ->
                BasketActionHandler(2)(data, code)
            }
            onHttpError { code, msg ->
                BasketHttpErrorHandler(3)(code, msg)
            }
        }

    /**
     * Success kind 1 reports under "RemoveFromBasket"; error kind 2 is used here.
     */
    suspend fun deleteCartItem(cartId: String): ApiResult<Any> =
        SessionManager.callApi(loginRepository) { shopApiService.deleteCartItemCall( headers,cartId) }.apply {
            onSuccess { data, code ->
                BasketActionHandler(1)(data, code)
            }
            onHttpError { code, msg ->
                BasketHttpErrorHandler(2)(code, msg)
            }
        }

    /**
     * No success callback is attached, so only HTTP errors trigger a handler.
     */
    suspend fun getBasketCount(): ApiResult<Any> =
        SessionManager.callApi(loginRepository) { shopApiService.getBasketCountCall(headers) }.apply {
            onHttpError { code, msg ->
                BasketHttpErrorHandler(0)(code, msg)
            }
        }
}
