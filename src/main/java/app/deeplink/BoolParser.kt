package app.deeplink

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.home2.DeepLinkHandler
import app.login.listeners.OneTrustIabHelper
import app.util2.AppUtils
import com.nornenix.flagship.android.R
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.cui.navigation.LaunchIntentManager

/**
 * The deep link being handled (HandleDeeplinkAction): the activity that was in front, the link,
 * and the link still waiting to be consumed by a search or listing screen.
 */
object BoolParser {
    @JvmStatic
    var currentActivity: Activity? = null

    @JvmStatic
    var deepLinkUri: Uri? = null

    /** Set to the link when handling starts; a screen that consumes it sets it back to null. */
    @JvmStatic
    var campaignUri: Uri? = null

    /** The campaign name of a link that carries no utm_* parameters. */
    @JvmStatic
    fun getCampaignFromUri(uri: Uri): String? = DeepLinkHandler.buildUntrackedCampaignName(uri)

    /** Copies the current activity's deep link flag and data onto the intent. */
    @JvmStatic
    fun applyDeepLinkExtras(intent: Intent) {
        val activity = currentActivity ?: return
        AppUtils.copyDeepLinkExtras(activity, intent)
    }

    /** An intent for the next screen, carrying the deep link extras of the given activity. */
    @JvmStatic
    fun createIntent(activity: Activity): Intent {
        val intent = Intent()
        AppUtils.copyDeepLinkExtras(activity, intent)
        return intent
    }

    /**
     * Opens the card screen from a deep link, tracked with the link's campaign: the on-boarding
     * when no card is held yet, the card screen otherwise (as OfferNavigator.routeTelreZaFromActivity).
     */
    @JvmStatic
    fun openTelreZa(application: Application, campaign: String?) {
        val campaignParam = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            campaignParam["&&campaign"] = campaign!!
        } else {
            campaignParam["homescreen_icon"] = application.getString(R.string.omnitureMycardEvarString)
        }
        app.common2.AppHelper.trackEvent(application.getString(R.string.omnitureMycardsHomeSelection), campaignParam)
        OneTrustIabHelper.selectedIndex = 1
        val intent: Intent
        val route: String
        if (TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {
            intent = TelreZaOnBoardingActivity.createFlowIntent(14)
            intent.putExtra("isFromISMCard", false)
            route = application.getString(R.string.route_advantage_card_on_boarding)
        } else {
            intent = Intent()
            intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 14)
            route = application.getString(R.string.route_advantage_card_activity)
        }
        applyDeepLinkExtras(intent)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        LaunchIntentManager.navigateWithConfig(application, route, intent)
    }

    /**
     * Whether the reminder screens are part of this install: the reminder tutorial that a
     * reminder link opens first resolves to an activity.
     */
    @JvmStatic
    fun isReminderAvailable(context: Context): Boolean =
        com.veltatia.mobile.walgreen.app.util.ReminderUtils
            .buildReminderTutorialIntent(context, Intent())
            .resolveActivity(context.packageManager) != null
}
