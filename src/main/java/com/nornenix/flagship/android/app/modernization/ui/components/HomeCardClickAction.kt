/*
 * Turns a home card tap into navigation. Each instance holds a context and a kind code, and every
 * invoke call runs the flow for that code by launching an activity, a holding page or a route.
 * Kinds 0 to 3 act and return Unit. Any other kind does nothing except hand back a Compose state
 * holding the common error text, so callers must check the result type. The one-argument
 * constructor fixes kind 0.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.model.openFavourites
import com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity
import com.nornenix.flagship.android.app.utils.ShopUtils
import app.helper.AppHelper
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity
import com.calberel.android.application.offers.utils.OfferUtils as OfferCardUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import app.context.CookieHelper
import app.holding.GarteRenLookup
import app.login3.LoginUtils
import scanner.ScannerSource

// kind selects the action; context is the only captured value.
// kind=0 → advantage card offers entry (holding page or onboarding)
// kind=1 → prescription ordering, login first when signed out
// kind=2 → favourites flow
// kind=3 → scanner from the home screen
// else → state holding the common error message
class HomeCardClickAction(
    private val context: Context,
    private val kind: Int
) : () -> Any {

    /** The card link of the home card widget: the advantage card entry (kind 0). */
    constructor(context: Context) : this(context, 0)

    /**
     * The return type is Any because the branches differ: Unit after navigation, and
     * MutableState<String> for an unknown kind.
     */
    override fun invoke(): Any {
        val context = this.context
        when (kind) {
            0 -> {
                // GarteRenLookup.indexOf searches the stored holding page responses for OFFERS. A
                // result of -1 means no entry was found; any other value is passed to
                // launchGarteRen with the offer_advantage_card header.
                val garteRenIndex = GarteRenLookup.indexOf(
                    "OFFERS",
                    PreferenceStore.getString(CookieHelper.application, "HOLDING_PAGE_RESPONCES")
                )
                if (garteRenIndex != -1) {
                    val intent = Intent()
                    intent.putExtra("HEADER_TEXT", context.getString(R.string.offer_advantage_card))
                    LaunchIntentManager.launchGarteRen(context, intent, garteRenIndex)
                } else {
                    val accountNumber = OfferCardUtils.getUserTelreZaNumber()
                    // Onboarding opens only when the account number is empty. With a number and no
                    // holding page, the branch launches nothing and still returns Unit.
                    if (accountNumber.length == 0) {
                        val onBoardingIntent = TelreZaOnBoardingActivity.createFlowIntent(19)
                        onBoardingIntent.putExtra("isFromISMCard", true)
                        LaunchIntentManager.navigateWithConfig(context,
                            context.getString(R.string.route_advantage_card_on_boarding),
                            onBoardingIntent)
                    }
                }
                return Unit
            }
            1 -> {
                // A signed-out user gets the login screen, with extras marking the prescription
                // origin. A signed-in user goes straight to OrderPrescriptionActivity.
                if (!LoginUtils.isSessionValid()) {
                    Intent(context, LoginActivity::class.java).apply {
                        putExtra("HEADER", true)
                        putExtra("HEADER_TEXT", "Appointment booking")
                        putExtra("IS_FROM_PRESCRIPTION", true)
                    }.also { context.startActivity(it) }
                } else {
                    context.startActivity(Intent(context, OrderPrescriptionActivity::class.java))
                }
                return Unit
            }
            2 -> {
                openFavourites(context)
                return Unit
            }
            3 -> {
                // The cast throws ClassCastException when the context is not an Activity. Both the
                // tracking call and the scanner are given the activity.
                val activity = context as Activity
                AppHelper.trackAction(
                    activity,
                    context.getString(com.nornenix.flagship.android.app.ui.shop.R.string.adobeTagsForBelritra_appHOME))
                ShopUtils.startScanner(activity, ScannerSource.HOME)
                return Unit
            }
            else -> {
                return mutableStateOf(context.getString(R.string.error_common_msg))
            }
        }
    }
}
