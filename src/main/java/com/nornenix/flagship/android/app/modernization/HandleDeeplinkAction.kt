/*
 * Turns a saved deep link into app navigation and analytics. handleDeeplink reads a delay from
 * shop configuration and starts a new thread that runs a DelayedAction wrapping a DeeplinkInvoker
 * for this view model and activity. handleDeeplinkAction does the routing: it copies savedUri into
 * pendingUri, may report the opening, adds a push tag chosen from the path, stores the current
 * activity and link in BoolParser's shared fields, and builds a campaign value from the query. It
 * then picks one screen flow by testing the path in a fixed order. The search and product-list
 * flows clear BoolParser.campaignUri once they use it, and the activity's deep link flag is
 * cleared last.
 */
package com.nornenix.flagship.android.app.modernization

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import app.binding.ImageUrlResolver
import app.chatbot.ShopConfig
import app.context.CookieHelper
import app.deeplink.BoolParser
import app.delay.DelayedAction
import app.delay.orEmpty
import app.events2.ReminderUtils
import app.helper.AppHelper
import app.holding.GarteRenLookup
import app.login.listeners.OneTrustIabHelper
import app.login3.LoginUtils
import app.navigation2.AppUtils
import app.config2.ShopUtils as ShopHelper
import app.tracking.TrackingCookies
import com.adobe.marketing.mobile.v_2
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.ActivityLifecycleTracker
import com.nornenix.flagship.android.app.ui.AbandonedBasketHandlerActivity
import com.nornenix.flagship.android.app.ui.home.activity.MyDetailsOptionsActivity
import com.nornenix.flagship.android.app.ui.inbox.activity.InboxMessagesLandingActivity
import com.nornenix.flagship.android.app.ui.onboarding.activity.PhotoOnBoardingActivity
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.util.PermissionNotificationUtils
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.util.Locale
import kotlin.concurrent.thread

/**
 * Returns as soon as the new thread is started, so the caller never waits for the delay or for the
 * invoker.
 */
internal fun DeviceRegisterViewModel.handleDeeplink(activity: Activity) {
    val trackedKeys = ShopConfig.trackedKeys
    // The "loginIdentityCookieSyncDelay" setting must be present and hold an integer string;
    // otherwise the !! or toInt throws before any thread is started.
    val delay = ShopHelper.lookupString("Login", "loginIdentityCookieSyncDelay")!!.toInt().toLong()
    // Handles the deep link on a background thread once the login cookie sync delay has passed
    val delayedAction = DelayedAction(delay, DeeplinkInvoker(this, activity))
    thread { delayedAction.invoke() }
}
/**
 * Does nothing at all when savedUri is null, not even clearing the activity's deep link flag.
 * Otherwise exactly one routing branch below runs, chosen by the first path test that matches.
 * Several branches read back the BoolParser fields set before the routing, so those assignments
 * must stay ahead of it.
 */
internal fun DeviceRegisterViewModel.handleDeeplinkAction(
    activity: Activity
) {
    // application is the Application held by CookieHelper. It supplies the string resources
    // compared below and starts most launches. The activity parameter is used only for the shop
    // branch, store-locator tracking and permissions, site search, the reminder tutorial and the
    // final flag clearing.
    val application: Application = CookieHelper.application
    val uri: Uri? = this.savedUri
    if (uri != null) {
        // pendingUri keeps the link for the site-search branch, which passes it to
        // ShopUtils.openSiteSearchDeeplink instead of re-reading savedUri.
        pendingUri = uri
        // String.toBoolean is true only for "true" in any letter case, so any other stored consent
        // value skips the report below.
        if (PreferenceStore.getConsentString(
                CookieHelper.application,
                "APP_CONSENT_PERFORMANCE_SELECTION"
            )
                .toBoolean()
        ) {
            val uriString = uri.toString()
            val resources = application.resources
            // Case-sensitive prefix test against the adobe_target_uri resource. The
            // "DeepLinkOpened" event carries the whole link under the "deeplink.url" key.
            if (uriString.startsWith(resources.getString(R.string.adobe_target_uri), false)) {
                val data = HashMap<String?, String?>()
                data["deeplink.url"] = uri.toString()
                v_2.i("DeepLinkOpened", data)
            }
        }
        val path = this.savedUri?.path.orEmpty()
        // The chain below only picks a push tag through PermissionNotificationUtils.addTag. It
        // adds at most one tag, from the first test that matches, and paths matching no test get
        // no tag. The contains and endsWith tests overlap, so reordering them changes which tag
        // wins.
        var tag: String?
        if (path.contains(
                application.getString(R.string.deepLinkOffersJustForMe),
                false
            )
        ) {
            // For a path that passed the test above, "/a/just-for-me/123" splits into ["", "a",
            // "just-for-me", "123"], and its second-to-last element selects the details tag.
            // Trailing empty pieces are dropped, so "/a/just-for-me/" gives ["", "a",
            // "just-for-me"]. Its second-to-last element "a" then matches neither test.
            val segments = Regex("/").split(path, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The suffix test is case-sensitive, while the segment comparison below ignores case.
            if (path.endsWith("just-for-me")) {
                tag = application.getString(R.string.OmnitureDeepLinkJustForMe)
                PermissionNotificationUtils.addTag(tag)
            } else if (segments[segments.size - 2].equals("just-for-me", true)) {
                tag = application.getString(R.string.OmnitureDeepLinkJustForMeDetails)
                PermissionNotificationUtils.addTag(tag)
            }
        } else if (path.contains(application.getString(R.string.deepLinkOffersTopPicks))) {
            // Same two-level rule as the just-for-me case. A path ending in "top-picks" gets the
            // landing tag, and one whose second-to-last segment is "top-picks" gets the details
            // tag.
            val segments = Regex("/").split(path, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (path.endsWith("top-picks")) {
                tag = application.getString(R.string.OmnitureDeepLinkTopPicks)
                PermissionNotificationUtils.addTag(tag)
            } else if (segments[segments.size - 2].equals("top-picks", true)) {
                tag = application.getString(R.string.OmnitureDeepLinkTopPicksDetails)
                PermissionNotificationUtils.addTag(tag)
            }
        } else if (path.endsWith(
                application.getString(R.string.deepLinkOffersLoadedOffers)
            )
        ) {
            // Loaded offers, card, account and add-card are suffix tests, so a trailing "/" or an
            // extra segment after the resource text misses them.
            tag = application.getString(R.string.OmnitureDeepLinkLoadedOffers)
            PermissionNotificationUtils.addTag(tag)
        } else if (path.endsWith(application.getString(R.string.deepLinkMyAdvCard))) {
            tag = application.getString(R.string.OmnitureDeepLinkMyAdvCard)
            PermissionNotificationUtils.addTag(tag)
        } else if (path.endsWith(application.getString(R.string.deepLinkMyAccount))) {
            tag = application.getString(R.string.OmnitureDeepLinkMyAccount)
            PermissionNotificationUtils.addTag(tag)
        } else if (path.endsWith(application.getString(R.string.deepLinkAddMyCard))) {
            tag = application.getString(R.string.OmnitureDeepLinkAddAdvCard)
            PermissionNotificationUtils.addTag(tag)
        } else if (path.contains(application.getString(R.string.deepLinkShopCategories))) {
            // This split keeps empty pieces, so a leading "/" puts an empty string first.
            // "/categories/face" gives ["", "categories", "face"], which makes secondDl
            // "categories" and selects the tier-two tag. For short paths secondDl or thirdDl is
            // null, and a null compared with equals gives false.
            val parts = path.split("/")
            val secondDl = parts.drop(1).firstOrNull()
            val thirdDl = parts.drop(2).firstOrNull()
            // A path ending in the categories resource itself is the shop landing page, and that
            // is checked before the tier-two rule.
            if (path.endsWith(application.getString(R.string.deepLinkShopCategories))) {
                tag = application.getString(R.string.OmnitureDeepLinkShopLanding)
                PermissionNotificationUtils.addTag(tag)
            } else if (secondDl.equals(
                    "categories",
                    true
                ) || thirdDl.equals("categories", true)
            ) {
                tag = application.getString(R.string.OmnitureDeepLinkShopTierTwo)
                PermissionNotificationUtils.addTag(tag)
            }
        } else if (path.contains(application.getString(R.string.deepLinkStoreLocator))) {
            tag = application.getString(R.string.OmnitureDeepLinkStoreLoacator)
            PermissionNotificationUtils.addTag(tag)
        } else if (path.endsWith(
                application.getString(R.string.deepLinkHealthyAndPharmacy)
            )
        ) {
            tag = application.getString(R.string.OmnitureDeepLinkHealthAndPharmacy)
            PermissionNotificationUtils.addTag(tag)
        } else if (path.endsWith(application.getString(R.string.deepLinkVitaminReminder))) {
            tag = application.getString(R.string.OmnitureDeepLinkVitaminReminder)
            PermissionNotificationUtils.addTag(tag)
        } else if (path.contains(application.getString(R.string.deepLinkPhoto))) {
            tag = application.getString(R.string.OmnitureDeepLinkPhoto)
            PermissionNotificationUtils.addTag(tag)
        } else if (path.contains(application.getString(R.string.deepLinkAdvice))) {
            tag = application.getString(R.string.OmnitureDeepLinkAdvice)
            PermissionNotificationUtils.addTag(tag)
        }

        // The most recently tracked activity, which may differ from the activity parameter and may
        // be null. Later branches use it through BoolParser.currentActivity, and some of them
        // require it to be non-null.
        val currentActivity = ActivityLifecycleTracker.lastActivityRef.get() as Activity?
        BoolParser.currentActivity = currentActivity
        val deepLinkUri = this.savedUri
        // The same link is stored twice. deepLinkUri stays for the whole run, while the search and
        // product-list branches set campaignUri back to null after they use it.
        BoolParser.deepLinkUri = deepLinkUri
        BoolParser.campaignUri = deepLinkUri
        // Campaign name joined from the utm_* query parameters, otherwise derived from the whole link
        val str =
            if (deepLinkUri != null) (if (!deepLinkUri.queryParameterNames.isEmpty()) {
                // result starts empty, so the first utm value replaces it and later ones are
                // appended after "_". Names are visited in query order and matched ignoring case,
                // so "?utm_source=mail&x=1&UTM_Campaign=spring" gives "mail_spring".
                var result: String? =
                    ""
                var flag = false
                for (string in deepLinkUri.queryParameterNames) {
                    if (!TextUtils.isEmpty(string) && (string.equals(
                            "utm_source",
                            true
                        ) || string.equals(
                            "utm_medium",
                            true
                        ) || string.equals(
                            "utm_campaign",
                            true
                        ) || string.equals("utm_content", true))
                    ) {
                        // flag records that a utm name was seen even when its value is empty. So
                        // "?utm_source=" leaves result empty, and the getCampaignFromUri fallback
                        // is not used.
                        flag = true
                        val queryParameter: String? = deepLinkUri.getQueryParameter(string)
                        // Joins the two values with "_"; an empty value after a non-empty one
                        // gives, for example, "mail_".
                        result = if (TextUtils.isEmpty(result)) queryParameter else String.format(
                            "%s_%s",
                            *java.util.Arrays.copyOf(
                                arrayOf<Any?>(
                                    result, queryParameter
                                ), 2
                            )
                        )
                    }
                }
                if (!flag) {
                    // Only links whose query has no utm names, or that have no query at all, take
                    // their campaign from BoolParser.getCampaignFromUri.
                    result = BoolParser.getCampaignFromUri(
                        deepLinkUri
                    )
                }
                result
            } else {
                BoolParser.getCampaignFromUri(
                    deepLinkUri
                )
            }) else ""
        val campaignValue = str.orEmpty()
        // Offers routing accepts the just-for-me and top-picks paths, plus the duplicate
        // just-for-me resource and a loaded-offers suffix. Nothing is launched when the
        // IS_OFFER_ENABLED boolean resource is false, but the flag is still cleared at the end.
        if (path.contains(application.getString(R.string.deepLinkOffersJustForMe)) ||
            path.contains(application.getString(R.string.deepLinkOffersJustForMeDuplicate)) ||
            path.contains(application.getString(R.string.deepLinkOffersTopPicks)) ||
            path.endsWith(
                application.getString(R.string.deepLinkOffersLoadedOffers)
            )
        ) {
            if (application.resources.getBoolean(R.bool.IS_OFFER_ENABLED)) {
                OneTrustIabHelper.selectedIndex = 1
                Intent().putExtra(
                    "GET_FLOW_FOR_ADVANTAGE_CARD",
                    15
                )

                // This tracking map pattern repeats in later branches. A non-empty campaign goes
                // under "&&campaign"; otherwise the "homescreen_icon" key carries a fixed resource
                // string for the screen.
                val omnitureABMap = HashMap<String, String>()
                if (!TextUtils.isEmpty(campaignValue)) {
                    omnitureABMap["&&campaign"] = campaignValue
                } else {
                    omnitureABMap["homescreen_icon"] = application.getString(R.string.omnitureOffersEvarString)
                }
                tag = application.getString(R.string.omnitureOffersHomeSelection)
                app.common2.AppHelper.trackEvent(
                    tag,
                    omnitureABMap
                )
                // The stored HOLDING_PAGE_RESPONCES value and a screen key go to
                // GarteRenLookup.getScreenId. Any id other than -1 opens that GarteRen screen, and
                // -1 falls back to the native flows. Later branches repeat this with their own
                // keys.
                val logicalPageId =
                    PreferenceStore.getString(application, "HOLDING_PAGE_RESPONCES")
                val offersActivityScreenId = GarteRenLookup.getScreenId(
                    "OFFERS",
                    logicalPageId
                )
                if (offersActivityScreenId != -1) {
                    val intent = Intent()
                    intent.putExtra(
                        "HEADER_TEXT",
                        application.getString(R.string.my_offers_summary_activity_tag)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    LaunchIntentManager.launchGarteRen(
                        application,
                        intent,
                        offersActivityScreenId
                    )
                } else if (TextUtils.isEmpty(
                        TelreZaUtils.getTelreZaNumber()
                    )
                ) {
                    // Flow code 15 goes into the onboarding intent, and
                    // BoolParser.applyDeepLinkExtras adds its deep link extras before the route is
                    // opened.
                    val createFlowIntent =
                        TelreZaOnBoardingActivity.createFlowIntent(15)
                    BoolParser.applyDeepLinkExtras(createFlowIntent)
                    createFlowIntent
                        .putExtra("isFromISMCard", false)
                    createFlowIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    LaunchIntentManager.navigateWithConfig(
                        application,
                        application.getString(R.string.route_advantage_card_on_boarding),
                        createFlowIntent
                    )
                } else if (!PreferenceStore.getBoolean(
                        application,
                        "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE",
                        false
                    )
                ) {
                    // The viewed flag is written before navigating, so a later offers link that
                    // reaches this point skips the tutorial and opens the offer list.
                    PreferenceStore.putBoolean(
                        application,
                        "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE",
                        true
                    )
                    LaunchIntentManager.navigateWithConfig(
                        application,
                        application.getString(R.string.route_myoffer_tutorial_activity),
                        Intent()
                    )
                } else {
                    // Requires BoolParser.currentActivity to be non-null, because the !! throws
                    // otherwise.
                    val intent =
                        BoolParser.createIntent(
                            BoolParser.currentActivity!!
                        )
                    // BTT_TIMER carries whatever AppUtils.startTimer returns for the named screen;
                    // several other branches set the same extra.
                    intent.putExtra(
                        "BTT_TIMER",
                        AppUtils.startTimer("Ntv Offer List")
                    )
                    intent.putExtra("isFromHome", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    BoolParser.applyDeepLinkExtras(
                        intent
                    )
                    LaunchIntentManager.navigateWithConfig(
                        application,
                        application.getString(R.string.route_offer_list_activity),
                        intent
                    )
                }
            }
        } else if (path.endsWith(application.getString(R.string.deepLinkMyAdvCard))) {
            // The card link and the add-card link both end in this call, which opens the TelreZa
            // flow with the campaign value.
            BoolParser.openTelreZa(
                application,
                campaignValue
            )
        } else if (path.endsWith(application.getString(R.string.deepLinkMyAccount))) {
            // registrationDone is tested with ImageUrlResolver.isTrue. When it passes,
            // MyDetailsOptionsActivity opens directly. Otherwise the link opens a GarteRen LOGIN
            // screen or, failing that, the full-size login with the my-account flags.
            val logIdentityModel = this.registrationDone
            AppHelper.trackHomeFromApp(application, campaignValue)
            if (ImageUrlResolver.isTrue(logIdentityModel)) {
                val intent = Intent(application, MyDetailsOptionsActivity::class.java)
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context such as this Application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                application.startActivity(intent)
            } else {
                val logicalPageId =
                    PreferenceStore.getString(application, "HOLDING_PAGE_RESPONCES")
                val myDetailsActivityScreenId = GarteRenLookup.getScreenId(
                    "LOGIN",
                    logicalPageId
                )
                if (myDetailsActivityScreenId != -1) {
                    val intent = Intent()
                    intent.putExtra(
                        "HEADER_TEXT",
                        application.getString(R.string.hamburger_login)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    LaunchIntentManager.launchGarteRen(
                        application,
                        intent,
                        myDetailsActivityScreenId
                    )
                } else {
                    // launchLoginOnce receives the flags that mark this login as coming from the
                    // my-account link and the home icon flow.
                    val intent = Intent()
                    intent.putExtra(LoginUtils.loginWindowFullSizeKey, true)
                    intent.putExtra(LoginUtils.loginIsFromMyAccountUrlKey, true)
                    intent.putExtra(LoginUtils.isFromHomeIconLoginFlowKey, true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    LaunchIntentManager.launchLoginOnce(application, intent)
                }
            }
        } else if (path.endsWith(application.getString(R.string.deepLinkAddMyCard))) {
            BoolParser.openTelreZa(
                application,
                campaignValue
            )
        } else if (path.contains(application.getString(R.string.deepLinkShopCategories))) {
            val omnitureABMap = HashMap<String, String>()
            // This local tag shadows the outer one. The same resource string names the event and
            // fills the fallback "homescreen_icon" value, and navigation then goes through
            // ShopHelper.openShopOrHolding with the activity parameter.
            var tag: String?
            if (!TextUtils.isEmpty(campaignValue)) {
                omnitureABMap["&&campaign"] = campaignValue
            } else {
                omnitureABMap["homescreen_icon"] = application.getString(R.string.omnitureShopHomeScreen)
            }
            tag = application.getString(R.string.omnitureShopHomeScreen)
            app.common2.AppHelper.trackEvent(
                tag, omnitureABMap
            )
            ShopHelper.openShopOrHolding(activity, false, false)
        } else if (path.contains(application.getString(R.string.deepLinkAppointment))) {
            // registrationDone is read up front but used only in the native fallback below, where
            // it chooses between the web booking screen and login.
            val logIdentityModel = this.registrationDone

            val logicalPageId =
                PreferenceStore.getString(application, "HOLDING_PAGE_RESPONCES")
            val appointmentScreenId = GarteRenLookup.getScreenId(
                "SHOP_APPMNT",
                logicalPageId
            )
            if (appointmentScreenId != -1) {
                val intent = Intent()
                intent.putExtra("HEADER_TEXT", "Appointment booking")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LaunchIntentManager.launchGarteRen(application, intent, appointmentScreenId)
            } else {
                // The "coming_back_to_appoinment" flag is set before either native route opens,
                // and only when no GarteRen appointment screen is configured.
                PreferenceStore.putBoolean(
                    application,
                    "coming_back_to_appoinment",
                    true
                )
                val webUrl = ShopHelper.lookupString("Appointment", "Web_URL")
                val appointmentCmc =
                    ShopHelper.lookupString("Appointment", "Appointment_CMC")
                val str2 = androidx.compose.material3.c_2.m(webUrl, appointmentCmc)
                val intent: Intent
                // Only the path that passes ImageUrlResolver.isTrue sends the appointment tracking
                // call. The other path opens login with the continue-as-guest flag and the same
                // header and COOKIE_DOMAIN extras.
                if (ImageUrlResolver.isTrue(logIdentityModel)) {
                    AppHelper.trackAppointmentHomeContext(
                        application, campaignValue
                    )
                    intent = Intent()
                    intent.putExtra("HEADER_TEXT", "Appointment booking")
                    intent.putExtra("COOKIE_DOMAIN", str2)
                    intent.putExtra("IS_CART_ICON_VISIBLE", true)
                    intent.putExtra("IS_FAVOURITE_VISIBLE", false)
                    intent.putExtra("IS_HOME_ICON_VISIBLE", true)
                    intent.putExtra("IS_FROM_APPOINTMENT", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The prepared extras go to LaunchIntentManager.commonNativeWebIntent, and the
                    // Intent it returns is the one started.
                    application.startActivity(
                        LaunchIntentManager.commonNativeWebIntent(
                            application,
                            intent
                        )
                    )
                } else {
                    intent = Intent()
                    intent.putExtra("HEADER_TEXT", "Appointment booking")
                    intent.putExtra("COOKIE_DOMAIN", str2)
                    intent.putExtra(LoginUtils.loginContinueAsGuestKey, true)
                    intent.putExtra(
                        "BTT_TIMER",
                        AppUtils.startTimer("Ntv Login")
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    LaunchIntentManager.launchLoginOnce(application, intent)
                }
            }
        } else if (path.contains(application.getString(R.string.deepLinkStoreLocator))) {
            // The store locator uses the GarteRen screen when one is configured. Otherwise it
            // tracks first, then checks the permissions that PermissionNotificationUtils lists for
            // group 4.
            val logicalPageId =
                PreferenceStore.getString(application, "HOLDING_PAGE_RESPONCES")
            val storeLocatorActivityScreenId = GarteRenLookup.getScreenId(
                "STORE_LOCATOR",
                logicalPageId
            )
            if (storeLocatorActivityScreenId != -1) {
                val intent = Intent()
                intent.putExtra(
                    "HEADER_TEXT",
                    application.getString(R.string.store_locator)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LaunchIntentManager.launchGarteRen(
                    application,
                    intent,
                    storeLocatorActivityScreenId
                )
            } else {
                val applicationContext = application
                val appActivity = activity
                val missingPermissions =
                    PermissionNotificationUtils.getMissingPermissions(4, applicationContext)
                AppHelper.trackStoreLocator(appActivity, campaignValue)
                // With no permission missing, the store locator opens now. Otherwise the
                // permissions are requested on the activity parameter with request code 4. The
                // answer arrives in that activity's onRequestPermissionsResult, and nothing more
                // happens here.
                if (missingPermissions.size == 0) {
                    val intent = Intent()
                    BoolParser.applyDeepLinkExtras(intent)
                    TrackingCookies.openStoreLocator(application, intent)
                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        missingPermissions,
                        4
                    )
                }
            }
        } else if (path.contains(application.getString(R.string.deepLinkHealthyAndPharmacy))) {
            // This branch uses contains, while the tagging chain tested the same resource with
            // endsWith, so a longer path can route here without the health tag. No fallback key is
            // added when the campaign is empty.
            val omnitureABMap = HashMap<String, String>()
            if (!TextUtils.isEmpty(campaignValue)) {
                omnitureABMap["&&campaign"] = campaignValue
            }
            tag = application.getString(R.string.omnitureQuasaTraFeature)
            app.common2.AppHelper.trackEvent(
                tag, omnitureABMap
            )
            val logicalPageId =
                PreferenceStore.getString(application, "HOLDING_PAGE_RESPONCES")
            val healthPharmacyScreenId = GarteRenLookup.getScreenId(
                "SHOP_CEP",
                logicalPageId
            )
            if (healthPharmacyScreenId != -1) {
                val intent = Intent()
                intent.putExtra(
                    "HEADER_TEXT",
                    application.getString(R.string.health_pharmacy_title)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LaunchIntentManager.launchGarteRen(
                    application,
                    intent,
                    healthPharmacyScreenId
                )
            } else {
                val intent =
                    BoolParser.createIntent(
                        BoolParser.currentActivity!!
                    )
                intent.putExtra(
                    "IS_ROI_PRESCRIPTION_REQUIRED",
                    false
                )
                intent.putExtra("label", "")
                intent.putExtra(
                    "BTT_TIMER",
                    AppUtils.startTimer("Ntv Prescriptions Testing")
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LaunchIntentManager.navigateWithConfig(
                    application,
                    application.getString(R.string.route_pharmacy_health_landing_activity),
                    intent
                )
                // In the native fallback, an extra tracking event and a push tag are recorded
                // after navigation starts; the GarteRen path records neither.
                tag = application.getString(R.string.bootsOmnitureHealthAndPharmacy)
                app.common2.AppHelper.trackEvent(tag, null)
                tag = application.getString(R.string.urbanAirshipHealthAdPharmacy)
                PermissionNotificationUtils.addTag(tag)
            }
        } else if (path.contains(application.getString(R.string.deepLinkPhoto))) {
            val omnitureABMap = HashMap<String, String>()
            if (!TextUtils.isEmpty(campaignValue)) {
                omnitureABMap["&&campaign"] = campaignValue
            } else {
                omnitureABMap["homescreen_icon"] = application.getString(R.string.omnitureHomePhotoEvar)
            }
            val tag = application.getString(R.string.omnitureHomePhoto)
            app.common2.AppHelper.trackEvent(
                tag, omnitureABMap
            )
            // This branch opens PhotoOnBoardingActivity directly, with no GarteRen lookup.
            val intent = Intent(application, PhotoOnBoardingActivity::class.java)
            intent.putExtra(
                "BTT_TIMER",
                AppUtils.startTimer("Ntv Photo")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        } else if (path.contains(application.getString(R.string.deepLinkInbox))) {
            // The three campaign checks are separate ifs, so a path that matches several of them
            // makes several trackCampaign calls before the inbox opens.
            if (path.contains(application.getString(R.string.deepLinkInboxInspiration))) {
                AppHelper.trackCampaign(
                    campaignValue,
                    application.getString(R.string.omnitureinboxinspiration)
                )
            }
            if (path.contains(application.getString(R.string.deepLinkInboxNewProduct))) {
                AppHelper.trackCampaign(
                    campaignValue,
                    application.getString(R.string.omnitureinboxnewproduct)
                )
            }
            if (path.contains("/Applink/inbox/events")) {
                AppHelper.trackCampaign(campaignValue, "Events")
            }
            val intent = Intent(application, InboxMessagesLandingActivity::class.java)
            // DeepLink_Path carries the campaign value, not the link path.
            intent.putExtra("Is_From_DeepLink", "Yes")
            intent.putExtra("DeepLink_Path", campaignValue)
            intent.putExtra(
                "BTT_TIMER",
                AppUtils.startTimer("Ntv Inbox")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        } else if (path.contains(application.getString(R.string.deepLinkShopProductDetailPage))) {
            val omnitureABMap = HashMap<String, String>()
            var tag: String
            if (!TextUtils.isEmpty(campaignValue)) {
                omnitureABMap["&&campaign"] = campaignValue
            }
            tag = application.getString(R.string.omnitureShopHomeScreen)
            app.common2.AppHelper.trackEvent(
                tag,
                omnitureABMap
            )
            // Both sides are lowercased with the default locale, which makes the basket test
            // case-insensitive.
            val lowerCasePath = path.lowercase(Locale.getDefault())
            tag = application.getString(R.string.deepLinkBasketPage).lowercase(Locale.getDefault())
            if (lowerCasePath.contains(tag)) {
                // The current time is stored as the abandoned-basket shown time before routing to
                // the basket.
                PreferenceStore.putLong(
                    application,
                    "ABANDONED_BASKET_SHOWN_TIME_IN_MILLISECONDS",
                    System.currentTimeMillis()
                )
                // The stored cart badge count is passed as an Int; an empty or null value routes
                // with 0.
                val cartCountValue = PreferenceStore.getString(application, "SHOP_CART_BADGE_COUNT")
                if (!TextUtils.isEmpty(cartCountValue)) {
                    AbandonedBasketHandlerActivity.routeToBasket(
                        cartCountValue!!.toInt(),
                        application
                    )
                } else {
                    AbandonedBasketHandlerActivity.routeToBasket(0, application)
                }
            } else {
                // deepLinkUri was set from savedUri, which was checked as non-null on entry; the
                // !! relies on that.
                val deeplink = BoolParser.deepLinkUri!!

                try {
                    val logicalPage =
                        PreferenceStore.getString(application, "HOLDING_PAGE_RESPONCES")
                    // When a GarteRen SHOP screen is configured it opens without the product link,
                    // which is used only in the web fallback.
                    val internalDispatcherActivity = GarteRenLookup.getScreenId("SHOP", logicalPage)
                    if (internalDispatcherActivity != -1) {
                        val intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        LaunchIntentManager.launchGarteRen(application, intent, internalDispatcherActivity)
                    } else {
                        // java.net.URL throws MalformedURLException for a protocol it has no
                        // handler for. The catch below then ends the branch with nothing opened.
                        val webLink = URL(deeplink.toString())
                        var url = webLink.toString()
                        // Every occurrence of the product-detail resource text is removed from the
                        // full link to form WEB_URL. COOKIE_DOMAIN takes the host of the original
                        // link.
                        url = url.replace(
                            application.getString(R.string.deepLinkShopProductDetailPage),
                            ""
                        )
                        if (TextUtils.isEmpty(webLink.protocol)) {
                            url = "https://$url"
                        }

                        val intent = Intent()
                        intent.putExtra("WEB_URL", url)
                        intent.putExtra("COOKIE_SET", true)
                        intent.putExtra("COOKIE_DOMAIN", webLink.host)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val route = application.getString(R.string.route_shop_web_activity)

                        LaunchIntentManager.navigateWithConfig(application, route, intent)
                    }
                } catch (e: Exception) {
                    e.toString()
                }
            }
        } else if (path.contains(application.getString(R.string.deepLinkAdvice))) {
            val omnitureABMap = HashMap<String, String>()
            if (!TextUtils.isEmpty(campaignValue)) {
                omnitureABMap["&&campaign"] = campaignValue
            }

            app.common2.AppHelper.trackEvent(
                application.getString(R.string.omnitureAdviceHomeScreen),
                omnitureABMap
            )
            val logicalPageId =
                PreferenceStore.getString(application, "HOLDING_PAGE_RESPONCES")
            // Advice shares the "SHOP_CEP" screen key with the health branch, so when that screen
            // is configured both open it, with only the header text differing.
            val adviceScreenId = GarteRenLookup.getScreenId(
                "SHOP_CEP",
                logicalPageId
            )
            if (adviceScreenId != -1) {
                val intent = Intent()
                intent.putExtra(
                    "HEADER_TEXT",
                    application.getString(R.string.advice_title)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LaunchIntentManager.launchGarteRen(application, intent, adviceScreenId)
            } else {
                val intent = Intent()
                intent.putExtra("title", "")
                intent.putExtra(
                    "BTT_TIMER",
                    AppUtils.startTimer("Ntv Advice & Inspiration")
                )
                // Deep link extras are copied from BoolParser.currentActivity, which must be
                // non-null here.
                app.util2.AppUtils.copyDeepLinkExtras(
                    BoolParser.currentActivity!!,
                    intent
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LaunchIntentManager.navigateWithConfig(
                    application,
                    application.getString(R.string.route_advice_landing_activity),
                    intent
                )
            }
        } else if (path.contains(application.getString(R.string.deepLinkslpsearch))) {
            // Search reads campaignUri rather than deepLinkUri. The "search" query parameter must
            // be present and non-empty; otherwise nothing opens and nothing is tracked.
            // campaignUri is cleared before opening, so the value is used once.
            val deepLinkUri = BoolParser.campaignUri
            if (deepLinkUri != null) {
                val value = deepLinkUri.getQueryParameter("search")
                if (value != null && !TextUtils.isEmpty(value)) {
                    BoolParser.campaignUri = null
                    ShopHelper.openSearchList(application, value)
                    val omnitureABMap = HashMap<String, String>()
                    if (!TextUtils.isEmpty(campaignValue)) {
                        omnitureABMap["&&campaign"] = campaignValue
                    } else {
                        omnitureABMap["homescreen_icon"] =
                            application.getString(R.string.omnitureSearchShopHomeScreen)
                    }
                    app.common2.AppHelper.trackEvent(
                        application.getString(R.string.omnitureSearchShopHomeScreen),
                        omnitureABMap
                    )
                }
            }
        } else if (path.contains(application.getString(R.string.deepLinkplpflow))) {
            val deepLinkUri = BoolParser.campaignUri
            if (deepLinkUri != null) {
                try {
                    // decodedUrl is only checked for emptiness, and the categories come from the
                    // raw "category" parameter. "a,b," gives ["a", "b"]. A missing parameter
                    // splits "" into [""], and dropping trailing empties turns that into an empty
                    // list, so nothing opens.
                    val decodedUrl = URLDecoder.decode(deepLinkUri.toString(), "UTF-8")
                    val categoriesParam =
                        deepLinkUri.getQueryParameter("category")
                    val splitRegex = Regex(",")
                    val categories =
                        splitRegex.split(categoriesParam ?: "", 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val list = ArrayList<String>(listOf(*categories))
                    if (decodedUrl != null && !TextUtils.isEmpty(decodedUrl) && !list.isEmpty()) {
                        // campaignUri is cleared only when a non-empty category list is opened.
                        BoolParser.campaignUri = null
                        ShopHelper.openPlpList(application, list)
                    }
                } catch (e: UnsupportedEncodingException) {
                }
            }
        } else if (path.contains(application.getString(R.string.deepLinkGamification))) {
            val logIdentityModel = this.registrationDone
            // Both gamification preferences, the "External" flow marker and the full link, are
            // written before either route opens.
            PreferenceStore.putString(
                application,
                "gamificationLandingFlow",
                "External"
            )
            PreferenceStore.putString(
                application,
                "gamification_location",
                BoolParser.deepLinkUri.toString()
            )
            // When ImageUrlResolver.isTrue passes, user_type is also set to "Existing" before the
            // gamification landing opens. Otherwise login opens with the gamification-link flag.
            if (ImageUrlResolver.isTrue(logIdentityModel)) {
                PreferenceStore.putString(application, "user_type", "Existing")
                val intent = Intent()
                intent.putExtra("isFromDeeplink", true)
                intent.putExtra("isFromHome", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LaunchIntentManager.launchGamificationLanding(application, intent)
            } else {
                val intent = Intent()
                intent.putExtra(LoginUtils.loginWindowFullSizeKey, true)
                intent.putExtra(LoginUtils.loginIsFromGamificationUrlKey, true)
                intent.putExtra(
                    "BTT_TIMER",
                    AppUtils.startTimer("Ntv Login")
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LaunchIntentManager.launchLoginOnce(application, intent)
            }
        } else if (path.contains(application.getString(R.string.deepLinkMoreMenu))) {
            // Writes the same two gamification preferences as the gamification branch, then opens
            // either the more menu or the hamburger-menu login.
            val logIdentityModel = this.registrationDone
            val omnitureABMap = HashMap<String, String>()
            if (!TextUtils.isEmpty(campaignValue)) {
                omnitureABMap["&&campaign"] = campaignValue
            } else {
                omnitureABMap["homescreen_icon"] = application.getString(R.string.omnitureHamburgerMenuEvarString)
            }
            app.common2.AppHelper.trackEvent(
                application.getString(R.string.omnitureHamburgerMenuEvarString),
                omnitureABMap
            )
            PreferenceStore.putString(
                application,
                "gamificationLandingFlow",
                "External"
            )
            PreferenceStore.putString(
                application,
                "gamification_location",
                BoolParser.deepLinkUri.toString()
            )
            if (ImageUrlResolver.isTrue(logIdentityModel)) {
                PreferenceStore.putString(
                    application,
                    "user_type",
                    "Existing"
                )
                val intent = Intent()
                intent.putExtra("isFromDeeplink", true)
                intent.putExtra("isFromHome", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LaunchIntentManager.launchMoreMenu(application, intent)
            } else {
                val myDetailIntent = Intent()
                myDetailIntent.putExtra(LoginUtils.loginWindowFullSizeKey, true)
                myDetailIntent.putExtra(LoginUtils.loginFromHamburgerMenuKey, true)
                myDetailIntent.putExtra(
                    LoginUtils.loginFromDeepLinkMoreMenuKey, true
                )
                myDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LaunchIntentManager.launchLoginOnce(application, myDetailIntent)
            }
        } else if (path.contains(application.getString(R.string.shop_pdp))) {
            // scanResult is the whole link including its query, so the splits below also see query
            // text. This branch passes the path, not the campaign value, to trackHomeFromApp.
            val scanResult = BoolParser.deepLinkUri.toString()
            AppHelper.trackHomeFromApp(application, path)
            if (scanResult.contains("brand=")) {
                // Product id follows "brand=", the optional referrer URL follows "refURL="
                val splitRegex = Regex("brand=")
                // For "...?brand=123&refURL=%2Fa%2Fb", brandParts[1] is "123&refURL=%2Fa%2Fb",
                // product[0] is "123", refURL is "%2Fa%2Fb" and refPath is "/a/b". Only an
                // upper-case "%2F" becomes "/".
                val brandParts = splitRegex.split(scanResult, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                val splitRegex1 = Regex("&")
                val product = splitRegex1.split(brandParts[1], 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                var refURL = ""
                if (scanResult.contains("refURL")) {
                    val refURLSplitRegex =
                        Regex("refURL=")
                    val refURLResult =
                        refURLSplitRegex.split(scanResult, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                    refURL = refURLResult.getOrElse(1) { "" }
                }
                val refPath = refURL.replace("%2F", "/")

                ShopUtils.openProduct(BoolParser.currentActivity, product[0], refPath)
            } else {
                // Product id is the last path segment, taken before "refURL=" when present
                var pathParts = Regex("/").split(scanResult, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                var refURL = ""
                if (scanResult.contains("refURL")) {
                    val refURLResult =
                        Regex("refURL=").split(scanResult, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                    pathParts = Regex("/").split(refURLResult[0], 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                    refURL = refURLResult.getOrElse(1) { "" }
                }

                val productId = pathParts[pathParts.size - 1].replace("&", "").replace("?", "")
                ShopUtils.openProduct(
                    BoolParser.currentActivity,
                    productId,
                    refURL.replace("%2F", "/")
                )
            }
        } else if (path.contains(application.getString(R.string.app_uri_prefixpath_for_product))) {
            // The path is split on "-", so "/item-name-12345" ends in "12345", which is all digits
            // and kept as it is.
            val segments = Regex("-").split(path, 0).dropLastWhile { it.isEmpty() }.toTypedArray()

            val deepLink = BoolParser.deepLinkUri.toString()
            // Last segment holds the product id, either all digits or carrying a "p" / ".P" marker
            var productId: String? = segments[segments.size - 1]
            if (segments.isNotEmpty()) {
                // A last part that is not all digits is kept only with a trailing "p" or a ".P".
                // "12345p" becomes "12345", but every "p" and ".P" in it is removed, and any other
                // form gives a null id.
                if (!TextUtils.isDigitsOnly(productId)) {
                    productId = if (productId!!.endsWith("p") || productId.contains(".P")) {
                        productId.replace("p", "").replace(".P", "")
                    } else {
                        null
                    }
                }
            } else {
                productId = null
            }

            AppHelper.trackHomeFromApp(application, campaignValue)

            // The product link passed on is the whole deep link with "/product" removed and "%2F"
            // turned into "/".
            ShopUtils.openProduct(
                BoolParser.currentActivity,
                productId,
                deepLink.replace("/product", "").replace("%2F", "/")
            )
        } else if (path.contains(application.getString(R.string.deepLinkSiteSearch))) {
            // pendingUri was set from savedUri at the start of this function.
            ShopUtils.openSiteSearchDeeplink(this.pendingUri, activity)
        } else {
            // In this final fallback, only a vitamin-reminder path with
            // BoolParser.isReminderAvailable true opens anything. Other unmatched links still
            // reach the flag clearing below.
            if (path.contains(application.getString(R.string.deepLinkVitaminReminder)) &&
                BoolParser.isReminderAvailable(application)
            ) {
                ReminderUtils.openQuasaTraTutorial(activity, false)
            }
        }
        // Runs after whichever branch ran, including ones that opened nothing, and uses the
        // activity parameter rather than the tracked activity.
        app.util2.AppUtils.clearDeepLinkFlag(
            activity
        )
    }
}
