package com.calberel.android.modernization.data.repository

import network.ApiResult

interface AppContentRepository {

    suspend fun fetchAppContentForHome(): ApiResult
    /**
     * Returns the bundled region-specific default content instead of calling the network.
     */
    suspend fun fetchDefaultAppContentForHome(): ApiResult
}
