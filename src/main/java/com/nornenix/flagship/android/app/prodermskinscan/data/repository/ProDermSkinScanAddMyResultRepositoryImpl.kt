/*
 * Fetches the scan result's magic link for a skin id as a cold flow that emits loading, then one
 * success or error. The URL is two configuration strings joined and formatted with the id. An
 * API-key header, built once when the repository is created, goes with every call.
 */
package com.nornenix.flagship.android.app.prodermskinscan.data.repository

import com.nornenix.flagship.android.app.prodermskinscan.data.model.MagicUrlResponse
import app.binding.ImageUrlResolver
import api.magicurl.MagicUrlService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.config2.ShopUtils as ConfigReader
import app.cookies.DefaultRequestOptions
import app.headers.CookieHeaderInterceptor
import network.ApiError
import network.ApiResult
import network.ApiResultLoading
import network.LoginRequestConfig
import network.SuccessResult
import retrofit2.HttpException
import java.io.IOException

class ProDermSkinScanAddMyResultRepositoryImpl(private val apiService: MagicUrlService) {

    private val headers = mapOf(
        "X-API-KEY" to ImageUrlResolver.resolve(
            ConfigReader.lookupString("Skincare", "ProdermScanResultXApiKeyValue")
        )
    )
    fun addMyResults(fitSkinId: String): Flow<ApiResult<MagicUrlResponse>> = flow {

        emit(ApiResultLoading)

        val endPoint =
            ConfigReader.lookupString(
                "Skincare",
                "ProdermScanResultEndPoint"
            )

        val formatUrl = ConfigReader.lookupString(
            "Boots",
            "Service_EndPoint_Proderm_Scan_Result_BaseUrl"
        ) + endPoint
        // The joined string must hold a format specifier for the id: if it ends in "/%s", id "42"
        // gives ".../42".
        val url = String.format(formatUrl, fitSkinId)

        val result: ApiResult<MagicUrlResponse> = try {
            val response = apiService.getMagicUrl(
                url,
                headers,
                LoginRequestConfig(
                    headerInterceptor = CookieHeaderInterceptor(listOf("X-API-KEY")),
                    options = DefaultRequestOptions
                )
            )

            // A null response or a blank link yields code -1, which sets an empty answer apart
            // from thrown failures (-2).
            if (!(response?.magicLink.isNullOrBlank())) {
                SuccessResult(data = response, code = 200)
            } else {
                ApiError(exception = Exception(), code = -1)
            }

        } catch (e: HttpException) {
            ApiError(exception = e, code = -2)
        } catch (e: IOException) {
            ApiError(exception = e, code = -2)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiError(exception = e, code = -2)
        }
        emit(result)
    }
}
