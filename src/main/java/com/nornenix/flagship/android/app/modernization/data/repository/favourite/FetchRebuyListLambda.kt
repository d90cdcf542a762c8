/*
 * Loads the buy-again list for the signed-in user. invoke first reads a JWT from loginRepository.
 * Only when a usable token is present does it call shopApiService.getHomePageReBuyList, with a
 * region-filled URL and headers built around that token.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.favourite

import com.nornenix.flagship.android.app.modernization.data.model.HomePageReBuyListResponse
import app.chatbot.ShopConfig
import app.cookies.DefaultRequestOptions
import app.headers.CookieHeaderInterceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import network.LoginRequestConfig
import app.binding.ImageUrlResolver
import retrofit2.Response
import app.config2.ShopUtils

class FetchRebuyListLambda(
    private val outer: FavouriteRepositoryImpl,
) {
    suspend operator fun invoke(): Response<HomePageReBuyListResponse> {
        return with(outer) {
            val jwtToken = loginRepository.getJwtToken()
            // A token that is null, empty or the text "null" in any letter case counts as missing;
            // for example, "NULL" lowercases to "null" and is rejected.
            if (jwtToken == null || jwtToken.isEmpty() || jwtToken.lowercase() == "null") {

                // Because with is inline, this return leaves invoke at once with a 400 error
                // Response of JSON media type, and no network call is made.
                return Response.error(400, "No Network Error (or) Jwt token is null".toResponseBody("application/json".toMediaTypeOrNull()))

            }

            return@with shopApiService.getHomePageReBuyList(
                customUrl = String.format(
                    ShopUtils.getConfigValue("Rebuy", "BuyAgain_Orchestrastor_GetApi")!!,
                    if (ShopConfig.isRoi()) "ROI" else "UK"
                ),
                queryParams = emptyMap(),
                tag = LoginRequestConfig(
                    CookieHeaderInterceptor(
                        bypassKeys,
                        mapOf(
                            "x-usertoken" to jwtToken,
                            "HoldingBypass" to ImageUrlResolver.resolve(ShopConfig.getHoldingBypassAdaptiveValue())
                        )
                    ),
                    DefaultRequestOptions
                )
            ) ?: Response.error(200, "No Network Error (or) Jwt token is null".toResponseBody("application/json".toMediaTypeOrNull()))
        }
    }
}
