/*
 * Replaces a favourite entry. invoke sends a body with one FavoriteItemModel, built from
 * partNumber and productId, to shopApiService.putFavourite. The URL is made from the
 * FavouriteItem_PutApi template, the region code and externalIdentifier.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.favourite

import com.nornenix.flagship.android.app.modernization.data.model.AddToFavouriteRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.AddToFavouriteResponseModel
import com.nornenix.flagship.android.app.modernization.data.model.FavoriteItemModel
import app.chatbot.ShopConfig
import app.cookies.ExceptFilter
import app.headers.CookieHeaderInterceptor
import network.LoginRequestConfig
import retrofit2.Response
import app.config2.ShopUtils

class UpdateToFavouriteLambda(
    private val outer: FavouriteRepositoryImpl,
    private val externalIdentifier: String,
    private val partNumber: String,
    private val productId: String,
) {
    suspend operator fun invoke(): Response<AddToFavouriteResponseModel> {
        return with(outer) {
            // The request config is built the same way as for add and delete: the repository's
            // bypassKeys and headers plus the same ExceptFilter name set.
            val options = LoginRequestConfig(
                CookieHeaderInterceptor(bypassKeys, headers),
                ExceptFilter(setOf("ApplicationGatewayAffinity", "incap_ses"))
            )
            shopApiService.putFavourite(
                customUrl = ShopUtils.getConfigValue("Favourite", "FavouriteItem_PutApi")!!.let { input ->
                    String.format(input, if (ShopConfig.isRoi()) "ROI" else "UK", externalIdentifier)
                },
                body = AddToFavouriteRequestModel(arrayListOf(FavoriteItemModel(partNumber = partNumber, productId = productId))),
                queryParams = emptyMap(),
                tag = options
            )
        }
    }
}
