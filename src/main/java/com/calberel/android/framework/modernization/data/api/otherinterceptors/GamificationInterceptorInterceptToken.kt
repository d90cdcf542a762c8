/*
 * Reads a retry-count string from remote config and hands it to getValidToken, which returns the
 * token or null.
 */
package com.calberel.android.framework.modernization.data.api.otherinterceptors

import appstate.GamificationSetHolder
import config.RemoteConfig

internal suspend fun GamificationInterceptor.interceptRetryToken(): String? {
    GamificationSetHolder.items
    val apiRetryCount = RemoteConfig.string("Gamification", "API_Retry_Count_CEP")

    // A missing or non-numeric value, such as "3x", becomes null rather than throwing.
    return getValidToken(apiRetryCount?.toIntOrNull())
}
