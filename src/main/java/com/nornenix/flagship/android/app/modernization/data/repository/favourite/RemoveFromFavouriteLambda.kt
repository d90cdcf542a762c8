/*
 * Deletes one favourite entry. The FavouriteItem_DeleteApi template from config is filled with the
 * region code, externalIdentifier and productId. The result goes to shopApiService.deleteFavourite
 * with the repository's cookie and header config, and the Response is returned as is.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.favourite

import com.nornenix.flagship.android.app.modernization.data.model.AddToFavouriteResponseModel
import app.chatbot.ShopConfig
import app.cookies.ExceptFilter
import app.headers.CookieHeaderInterceptor
import network.LoginRequestConfig
import retrofit2.Response
import app.config2.ShopUtils

class RemoveFromFavouriteLambda(
    private val outer: FavouriteRepositoryImpl,
    private val externalIdentifier: String,
    private val productId: String,
) {
    suspend operator fun invoke(): Response<AddToFavouriteResponseModel> {
        return with(outer) {
            val options = LoginRequestConfig(
                CookieHeaderInterceptor(bypassKeys, headers),
                ExceptFilter(setOf("ApplicationGatewayAffinity", "incap_ses"))
            )
            shopApiService.deleteFavourite(
                customUrl = ShopUtils.getConfigValue("Favourite", "FavouriteItem_DeleteApi")!!.let { input ->
                    String.format(
                        input, if (ShopConfig.isRoi()) "ROI" else "UK", externalIdentifier, productId
                    )
                },
                queryParams = emptyMap(),
                tag = options
            )
        }
    }
}
