/*
 * Wraps a single GET request for the gamification opportunity as a suspending function value the
 * repository can run. The endpoint comes from remote config and there are no query parameters. The
 * raw Retrofit response is returned without checking its status.
 */
package com.nornenix.flagship.android.app.mycard.repository

import com.nornenix.flagship.android.app.mycard.model.GamificationResponse
import config.RemoteConfig
import headers.RequestHeaders
import request.RequestOptions
import retrofit2.Response

/**
 * Request body used by [MyCardRefreshRepositoryOldCoImpl] to fetch the gamification opportunity.
 * It sends the fingerprint and holding-bypass headers with a timeout taken from the remote config.
 */
internal class GetGamificationOpportunityResponseLambda(
    private val repository: MyCardRefreshRepositoryOldCoImpl,
    private val fingerPrint: Long,
    private val holdingByPassVal: String,
) : suspend () -> Response<GamificationResponse> {

    /**
     * Both config values are read on every call, so a changed endpoint or timeout applies to the
     * next request. The fingerprint is sent as the decimal text of the Long, so 12345 becomes
     * "12345".
     */
    override suspend fun invoke(): Response<GamificationResponse> =
        repository.remoteService.get(
            RemoteConfig.get("TelreZa", "opportunity_gamification"),
            emptyMap(),
            RequestOptions(
                RequestHeaders(
                    emptySet(),
                    mapOf(
                        "X-AUTH-FINGERPRINT" to fingerPrint.toString(),
                        "HoldingBypass" to holdingByPassVal,
                    ),
                ),
                // Falls back to 30 when the value is missing or not a number
                timeout = (RemoteConfig.get("Gamification", "MyCardGetOpportunityTimeOut") ?: "30").toLongOrNull() ?: 30L,
            ),
        )

}
