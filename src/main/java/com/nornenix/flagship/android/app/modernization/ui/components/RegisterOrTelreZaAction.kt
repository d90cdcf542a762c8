/*
 * Runs one of two home screen actions, chosen by the public constructor that built the instance:
 * context first gives kind 0, view model first gives kind 1. Kind 0 handles a register tap by
 * checking, in order, for a SHOP holding page, then the view model's online flag, and otherwise
 * tracks the tap and opens registration. Kind 1 clears the view model message, then opens
 * onboarding, the offer tutorial once, or the offer list.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.utils.OfferUtils as OfferCardUtils
import com.calberel.android.application.utils.TrackingUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import app.common2.AppHelper
import app.context.CookieHelper
import holding.HoldingPageLookup as GarteRenLookup
import app.util2.AppUtils

// kind=0 → register from home: holding page, register prompt, or registration
// kind=1 → advantage card offers navigation
class RegisterOrTelreZaAction private constructor(
    private val kind: Int,
    private val context: Context,
    private val homeViewModel: HomeViewModel
) : () -> Unit {

    /**
     * The two constructors differ only in argument order, so swapping the arguments at a call site
     * silently selects the other action.
     */
    constructor(context: Context, homeViewModel: HomeViewModel) : this(0, context, homeViewModel)
    constructor(homeViewModel: HomeViewModel, context: Context) : this(1, context, homeViewModel)

    override fun invoke() {
        val context = this.context
        val homeViewModel = this.homeViewModel
        when (kind) {
            0 -> {
                // -1 means the stored responses hold no SHOP holding page; any other value is the
                // index passed to openGarteRen.
                val register = GarteRenLookup.indexOf(
                    "SHOP",
                    PreferenceStore.getString(CookieHelper.application, "HOLDING_PAGE_RESPONCES")
                )
                when {
                    register != -1 -> {
                        val intent = Intent()
                        intent.putExtra("HEADER_TEXT", context.getString(R.string.register_button_text))
                        LaunchIntentManager.launchGarteRen(context, intent, register)
                    }
                    // The value of isOnlineFlow is cast to Boolean. When it is false,
                    // loginPromptFlow is set to true and no navigation happens.
                    !(homeViewModel.isOnlineFlow.value as Boolean) -> {
                        homeViewModel.loginPromptFlow.value = true
                    }
                    else -> {
                        val str = context.getString(R.string.adobeTagsForRegisterFromHome)
                        (context as Activity).application
                        AppHelper.defaultText
                        TrackingUtils.trackEvent(str, null, null, null)
                        AppUtils.openTelreZa(context, false)
                    }
                }
            }
            else -> {
                homeViewModel.setMessage("")
                val intent = Intent()
                val accountNumber = OfferCardUtils.getUserTelreZaNumber()
                // When no account number is stored, the intent carries flow value 15 and goes to
                // the advantage card onboarding route.
                if (accountNumber.length == 0) {
                    intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 15)
                    LaunchIntentManager.navigateWithConfig(context, context.getString(R.string.route_advantage_card_on_boarding), intent)
                } else {
                    // The tutorial flag is written before navigating, so the tutorial route opens
                    // only on the first visit and later visits go to the offer list. The tutorial
                    // intent carries no flow extra.
                    if (!PreferenceStore.getBoolean(context, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", false)) {
                        PreferenceStore.putBoolean(context, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true)
                        LaunchIntentManager.navigateWithConfig(context, context.getString(R.string.route_myoffer_tutorial_activity), intent)
                    } else {
                        intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 15)
                        LaunchIntentManager.navigateWithConfig(context, context.getString(R.string.route_offer_list_activity), intent)
                    }
                }
            }
        }
    }
}
