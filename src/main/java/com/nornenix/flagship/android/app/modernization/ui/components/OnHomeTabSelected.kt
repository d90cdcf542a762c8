/*
 * Records analytics when the home tab is selected, choosing the shop or healthcare page from the
 * view model's vaccination count. That count picks one screen name. The name goes to the feedback
 * form builder and to the page-name and screen-change calls. A matching page view and section are
 * then set on AppUtils.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.utils.FeedbackController
import app.util2.AppUtils

suspend fun onHomeTabSelected(
    context: Context,
    viewModel: HomeViewModel
) {
    // The context must be an AppCompatActivity; any other Context throws ClassCastException here.
    val activity = context as AppCompatActivity
    val vaccinationCount = viewModel.vaccinationCount.intValue
    val rootView = activity.window.decorView.rootView

    val screenName =
        if (vaccinationCount == 0) "HomeShopTab" else "HomeHealthcareTab"

    FeedbackController.buildPassiveForm(activity).apply {
        b_2 = screenName
        d = rootView
    }
        .p().apply {
            setPageName(screenName)
            onScreenChanged(screenName)
        }

    // Any nonzero count tracks the healthcare page and sets the healthcare section.
    if (vaccinationCount != 0) {
        AppUtils.trackPageView(activity, "bootsapp.healthcaretab", "bootsapp.healthcaretab")
        AppUtils.section = "healthcare"
    } else {
        AppUtils.trackPageView(activity, "bootsapp.shoptab", "bootsapp.shoptab")
        AppUtils.section = "shop"
    }
}
