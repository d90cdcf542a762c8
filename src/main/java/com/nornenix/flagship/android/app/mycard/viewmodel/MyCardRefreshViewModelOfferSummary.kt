/*
 * Loads the offer summary on the IO dispatcher and publishes it. On an error it publishes a
 * fallback summary and reports the error with analytics attributes. If no home-service hit time is
 * stored, the fallback is the default summary. Otherwise the fallback is built from the decoded
 * stored customer info. Timeouts are reported with code 408, and other failures take their status
 * code from the server message.
 */
package com.nornenix.flagship.android.app.mycard.viewmodel

import analytics.Analytics
import apiresult.ApiError
import apiresult.ApiLoading
import apiresult.ApiSuccess
import appcontext.OfferPrefsKeys
import com.nornenix.flagship.android.app.mycard.repository.MyCardRefreshRepositoryOldCoImpl
import com.google.gson.Gson
import com.calberel.android.application.model.AppUpgradeStore
import com.calberel.android.framework.modernization.data.api.util.ApiErrorUtils
import com.calberel.android.modernization.data.model.CustomerInfoModel
import featureflags.FeatureFlags
import jsonutils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import offersummary.OfferSummaryFactory
import store.ViewedOffersStore

internal suspend fun MyCardRefreshViewModel.runOfferSummary(isForceUpdate: Boolean) {
    val result = withContext(Dispatchers.IO) {
        (repositoryHolder.repository as MyCardRefreshRepositoryOldCoImpl)
            .getOfferSummary(isForceUpdate)
    }
    when (result) {
        is ApiSuccess -> {
            summaryLoading.value = false
            offerSummary.postValue(result.data)
            setLoading(false)
        }
        is ApiError -> {
            val iLSContextWrapper = OfferPrefsKeys.appContext
            // An empty stored hit time means the stored customer info is never read, and the
            // default summary is published straight away.
            if (ViewedOffersStore.isNullOrEmpty(AppUpgradeStore.getString(iLSContextWrapper, "appHomeServiceHitTime"))) {
                offerSummary.postValue(OfferSummaryFactory.createDefault())
            } else {
                // Fall back to the stored customer info; an unusable record gives the default summary
                val iLSContext = JsonUtils.decode(ViewedOffersStore.getCustomerInfo(OfferPrefsKeys.appContext))
                try {
                    val cim = Gson().fromJson(iLSContext, CustomerInfoModel::class.java)
                    // A record with none of points, pointsVal or clstUpd counts as unusable.
                    // Throwing here reaches the same catch as a Gson parse failure.
                    if (cim == null || (cim.points == null && cim.pointsVal == null && cim.clstUpd == null)) {
                        throw Exception()
                    }
                    offerSummary.postValue(OfferSummaryFactory.fromCustomerInfo(cim))
                } catch (e: Exception) {
                    offerSummary.postValue(OfferSummaryFactory.createDefault())
                }
            }
            val str = FeatureFlags.isEnabled()
            val apiErrorResult = result as ApiError
            // A timeout gives MYCARD_GETOFFER_API_TIMEOUT_ERROR with 408. Any other error gives
            // MYCARD_GETOFFER_API_ERROR with the code parsed from serverMessage.
            val isTimeout = ApiErrorUtils.isTimeout(apiErrorResult)
            val errorCode: String
            val codeVal: Int
            if (isTimeout) {
                errorCode = "MYCARD_GETOFFER_API_TIMEOUT_ERROR"
                codeVal = 408
            } else {
                codeVal = JsonUtils.toStatusCode(apiErrorResult.serverMessage)
                errorCode = "MYCARD_GETOFFER_API_ERROR"
            }
            setLoading(false)
            val codeStr = codeVal.toString()
            val dsc = apiErrorResult.dsc
            // Analytics gets dsc when present, otherwise the error's message as text, along with
            // the flag value read earlier.
            val customKeys = Analytics.getCommonAttributeDigitalOffer(codeStr, dsc ?: apiErrorResult.error.message.toString(), "", "", str, true)
            showError(errorCode, apiErrorResult, customKeys)
        }
        is ApiLoading -> setLoading(true)
        else -> setLoading(false)
    }
}
