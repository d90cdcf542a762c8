/*
 * Shows web loading and fetches a token using a retry count from remote config. A non-empty token
 * is published with the web title for the gamification page. A null or empty token, or any
 * exception, emits the generic error, and loading always ends.
 */
package com.nornenix.flagship.android.app.mycard.viewmodel

import remoteconfig.RemoteConfig

internal suspend fun MyCardRefreshViewModel.navigateToGamificationWeb() {
    try {
        setWebLoading(true)
        // A missing or non-numeric config value leaves the retry count null.
        val retryCount = RemoteConfig.getValue("Gamification", "API_Retry_Count_CEP")?.toIntOrNull()
        val token = getValidToken(retryCount)
        if (token != null) {
            if (token.length > 0) {
                gamificationUrl.value = Pair(token, webTitle)
                setWebLoading(false)
            } else {
                errorEvents.emit(genericErrorMessage)
                setWebLoading(false)
            }
        } else {
            errorEvents.emit(genericErrorMessage)
            setWebLoading(false)
        }
    } catch (e: Exception) {
        errorEvents.emit(genericErrorMessage)
        setWebLoading(false)
    }
}
