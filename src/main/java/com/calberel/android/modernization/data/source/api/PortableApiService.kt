/*
 * Declares one suspending GET call for homepage content that returns the raw Retrofit Response, so
 * callers can check the status code and a possibly null AEMElementRoot body.
 */
package com.calberel.android.modernization.data.source.api

import com.calberel.android.modernization.data.model.AEMElementRoot
import network.LoginRequestConfig
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

interface PortableApiService {
    @GET
    suspend fun getAppContentForHomepage(
        @Url customUrl: String,
        @HeaderMap headers: Map<String, String> = emptyMap(),
        @QueryMap queryParams: Map<String, String> = emptyMap(),
        @Tag requestConfig: LoginRequestConfig = LoginRequestConfig()
    ): Response<AEMElementRoot?>
}
