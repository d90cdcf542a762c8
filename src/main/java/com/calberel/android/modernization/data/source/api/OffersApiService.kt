package com.calberel.android.modernization.data.source.api

import com.calberel.android.modernization.data.model.AppHomeResponseModel
import network.LoginRequestConfig
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

interface OffersApiService {
    /**
     * customUrl sets the whole request path. A relative value resolves against the Retrofit base
     * URL. The tag (a plain LoginRequestConfig unless given) can be read from the request's tag.
     */
    @GET
    suspend fun getAppHome(@Url customUrl: String,
                           @HeaderMap headers: Map<String, String> = emptyMap(),
                           @QueryMap queryParams: Map<String, String> = emptyMap(),
                           @Tag requestConfig: LoginRequestConfig = LoginRequestConfig()
    ): Response<AppHomeResponseModel?>
}
