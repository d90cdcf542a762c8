/*
 * Wraps the favourites and rebuy endpoints of BasketFavouriteApi in suspend calls that return an
 * ApiResult. Adding, fetching, removing and updating favourites go through SessionManager.callApi
 * with the login repository. Each of those builds a request lambda on the block's receiver and
 * invokes it at once. The header map and the set of bypass key names are built once for each
 * instance.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.favourite

import app.binding.ImageUrlResolver
import app.chatbot.ShopConfig
import app.json.JsonHelper
import network.ApiResult
import app.network.api.BasketFavouriteApi
import com.nornenix.flagship.android.app.modernization.SessionManager
import com.nornenix.flagship.android.app.modernization.repository.LoginRepositoryImpl
import com.calberel.android.framework.modernization.data.api.util.callApi
import com.calberel.android.framework.modernization.data.api.util.onHttpError
import com.calberel.android.framework.modernization.data.api.util.onSuccess
import retrofit2.Response

class FavouriteRepositoryImpl(
    internal val shopApiService: BasketFavouriteApi,
    internal val loginRepository: LoginRepositoryImpl
) {
    /**
     * Evaluated once at construction: the ShopConfig value goes through ImageUrlResolver and
     * becomes the sole entry under the key HoldingBypass.
     */
    internal val headers = ImageUrlResolver.resolve(ShopConfig.getHoldingBypassAdaptiveValue()).let { value ->
        JsonHelper.singleEntryMap("HoldingBypass", value)
    }

    internal val bypassKeys = setOf("channel", "siteId", "HoldingBypass")

    suspend fun addToFavourite(productId: String, itemType: String): ApiResult<*> {
        return SessionManager.callApi(loginRepository) {
            AddToFavouriteLambda(this, productId, itemType)() as Response<Any>
        }.onHttpError { _, _, _ ->
        }
    }

    suspend fun fetchFavouriteList(): ApiResult<*> {
        return SessionManager.callApi(loginRepository) {
            FetchFavouriteListLambda(this)() as Response<Any>
        }.onSuccess {
        }.onHttpError { _, _, _ ->
        }
    }

    suspend fun fetchRebuyList(): ApiResult<*> {
        // Unlike the favourite calls, this one is not routed through SessionManager with the login
        // repository.
        return callApi {
            FetchRebuyListLambda(this)()
        }.onHttpError { _, _, _ ->
        }
    }

    suspend fun removeFromFavourite(favouriteId: String, poId: String): ApiResult<*> {
        return SessionManager.callApi(loginRepository) {
            // Note the argument mapping: poId becomes externalIdentifier and favouriteId becomes
            // productId.
            RemoveFromFavouriteLambda(this, externalIdentifier = poId, productId = favouriteId)() as Response<Any>
        }.onHttpError { _, _, _ ->
        }
    }

    suspend fun updateToFavourite(
        productId: String,
        favouriteId: String,
        itemType: String,
    ): ApiResult<*> {
        return SessionManager.callApi(loginRepository) {
            // Maps itemType to externalIdentifier, productId to partNumber and favouriteId to
            // productId, so the favourite id and the product id must not be swapped.
            UpdateToFavouriteLambda(
                this,
                externalIdentifier = itemType,
                partNumber = productId,
                productId = favouriteId
            )() as Response<Any>
        }.onHttpError { _, _, _ ->
        }
    }
}
