/*
 * Handles a tap on a promotion banner and can be passed wherever a () -> Unit click handler is
 * expected. A user who is offline is prompted to log in. Otherwise the tap is tracked as a page
 * view, and the banner then either opens the default shop destination or hands its CTA to the
 * carousel action handler.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.app.Activity
import android.content.Context
import app.util2.AppUtils
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.calberel.android.modernization.data.model.HomePromotionBannerDataModel

class PromoBannerClickAction(
    private val homeViewModel: HomeViewModel,
    private val context: Context,
    private val index: Int,
    private val banner: HomePromotionBannerDataModel,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // index is zero-based, so it is shifted for the tracking name: index 0 in mode 0 gives
            // "bootsapp.banner1image". Any mode other than 0 tracks a CTA tap.
            0 -> handleClick("bootsapp.banner${index + 1}image")
            else -> handleClick("bootsapp.banner${index + 1}CTA")
        }
    }

    private fun handleClick(trackingName: String) {
        // Offline taps only raise the login prompt; they are not tracked and do not navigate.
        if (homeViewModel.isOnlineFlow.value.not()) {
            homeViewModel.loginPromptFlow.value = true
            return
        }
        // context must be an Activity, otherwise this cast throws.
        val activity = context as Activity
        AppUtils.trackPageView(
            activity,
            trackingName,
            "shop"
        )
        // A ctaLink equal to the promo_default string takes the default destination; any other
        // link is passed on with the banner's title and type.
        if (banner.ctaLink == context.getString(R.string.promo_default)) {
            context.openShopCepOrGarteRen()
        } else {
            app.navigation2.AppUtils.handleCarouselAction(
                homeViewModel,
                context,
                banner.title,
                banner.ctaType,
                banner.ctaLink,
                "mobile-app-content/models/promo-carousel"
            )
        }
    }
}
