/*
 * Shows a pending offer-activation error once for each new status value, choosing between a
 * service-status display and a general error, then asks the caller to clear the status.
 */
package com.calberel.android.application.offers.utils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.veltatia.mobile.walgreen.FontProvider
import com.calberel.android.application.offers.transaction.response.UpdateOfferStatusResponse
import errorhandling.ActivationErrorHandler

/**
 * Handles a pending activation error status and clears it once handled.
 *
 * @param activationErrorStatus Update status response to process.
 * @param activity Hosting activity used to show the error.
 * @param onClearError Callback to reset the error flow in the ViewModel once handled.
 */
@Composable
internal fun HandleActivationErrorStatus(
    activationErrorStatus: UpdateOfferStatusResponse?,
    activity: Activity?,
    onClearError: () -> Unit
) {
    // Keyed on the status, so the effect reruns only when the status value changes. A null status
    // does nothing.
    LaunchedEffect(activationErrorStatus) {
        activationErrorStatus?.let { status ->
            if (activity != null) {
                if (ActivationErrorHandler.isServiceStatusError(status)) {
                    FontProvider.showServiceStatus(activity, status.serviceStatus)
                } else {
                    ActivationErrorHandler.showError(status, activity)
                }
                // The clear call runs only when an activity was present, so with a null activity
                // the error stays pending.
                onClearError()
            }
        }
    }
}
