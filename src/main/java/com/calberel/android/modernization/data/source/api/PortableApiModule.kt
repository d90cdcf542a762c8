/*
 * Builds the Retrofit-backed PortableApiService from a supplied Retrofit instance.
 */
package com.calberel.android.modernization.data.source.api

import retrofit2.Retrofit

object PortableApiModule {

    fun provideApiService(retrofit: Retrofit): PortableApiService {
        return retrofit.create(PortableApiService::class.java)
    }
}
