/*
 * Builds a store search URL from two configuration strings and the device's coordinates, then
 * calls the store API inside callApi and returns its ApiResult. The request carries a header
 * interceptor, built from a set of allowed header names plus defaultHeaders, and a cookie filter
 * with its own set of names, both bundled into one LoginRequestConfig.
 */
package com.calberel.android.application.modernization.data.repository.storelocator

import android.content.Context
import android.location.Location
import com.calberel.android.application.modernization.data.model.StoreListResponseModel
import com.calberel.android.framework.modernization.data.api.util.callApi
import com.calberel.android.framework.modernization.data.api.util.onHttpError
import com.calberel.android.framework.modernization.data.api.util.onSuccess
import store.StoreApiService
import app.config2.ShopUtils
import app.cookies.OnlyFilter
import app.headers.CookieHeaderInterceptor
import network.ApiResult
import network.LoginRequestConfig
import app.chatbot.ShopConfig

class StoreLocatorRepositoryImpl(
    private val context: Context,
    private val storeApiService: StoreApiService
) {

    /**
     * Initialized once per instance, so the Host and Authorization values come from ShopConfig as
     * it stands when the repository is created.
     */
    private val defaultHeaders = mapOf(
        "Host" to ShopConfig.getCheckoutBaseUrl(),
        "Authorization" to ShopConfig.authorizationKey
    )

    suspend fun fetchStoreList(location: Location): ApiResult<StoreListResponseModel> {
        val configChoice1 = ShopUtils.lookupString("Boots", "Service_EndPoint_BaseURL")
        val configChoice2 = ShopUtils.lookupString("StoreLocator", "StoreSearch_LatLng_Service_URI")
        // The joined strings act as a format pattern: latitude fills its first placeholder and
        // longitude the second.
        val url = "$configChoice1$configChoice2".format(location.latitude , location.longitude)
        // Only these headers and cookies are sent with the store search request
        val headers = CookieHeaderInterceptor(setOf("Host", "siteId", "channel","x-client-id","HoldingBypass"),defaultHeaders)
        val cookieStore = OnlyFilter(setOf("ApplicationGatewayAffinity", "ApplicationGatewayAffinityCORS", "nlbi", "incap"))
        val loginRequestConfig = LoginRequestConfig(headers, cookieStore)

        return callApi {
            // Both map arguments are empty, so only the url and loginRequestConfig vary from call
            // to call.
            storeApiService.getStores(url =url,emptyMap(),emptyMap(), loginRequestConfig)
        }.onSuccess {
        }.onHttpError {
        }
    }
}
