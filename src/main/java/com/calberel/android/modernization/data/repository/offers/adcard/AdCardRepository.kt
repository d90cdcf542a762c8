/*
 * Contract for fetching the app home response for a session; the default empty storeNumber sends
 * no store filter.
 */
package com.calberel.android.modernization.data.repository.offers.adcard

import com.calberel.android.modernization.data.model.AppHomeResponseModel
import network.ApiResult

interface AdCardRepository {
    suspend fun fetchAppHome(sessionId: String, storeNumber: String = ""): ApiResult<AppHomeResponseModel?>
}
