/*
 * Supplies Home screen content in two ways that share no state. fetchAppContentForHome builds a
 * path and query parameters from remote config, calls the portable API service through callApi,
 * and attaches an HTTP-error handler to the result. fetchDefaultAppContentForHome reads a bundled
 * JSON asset chosen by build region and parses it with Gson on the injected dispatcher.
 */
package com.calberel.android.modernization.data.repository

import app.context.CookieHelper
import com.google.gson.Gson
import com.calberel.android.framework.modernization.data.api.util.callApi
import com.calberel.android.framework.modernization.data.api.util.onHttpError
import com.calberel.android.modernization.data.model.AEMElementRoot
import com.calberel.android.modernization.data.source.api.PortableApiService
import com.calberel.android.modernization.utils.trackNonFatalNewFramework
import config.RemoteConfig
import app.chatbot.ShopConfig
import app.delay.orEmpty
import app.headers.CookieHeaderInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.ApiResult
import network.LoginRequestConfig
import network.SuccessResult
import app.cookies.DefaultRequestOptions

/**
 * Repository for fetching app content data for the Home screen from AEM.
 */
class AppContentRepositoryImpl(
    private val portableApiService: PortableApiService,
    private val ioDispatcher: CoroutineDispatcher
) : AppContentRepository {

    /**
     * Loads the bundled default content JSON asset for the current region (ROI or UK).
     * Returns null if the asset cannot be read.
     */
    private fun loadJsonFromAsset(): String? {
        return try {
            // ROI builds read the ROI asset, and every other build reads the UK file.
            val fileName = if (ShopConfig.isRoiBuild()) {
                "home_roi_default_content.json"
            } else {
                "home_uk_default_content.json"
            }
            // use closes the reader even when readText throws.
            CookieHelper.application.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            // Any read failure, including a missing asset, is printed and turned into null instead
            // of being thrown.
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns the default AEM content for the Home screen from the bundled
     * asset, parsed on the IO dispatcher.
     */
    override suspend fun fetchDefaultAppContentForHome(): ApiResult<AEMElementRoot?> =
        withContext(ioDispatcher) {
            val json = loadJsonFromAsset()
            // A missing or unreadable asset still yields a success with code 200 and a null body,
            // so callers must check the payload, not the result type.
            json?.let { SuccessResult(Gson().fromJson(it, AEMElementRoot::class.java), 200) }
                ?: SuccessResult(null, 200)
        }

    /**
     * Fetches AEM homepage app content; HTTP errors are reported to Crashlytics.
     */
    override suspend fun fetchAppContentForHome(): ApiResult<AEMElementRoot?> {
        return callApi {
            // The base and homepage path values are joined with no separator, so any slash must
            // come from the config values themselves.
            val apiPath = RemoteConfig.get("HomeRedesign", "AppContentHomepageBase") +
                RemoteConfig.get("HomeRedesign", "AEM_HOMEPAGE_PATH")
            // Both query values are looked up on every call instead of being stored in this class.
            val queryParams: Map<String, String> = mapOf(
                "siteId" to RemoteConfig.get("HomeRedesign", "AEM_QUERY_STRING_SITE_ID"),
                "contentName" to RemoteConfig.get("HomeRedesign", "AEM_QUERY_STRING_CONTENT_NAME")
            )
            val loginRequestConfig = LoginRequestConfig(
                CookieHeaderInterceptor(setOf("Host", "siteId")),
                DefaultRequestOptions,
                2L
            )
            // This call's result becomes the value that callApi wraps and returns.
            portableApiService.getAppContentForHomepage(
                apiPath,
                queryParams = queryParams,
                requestConfig = loginRequestConfig
            )
        }.also {
            // Inside also, the handler only reports the error; the same result object is returned
            // to the caller unchanged.
            it.onHttpError { error, errorCode, operationTag, message ->
                trackNonFatalNewFramework(
                    errorCode,
                    "HOMEPAGE_REDESIGN_GET_APPCONTENT_API_ERROR",
                    "AppContentHome",
                    operationTag?.toString().orEmpty() + " :: " + message?.toString().orEmpty()
                )
            }
        }
    }
}
