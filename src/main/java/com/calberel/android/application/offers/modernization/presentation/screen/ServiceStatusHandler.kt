/*
 * Decides how an offer summary failure is shown. It either raises the in-screen error view, or
 * hands the error to ActivationErrorHandler with a callback that leaves the screen.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus
import com.calberel.android.application.offers.transaction.response.adapter.OfferSummaryResponseAdapter
import offererrors.ActivationErrorHandler

internal fun handleServiceStatus(
    serviceStatus: ServiceStatus?,
    responseStatus: OfferSummaryResponseAdapter,
    activity: Activity,
    isShowOfferErrorView: MutableState<Boolean>,
    navController: NavHostController,
) {
    // False for a null serviceStatus, and for one whose errorCode and message are both null.
    val isNetworkLevelError = serviceStatus?.errorCode != null || serviceStatus?.message != null
    when {
        isNetworkLevelError && ActivationErrorHandler.isOfferError(responseStatus) -> {
            isShowOfferErrorView.value = true
        }
        else -> {
            // Net effect: the error view ends up shown in every case except a network-level error
            // that is not an offer error.
            isShowOfferErrorView.value = true
            if (isNetworkLevelError && !ActivationErrorHandler.isOfferError(responseStatus)) {
                isShowOfferErrorView.value = false
                // For that case the view is hidden, and the handler is told it is a network error;
                // its callback runs navigateBackOrFinish.
                ActivationErrorHandler.handle(
                    offerResponseStatusCode = responseStatus,
                    mActivity = activity,
                    isNetworkError = true,
                    callback = { navigateBackOrFinish(navController, activity) },
                )
            }
        }
    }
}
