/*
 * Builds the Retrofit-backed OffersApiService from a supplied Retrofit instance.
 */
package com.calberel.android.modernization.data.source.api

import retrofit2.Retrofit

object OfferApiModule {

    fun provideApiService(retrofit: Retrofit): OffersApiService {
        return retrofit.create(OffersApiService::class.java)
    }
}
