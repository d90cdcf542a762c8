/*
 * Provides helpers for the offer details screen. They fetch details for the view model's current
 * offer and turn a details error into a dialog. They also leave the screen and log a screen view.
 * Both back handlers reset the view model's API state to Idle before navigating. They then either
 * navigate up or finish the hosting activity. Error dialogs created by handleApiStatus route their
 * dismissal through these back handlers, so closing an error also leaves the screen.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import apistatus.ApiStatus
import apistatus.DetailsErrorState
import apistatus.Idle
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.PageDataLayer
import com.veltatia.mobile.walgreen.ServiceStatusDialogs
import com.calberel.android.application.offers.modernization.presentation.viewmodel.OfferViewModel
import com.calberel.android.application.offers.utils.OfferAnalytics
import errorhandling.ActivationErrorHandler

internal fun loadOfferDetails(
    viewModel: OfferViewModel,
) {

    // A missing offer id becomes an empty string and is still fetched. Error suppression defaults
    // to false when no offer is selected.
    val offerId = viewModel.offerId.value ?: ""
    viewModel.fetchOfferDetails(offerId, viewModel.selectedOffer.value?.shouldSuppressError() ?: false)
}

internal suspend fun collectActivityEvents(
    viewModel: OfferViewModel,
    activity: Activity
) {
    viewModel.activityEvents.collect { taggStarTask ->
    }
}

internal fun handleApiStatus(
    apiStatus: State<ApiStatus>,
    showProgressIndicator: MutableState<Boolean>,
    activity: Activity?,
    viewModel: OfferViewModel,
    navController: NavHostController
) {
    // Only DetailsErrorState is handled; any other status leaves the progress indicator and the UI
    // as they are.
    when (val status = apiStatus.value) {
        is DetailsErrorState -> {
            // The spinner is hidden before the activity check, so it stops even when no dialog can
            // be shown.
            MainScreenUtils.updateProgressIndicator(showProgressIndicator, false)
            val serviceStatus = status.response.serviceStatus

            val offerActivationError = status.response
            activity?.let {
                // A service-status error shows the service dialog, and its callback runs
                // handleBackPress. Any other error shows the activation error dialog, which leaves
                // through handleTopBackPress.
                if (ActivationErrorHandler.isServiceStatusError(offerActivationError)) {
                    ServiceStatusDialogs.showServiceStatusDialog(
                        serviceStatus, activity
                    ) { handleBackPress(viewModel, navController) }

                } else {
                    ActivationErrorHandler.showActivationError(
                        offerActivationError,
                        activity,
                        true,
                        {
                            handleTopBackPress(
                                viewModel,
                                navController
                            )
                        }
                    )
                }
            }

        }
    }
}

internal fun handleBackPress(
    viewModel: OfferViewModel,
    controller: NavHostController,
) {

    // Clearing the status first means a later handleApiStatus pass finds no error to show again.
    viewModel.apiState.value = Idle
    val current = controller.currentDestination?.route
    val hasBackStack = controller.previousBackStackEntry != null

    // String?.equals treats null as unequal, so a null route with a back stack still navigates up.
    // Only the "offer_home" route or an empty back stack finishes the activity, and nothing
    // happens if the controller's context is not an Activity.
    if (!current.equals("offer_home")
        && hasBackStack
    ) {
        controller.navigateUp()
    } else {
        (controller.context as? Activity)?.finish()
    }
}


/**
 * Same steps as handleBackPress; it is passed as the close action of the activation error dialog.
 */
internal fun handleTopBackPress(viewModel: OfferViewModel, controller: NavHostController) {
    viewModel.apiState.value = Idle
    val current = controller.currentDestination?.route
    val hasBackStack = controller.previousBackStackEntry != null

    if (!current.equals("offer_home")
        && hasBackStack
    ) {
        controller.navigateUp()
    } else {
        (controller.context as? Activity)?.finish()
    }
}

internal fun trackOfferDetailsScreenView(
    context: Context,
) {
    // The same page id feeds both the page data layer and the screen name.
    val pageId = "App_OfferDetails_new"

    // --- Build Page Data Layer ---
    val mPageDataLayer = PageDataLayer().apply {
        setPage_id(pageId)
        setIgnorePreviousPageId(true)
        addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
    }

    // --- Tracking Properties ---
    val trackingData: MutableMap<String, Any> = mutableMapOf(
        "event_label" to "screen_view",
    )

    OfferAnalytics.trackingProvider
    // The screen name is recorded before the page data, and that page data is sent with the
    // event_label "screen_view".
    OfferAnalytics.trackScreenName(context, pageId)

    // --- Track Operation ---
    OfferAnalytics.trackPageData(
        OfferAnalytics.trackingProvider,
        context,
        mPageDataLayer,
        trackingData
    )
}
