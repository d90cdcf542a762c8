/*
 * Turns a tap on the home screen into navigation. An instance is built with a mode, a primary
 * flag, a target and a context, and it implements () -> Unit, so it can be passed wherever a
 * no-argument click callback is expected. Each invoke reads the mode to pick a branch, then reads
 * the primary flag to pick one of two actions inside it. Modes 0 and 1 treat the target as the
 * home view model and read its vaccination count to label analytics; any other mode treats the
 * target as a page name. The inbox, profile and page-name paths cast the context to
 * AppCompatActivity.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import app.helper.AppHelper
import app.login3.LoginUtils
import app.navigation2.AppUtils

import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.ui.ProductGptHome
import com.nornenix.flagship.android.app.ui.home.activity.MyDetailsOptionsActivity
import com.nornenix.flagship.android.app.ui.inbox.activity.InboxMessagesLandingActivity
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager

import app.holding.GarteRenLookup
import app.util2.AppUtils.Companion.trackPageView

//UI Click listeners
//====================
class HomeClickAction(
    private val primaryAction: Boolean,
    private val target: Any?,
    private val context: Context,
    private val mode: Int
) : () -> Unit {

    /**
     * Defaults to mode 1 with the view model as target, so a tap opens Product GPT when
     * primaryAction is true and the inbox otherwise.
     */
    constructor(primaryAction: Boolean, context: Context, homeViewModel: HomeViewModel) :
            this(primaryAction, homeViewModel, context, 1)

    override fun invoke() {
        when (mode) {
            // Inbox when primaryAction is set, otherwise the profile / login page
            0 -> {
                // Throws ClassCastException if the target is not a HomeViewModel; the secondary
                // constructor always passes one.
                val homeViewModel = target as HomeViewModel
                val healthcare = "healthcare"
                // Used only for the analytics label: a count of 0 reports "shop", and any other
                // count, such as 3, reports "healthcare".
                val vaccinesCount = homeViewModel.vaccinationCount
                if (primaryAction) {
                    // While offline, no activity starts and nothing is tracked; the tap only sets
                    // the login prompt flow to true.
                    if (homeViewModel.isOnlineFlow.value.not()) homeViewModel.loginPromptFlow.value = true
                    else {
                        val messageIntent =
                            Intent(context, InboxMessagesLandingActivity::class.java)
                        messageIntent.putExtra("Is_From_DeepLink", "No")
                        // The timer is started just before the inbox activity is launched, and its
                        // result travels with the intent.
                        messageIntent.putExtra(
                            "BTT_TIMER",
                            AppUtils.startTimer("Ntv Inbox")
                        )
                        context.startActivity(messageIntent)
                        AppHelper.trackInbox(context as Activity)
                        trackPageView(
                            context as AppCompatActivity,
                            "bootsapp.inbox",
                            if (vaccinesCount.intValue == 0) "shop" else healthcare
                        )
                    }
                } else {
                    val activity = context as Activity
                    // The slide animation bundle is built for every non-primary tap, but only the
                    // details launch uses it; both login launches go through LaunchIntentManager
                    // without it.
                    val options = ActivityOptions.makeCustomAnimation(
                        activity as Context,
                        R.anim.right_to_center, R.anim.center_to_left
                    ).toBundle()
                    if (LoginUtils.isSessionValid()) {
                        val details = Intent(
                            activity as Context,
                            MyDetailsOptionsActivity::class.java
                        )
                        activity.startActivity(details, options)
                    } else {
                        // Looks up the LOGIN entry in the stored holding page responses; -1 means
                        // no entry, which selects the standard login below.
                        val resID: Int = GarteRenLookup.findPageIndex(
                            "LOGIN",
                            (PreferenceStore.getPreference(
                                activity as Context,
                                "HOLDING_PAGE_RESPONCES"
                            ))
                        )
                        if (resID != -1) {
                            val loginIntent = Intent()
                            loginIntent.putExtra(
                                "HEADER_TEXT",
                                activity.getString(R.string.hamburger_login)
                            )
                            LaunchIntentManager.launchGarteRen(activity, loginIntent, resID)
                        } else {
                            val loginIntent = Intent()
                            loginIntent.putExtra(LoginUtils.loginWindowFullSizeKey, true)
                            loginIntent.putExtra(LoginUtils.loginIsFromMyAccountUrlKey, true)
                            loginIntent.putExtra(LoginUtils.isFromHomeIconLoginFlowKey, true)
                            LaunchIntentManager.launchLoginOnce(
                                activity,
                                loginIntent
                            )
                        }
                    }
                    // Runs after every non-primary path, whether the details screen, the holding
                    // page or the login was opened.
                    trackPageView(
                        context as AppCompatActivity,
                        "bootsapp.myprofile",
                        if (vaccinesCount.intValue == 0) "shop" else healthcare
                    )
                }
            }
            // Product GPT when primaryAction is set, otherwise the inbox
            1 -> {
                val homeViewModel = target as HomeViewModel
                val vaccinesCount = homeViewModel.vaccinationCount
                if (primaryAction) {
                    // A count of 0 sends HomeShopTab as the page name, and any other count sends
                    // HomeHealthcareTab.
                    val gptIntent = Intent(context, ProductGptHome::class.java)
                    gptIntent.putExtra(
                        "pageName",
                        if (vaccinesCount.intValue == 0) "HomeShopTab" else "HomeHealthcareTab"
                    )
                    context.startActivity(gptIntent)
                } else {
                    // Same inbox launch and tracking as mode 0, but with no online check first.
                    val messageIntent =
                        Intent(context, InboxMessagesLandingActivity::class.java)
                    messageIntent.putExtra("Is_From_DeepLink", "No")
                    messageIntent.putExtra(
                        "BTT_TIMER",
                        AppUtils.startTimer("Ntv Inbox")
                    )
                    context.startActivity(messageIntent)
                    AppHelper.trackInbox(context as Activity)
                    trackPageView(
                        context as AppCompatActivity,
                        "bootsapp.inbox",
                        if (vaccinesCount.intValue == 0) "shop" else "healthcare"
                    )
                }
            }
            // Opens the page named by target
            else -> {
                // A non-primary tap does nothing in this mode.
                if (primaryAction) {
                    val pageIntent = Intent()
                    // The target is passed as the page name; null is allowed, while a non-String
                    // target throws.
                    pageIntent.putExtra("pageName", target as String?)
                    LaunchIntentManager.launchProductGptHome(context as AppCompatActivity, pageIntent)
                }
            }
        }
    }
}
