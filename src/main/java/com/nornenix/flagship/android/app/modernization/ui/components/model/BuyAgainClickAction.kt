/*
 * Turns a home page click into navigation. When the view model's online flag is false, it sets the
 * login prompt flag instead of navigating. For modes other than 0, a holding page id for SHOP_CEP
 * is looked up first from the stored holding page responses. A found id launches that holding page
 * before any online check. Mode 0 and the default branch cast the context to Activity, so they
 * need an Activity context.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import app.offers.nav.ScreenNavigator
import holding.HoldingPageLookup as GarteRenLookup
import app.navigation2.AppUtils
import app.login.listeners.OneTrustIabHelper

/**
 * Click handler shared by home page sections; [mode] selects the action:
 * 0 opens the buy again list, 1 opens the shop landing page, any other value opens the [ScreenNavigator] screen.
 */
class BuyAgainClickAction(
    private val context: Context,
    private val homeViewModel: HomeViewModel,
    private val mode: Int
) : () -> Unit {

    /**
     * Takes its arguments in swapped order and fixes mode to 0, giving the buy again list
     * behaviour.
     */
    constructor(homeViewModel: HomeViewModel, context: Context) : this(context, homeViewModel, 0)

    override fun invoke() {
        when (mode) {
            0 -> {
                if (!homeViewModel.isOnlineFlow.value) {
                    homeViewModel.loginPromptFlow.value = true
                } else {
                    // The cast throws ClassCastException when context is not an Activity, so with
                    // a non-Activity context neither tracking nor the launch below happens.
                    CheckoutHelper.trackBuyAgainViewAll(context as Activity)
                    // The extras mark the list as a rebuy list rather than favourites and also
                    // carry the value returned by AppUtils.startTimer for the given label.
                    val bundle: Intent = Intent()
                    bundle.putExtra("Name", context.getString(R.string.hamburger_buy_again))
                    bundle.putExtra("isNativeFav", false)
                    bundle.putExtra("isNativeRebuy", true)
                    bundle.putExtra(
                        "BTT_TIMER",
                        AppUtils.startTimer("Ntv Buy Again HP ViewAll")
                    )
                    LaunchIntentManager.launchShopSearchListClearTop(context, bundle)
                }
            }
            1 -> {
                val garteRenId = GarteRenLookup.getGarteRenId(
                    "SHOP_CEP",
                    PreferenceStore.getStringPreference(context, "HOLDING_PAGE_RESPONCES")
                )
                // -1 means no SHOP_CEP holding page id was found. Any other id launches the
                // holding page even when offline, because the online check only runs in the else
                // branch.
                if (garteRenId != -1) {
                    LaunchIntentManager.launchGarteRen(
                        context,
                        Intent(),
                        garteRenId
                    )
                } else {
                    if (!homeViewModel.isOnlineFlow.value) {
                        this.homeViewModel.loginPromptFlow.value = true
                        // This return also skips the setSelectedIndex call, so the index stays
                        // unchanged when the login prompt is shown.
                        return
                    }
                    Intent(context, ShopLandingActivity::class.java).apply {
                        putExtra("ShopBrandTabShow", true)
                        putExtra("RetainSearchListPageOnBackPress", false)
                    }.also {
                        context.startActivity(it)
                    }
                    // Runs after startActivity, while the default branch below sets the same index
                    // before navigating.
                    OneTrustIabHelper.setSelectedIndex(2)
                }
            }
            else -> {
                val garteRenId = GarteRenLookup.getGarteRenId(
                    "SHOP_CEP",
                    PreferenceStore.getStringPreference(context, "HOLDING_PAGE_RESPONCES")
                )
                if (garteRenId != -1) {
                    LaunchIntentManager.launchGarteRen(
                        context,
                        Intent(),
                        garteRenId
                    )
                } else {
                    if (!homeViewModel.isOnlineFlow.value) {
                        this.homeViewModel.loginPromptFlow.value = true
                        return
                    }
                    OneTrustIabHelper.setSelectedIndex(2)
                    // The cast here fails for a non-Activity context only after the index above
                    // has already been set.
                    val activity = context as Activity
                    ScreenNavigator(activity).navigate(activity)
                }
            }
        }
    }
}
