/*
 * Posts one product to the shopper's favourites. invoke builds a LoginRequestConfig from the
 * repository's bypassKeys and headers. It fills a URL template read from config with the region
 * code and sends a body holding a single FavoriteItemModel to shopApiService.postFavourite. The
 * Response is returned unchanged.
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

class AddToFavouriteLambda(
    private val outer: FavouriteRepositoryImpl,
    private val partNumber: String,
    private val productId: String,
) {
    suspend operator fun invoke(): Response<AddToFavouriteResponseModel> {
        // with(outer) lets shopApiService, bypassKeys and headers resolve as members of the
        // FavouriteRepositoryImpl passed to the constructor.
        return with(outer) {
            val options = LoginRequestConfig(
                CookieHeaderInterceptor(bypassKeys, headers),
                ExceptFilter(setOf("ApplicationGatewayAffinity", "incap_ses"))
            )
            shopApiService.postFavourite(
                customUrl = String.format(
                    ShopUtils.getConfigValue("Favourite", "FavouriteItem_PostApi")!!,
                    if (ShopConfig.isRoi()) "ROI" else "UK"
                ),
                body = AddToFavouriteRequestModel(arrayListOf(FavoriteItemModel(partNumber = partNumber, productId = productId))),
                queryParams = emptyMap(),
                tag = options
            )
        }
    }
}
