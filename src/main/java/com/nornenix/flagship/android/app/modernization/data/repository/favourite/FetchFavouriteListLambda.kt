/*
 * Fetches the favourites list through shopApiService.getFavouriteList, using a region-filled URL
 * template from config and the repository's bypassKeys and headers.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.favourite

import com.nornenix.flagship.android.app.modernization.data.model.NativeFavouriteListResponse
import app.chatbot.ShopConfig
import app.cookies.ExceptFilter
import app.headers.CookieHeaderInterceptor
import network.LoginRequestConfig
import retrofit2.Response
import app.config2.ShopUtils

class FetchFavouriteListLambda(
    private val outer: FavouriteRepositoryImpl,
) {
    suspend operator fun invoke(): Response<NativeFavouriteListResponse> {
        return with(outer) {
            shopApiService.getFavouriteList(
                customUrl = String.format(
                    ShopUtils.getConfigValue("Favourite", "FavouriteItem_Orchestrastor_GetApi")!!,
                    if (ShopConfig.isRoi()) "ROI" else "UK"
                ),
                queryParams = emptyMap(),
                tag = LoginRequestConfig(
                    CookieHeaderInterceptor(bypassKeys, headers),
                    ExceptFilter(setOf("ApplicationGatewayAffinity", "incap_ses")),
                    ttl = 600L
                )
            )
        }
    }
}
