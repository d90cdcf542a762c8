/*
 * Wraps the basket endpoints of BasketFavouriteApi behind calls that need the user's session. Each
 * method runs its request through SessionManager.callApi with the login repository. It then
 * attaches an HTTP-error hook that passes the error details to ApiErrorTracker, and add, update
 * and delete also attach a success hook that hands data and code to the matching
 * BasketActionHandler kind. Because apply yields its receiver, the caller gets the ApiResult
 * unchanged after the hooks are registered.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.basket

import app.binding.ImageUrlResolver
import app.config2.ShopUtils
import app.network.api.BasketFavouriteApi
import network.ApiResult
import app.chatbot.ShopConfig
import com.nornenix.flagship.android.app.modernization.SessionManager
import com.nornenix.flagship.android.app.modernization.repository.LoginRepositoryImpl
import com.calberel.android.framework.modernization.data.api.util.onHttpError
import com.calberel.android.framework.modernization.data.api.util.onSuccess
import retrofit2.Response

class BasketRepository(internal val shopApiService: BasketFavouriteApi, private val loginRepository: LoginRepositoryImpl) {

    /**
     * Built once when the repository is constructed, so later changes to the shop or
     * holding-bypass config are not seen by this instance.
     */
    internal val headers =
        mapOf(
            "Boots-API-Key" to ImageUrlResolver.resolve(ShopUtils.get("Shop", "Authorization")),
            "HoldingBypass" to ImageUrlResolver.resolve(ShopConfig.getHoldingBypassAdaptiveValue())
        )

    suspend fun addItemToBasket(itemsPayload: String) : ApiResult<Any> =
        SessionManager.callApi(loginRepository) { addItemToBasketRequest(itemsPayload) as Response<Any> }.apply {
            onSuccess { data, code ->
                BasketActionHandler(0)(data, code)
            }
            // Tracker indices differ from handler kinds: add is 1, delete 2, update 3 and count 0,
            // while the handler uses 1 for delete and 2 for update.
            onHttpError { e, code, request, response ->
                ApiErrorTracker(1)(e as Throwable, code, request as String?, response as String?)
            }
        }

    suspend fun updateItemToBasket(itemsPayload: String, cartId: Int) : ApiResult<Any> =
        SessionManager.callApi(loginRepository) { updateItemToBasketRequest(itemsPayload, cartId) as Response<Any> }.apply {
            // Kind 2 reports success messages under UpdateBasket.
            onSuccess { data, code ->
                BasketActionHandler(2)(data, code)
            }
            onHttpError { e, code, request, response ->
                ApiErrorTracker(3)(e as Throwable, code, request as String?, response as String?)
            }
        }

    suspend fun deleteCartItem(cartId: String): ApiResult<Any> =
        SessionManager.callApi(loginRepository) { deleteCartItemRequest(cartId) as Response<Any> }.apply {
            // Kind 1 reports success messages under RemoveFromBasket.
            onSuccess { data, code ->
                BasketActionHandler(1)(data, code)
            }
            onHttpError { e, code, request, response ->
                ApiErrorTracker(2)(e as Throwable, code, request as String?, response as String?)
            }
        }

    /**
     * Only failures are tracked here; a successful count response gets no message check.
     */
    suspend fun getBasketCount(): ApiResult<Any> =
        SessionManager.callApi(loginRepository) { basketCountRequest() as Response<Any> }.apply {
            onHttpError { e, code, request, response ->
                ApiErrorTracker(0)(e as Throwable, code, request as String?, response as String?)
            }
        }
}
