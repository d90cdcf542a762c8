/*
 * Fetches the app home response by building per-call headers, an optional store query parameter
 * and the full endpoint URL, then calling OffersApiService.getAppHome inside callApi, which yields
 * the ApiResult. The headers combine ShopConfig keys, the caller's sessionId, device info, the app
 * version and a fresh transaction id. A CookieHeaderInterceptor and an OnlyFilter, each built from
 * a fixed set of names, are wrapped in a LoginRequestConfig and passed along with the request.
 */
package com.calberel.android.modernization.data.repository.offers.adcard

import com.nornenix.flagship.android.baseservice.platform.network.request.BaseRequest
import com.calberel.android.framework.modernization.data.api.util.callApi
import com.calberel.android.modernization.data.model.AppHomeResponseModel
import com.calberel.android.modernization.data.source.api.OffersApiService
import app.config2.ShopUtils
import app.cookies.OnlyFilter
import app.headers.CookieHeaderInterceptor
import network.ApiResult
import network.LoginRequestConfig
import app.chatbot.ShopConfig
import app.context.CookieHelper
import app.common2.AppHelper
import java.security.SecureRandom

class AdCardRepositoryImpl(
    private val offersApiService: OffersApiService
) : AdCardRepository {

    override suspend fun fetchAppHome(
        sessionId: String,
        storeNumber: String
    ): ApiResult<AppHomeResponseModel?> {

        return callApi {
            val context = CookieHelper.application
            // TransId comes from SecureRandom().nextInt(2147483646), so it lies in 0..2147483645
            // and is new on every call.
            val headersMap: Map<String, String> = mapOf(
                "Host" to ShopConfig.getCheckoutBaseUrl(),
                "Authorization" to ShopConfig.authorizationKey,
                "X-Boots-M-Authorization" to sessionId,
                "X-Boots-DevInf" to BaseRequest.initializeDeviceInfo(),
                "X-Boots-AffId" to ShopConfig.affiliateIdKey,
                "X-Boots-TransId" to SecureRandom().nextInt(2147483646).toString(),
                "X-Boots-AppVer" to AppHelper.getAppVersionName(context)
            )
            // Stays empty unless storeNumber is non-empty, so a default call sends no storeNum.
            val queryParams = linkedMapOf<String, String>()
            if (storeNumber.isNotEmpty()) {
                queryParams.put("storeNum", storeNumber)
            }

            val strBaseURL =
                ShopUtils.lookupString("Boots", "Service_EndPoint_BaseURL")
            // The base URL and the AppHome URI are joined directly, with no separator added.
            val fullUrl = strBaseURL + ShopUtils.lookupString("AppHome", "AppHome_Service_URI")

            val interceptor = CookieHeaderInterceptor(
                setOf("Host", "siteId", "x-client-id", "channel", "HoldingBypass"),
                headersMap
            )
            val interceptorRequest = OnlyFilter(
                setOf(
                    "ApplicationGatewayAffinity",
                    "incap_ses_",
                    "nlbi_"
                )
            )
            val requestConfig = LoginRequestConfig(
                interceptor, interceptorRequest
            )

            offersApiService.getAppHome(fullUrl, queryParams = queryParams, requestConfig = requestConfig)
        }
    }
}
