/*
 * Builds a home-view ad request and posts it to a URL assembled from two configuration lookups.
 * The call is wrapped in callApi, so the caller receives an ApiResult holding a list of AdMxModel.
 * The page, environment and event type are fixed values, and only a logged-in user adds a customer
 * id.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.criteo

import network.ApiResult
import network.LoginRequestConfig
import app.context.CookieHelper
import com.nornenix.flagship.android.app.ui.home.model.AdMxModel
import com.nornenix.flagship.android.app.ui.home.model.AdMxRequest
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.framework.modernization.data.api.util.callApi
import app.config2.ShopUtils
import cookies.CookieDefaults
import headers.HeaderDefaults
import app.network.api.AdAndDeviceApi

class CriteoAdMxRepositoryImpl(private val bootsAppApiService: AdAndDeviceApi) {
    suspend fun fetchCriteoAdMxData(isLoggedIn: Boolean): ApiResult<List<AdMxModel>> {
        val adMxRequest = AdMxRequest().apply {
            setPageId("viewHomeApiAndroid")
            setEnvironment("android")
            setEventType("viewHome")
            // A logged-out request carries no customer id at all; a logged-in one reads the stored
            // USER_UID and sends an empty string when none is saved.
            if (isLoggedIn) {
                setCustomerId(
                    PreferenceStore.getString(
                        CookieHelper.application,
                        "USER_UID",
                        ""
                    )
                )
            }
        }
        return callApi {
            // The base and the service path are joined with no separator, so any slash between
            // them must come from the configured values.
            val url = "${ShopUtils.lookupString(
                "HomeRedesign",
                "AppContentHomepageBase"
            )}${ShopUtils.lookupString(
                "HomeRedesign",
                "Criteo_Ad_Mx_Service_URI"
            )}"
            bootsAppApiService.postAdMx(
                url,
                emptyMap(),
                adMxRequest,
                LoginRequestConfig(
                    HeaderDefaults.headers,
                    CookieDefaults.cookies
                )
            )
        }
    }
}
