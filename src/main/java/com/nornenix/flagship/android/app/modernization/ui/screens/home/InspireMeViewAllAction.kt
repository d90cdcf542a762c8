/*
 * Runs a home "view all" tap as a no-argument function. Action type 0 tracks the view, stores the
 * vaccination list in the shared view model and opens the view-all screen. Any other type first
 * looks for a SHOP holding page and launches it when one is found. Without one it opens the
 * inspire-me list, or raises the view model's prompt flag while offline.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.nornenix.flagship.android.R
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.modernization.utils.TabItemModel
import app.helper.AppHelper
import holding.HoldingPageLookup
import app.util2.AppUtils

class InspireMeViewAllAction(
    private val context: Context,
    private val viewModel: HomeViewModel,
    private val tabItem: TabItemModel,
    private val navController: NavController,
    private val actionType: Int
) : () -> Unit {

    override fun invoke() {
        when (actionType) {
            0 -> {
                // The context must be an Activity here, since these casts throw otherwise.
                AppUtils.trackPageView(context as Activity, "bootsapp.vaccsviewall", "healthcare")
                AppHelper.trackAdviceHomeIcon(context as Activity)
                // The view-all screen reads its list from selectedDataList, so the list is set
                // before navigating.
                viewModel.selectedDataList = (tabItem as TabItemModel.VaccinationService).originalVaccinationList
                navController.navigate("InspireMeViewAllScreen/" + context.getString(R.string.vaccination_services))
            }

            else -> {
                val index = HoldingPageLookup.getGarteRenIndex(
                    "SHOP",
                    PreferenceStore.getStringPreference(context, "HOLDING_PAGE_RESPONCES")
                )
                // Any index other than -1 launches that holding page in place of the view-all
                // screen.
                if (index != -1) {
                    LaunchIntentManager.launchGarteRen(context, Intent(), index)
                } else {
                    AppUtils.trackPageView(context as Activity, "bootsapp.inspiremeviewall", "shop")
                    if (!viewModel.isOnlineFlow.value) {
                        // While offline, nothing navigates and only the prompt flag is raised.
                        viewModel.loginPromptFlow.value = true
                    } else {
                        viewModel.selectedDataList = (tabItem as TabItemModel.InspireMe).originalInspireMeList
                        AppHelper.trackAdviceHomeIcon(context as Activity)
                        navController.navigate("InspireMeViewAllScreen/" + context.getString(R.string.inspire_me))
                    }
                }
            }
        }
    }
}
