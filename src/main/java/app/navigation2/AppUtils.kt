/*
 * Static helpers for the app's Android screens, all kept in the companion of an abstract class.
 * They show a consent preference center, route home carousel taps to web, native or custom-tab
 * targets, open products with an offline retry, and time pages with an analytics Timer that one
 * configuration flag switches on or off. Reminder settings are loaded from a bundled properties
 * file into mutable companion fields, and configLoaded records that a load ran. Smaller helpers
 * build request queues, domain URLs, layout sizes and promo colors, and drain a queue into a
 * subscriber within its requested count.
 */
package app.navigation2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.home2.DeepLinkHandler
import app.links.UrlLauncher
import app.reactive.Subscriber
import app.events2.ReminderUtils
import app.config2.ShopUtils as ConfigValues
import app.holding.GarteRenLookup
import java.util.function.BooleanSupplier
import app.deeplink.BoolParser
import com.adobe.marketing.mobile.m
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.lorvofen.analytics.Timer
import com.lorvofen.analytics.Tracker
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.ui.shop.fragment.StopTimerRunnable
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.login.R.drawable
import com.calberel.mobile.android.pillreminderui.R.color
import com.onetrust.otpublishers.headless.Internal.Event.a_2
import com.onetrust.otpublishers.headless.Internal.Event.b
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.belritra.datacapture.core.internal.module.serialization.NativeEnumSerializer
import com.belritra.datacapture.core.source.VideoResolution
import com.urbanairship.android.layout.property.Size.DimensionType
import com.urbanairship.embedded.h_2
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.WebViewPreferenceManager
import com.calberel.android.application.transferrx.model.PrescriptionInfo
import com.calberel.android.cui.chrometab.model.ChromeTabModel
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.model.CustomDialog
import com.nornenix.flagship.android.app.ui.home.activity.DialogButtonClickListener
import com.veltatia.mobile.walgreen.AppHelpers
import com.veltatia.mobile.walgreen.StoreUtils
import java.io.IOException
import java.io.InputStream
import java.util.Properties
import java.util.Queue
import java.util.concurrent.atomic.AtomicLong
import net.bytebuddy.asm.f

public abstract class AppUtils : f {
    companion object {
        /**
         * Shows one of two preference center fragments, chosen by the stored UI mode type. It then
         * sends a UI event to the listener and, when the banner-shown count is below one, calls
         * a_2.b(1, context). The order is fixed: the early check, then the choice of preference
         * source, then the fragment, then the event, then the banner check.
         */
        public fun showPreferenceCenter(context: FragmentActivity, uiEventListener: a_2?, customUIInternal: OTConfiguration?, reason: OTUIDisplayReason, otPublishersHeadlessSDK: OTPublishersHeadlessSDK?) {
            // When the check on context with the "OT_PC" tag returns true, the method returns at
            // once, so no fragment is added and no UI event is sent.
            if (com.onetrust.otpublishers.headless.Internal.a_2.g(context, "OT_PC")) {
                return
            }

            OTLogger.c("OneTrust", 4, "Showing Preference Center")
            OTLogger.c("OneTrust", 4, reason.logReason())
            // The object from b(5) carries reason in its f field and is handed to the listener
            // only after the fragment has been passed on.
            val uiEvent = b(5)
            uiEvent.f = reason

            // Both names below build the same string, so consentSharedPref and profileSharedPref
            // read the same preferences file.
            val consentSharedPref = context.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            val profileSharedPref = context.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            // When a_2.s returns true for the "OT_ENABLE_MULTI_PROFILE" key, values come from the
            // store that Preferences.b returns for the stored OT_ACTIVE_PROFILE_ID. Otherwise they
            // come from the default file.
            val consentPref: SharedPreferences =
                if (com.google.android.exoplayer2.audio.a_2.s(false, profileSharedPref, "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfile =
                        consentSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.onetrust.otpublishers.headless.Internal.Preferences.b(context, consentSharedPref, activeProfile)
                } else {
                    consentSharedPref
                }
            OTLogger.c(
                "OneTrust",
                4,
                "ui type " + consentPref.getInt("OT_UI_MODE_TYPE", 102)
            )
            // Only a stored value of 101 selects the container tagged OT_TV_CONTAINER. Any other
            // value, including the default of 102 when nothing is stored, selects the OT_PC
            // fragment.
            if (consentPref.getInt("OT_UI_MODE_TYPE", 102) == 101) {
                val ottVFragment = com.onetrust.otpublishers.headless.UI.TVUI.fragments.g_2()
                val args = Bundle()
                // The FRAGMENT_TAG argument matches the tag passed to Helper.a_2.s below, so a
                // change to one must be made to the other.
                args.putString("FRAGMENT_TAG", "OT_TV_CONTAINER")
                ottVFragment.setArguments(args)
                ottVFragment.I = uiEventListener
                ottVFragment.J = 1
                ottVFragment.N = customUIInternal
                com.onetrust.otpublishers.headless.Internal.Helper.a_2.s(ottVFragment, context, "OT_TV_CONTAINER")
            } else {
                val preferenceCenterFragment = com.onetrust.otpublishers.headless.UI.fragment.i()
                val args = Bundle()
                args.putString("FRAGMENT_TAG", "OT_PC")
                preferenceCenterFragment.setArguments(args)
                preferenceCenterFragment.f0 = uiEventListener
                preferenceCenterFragment.g0 = customUIInternal
                // The SDK instance is passed on only when a configuration is given and its
                // issSncOTUIWithBYOUIMethodsEnabled() returns true. Otherwise b0 keeps whatever
                // the fragment sets itself.
                if (null != customUIInternal && customUIInternal.issSncOTUIWithBYOUIMethodsEnabled()) {
                    preferenceCenterFragment.b0 = otPublishersHeadlessSDK
                }
                com.onetrust.otpublishers.headless.Internal.Helper.a_2.s(preferenceCenterFragment, context, "OT_PC")
            }

            // A null listener is not an error here. The event is dropped and only a log line
            // records it.
            if (uiEventListener != null) {
                uiEventListener.a(uiEvent)
            } else {
                OTLogger.c(
                    "OneTrust",
                    6,
                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                )
            }

            val consentSharedPref1 = context.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            val profileSharedPref1 = context.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            // The preference source is chosen a second time, in the same way as above, before the
            // banner count is read.
            val consentPref1: SharedPreferences =
                if (com.google.android.exoplayer2.audio.a_2.s(false, profileSharedPref1, "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfile =
                        consentSharedPref1.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.onetrust.otpublishers.headless.Internal.Preferences.b(context, consentSharedPref1, activeProfile)
                } else {
                    consentSharedPref1
                }

            // An unset count reads as -1, so both a banner never recorded and a stored 0 lead to
            // the a_2.b call.
            if (consentPref1.getInt("OneTrustBannerShownToUser", -1) < 1) {
                com.onetrust.otpublishers.headless.Internal.a_2.b(1, context)
            }
        }

        public fun nanSafeMax(a: Double, b: Double): Double {
            if (com.google.common.primitives.a_2.n(a)) {
                return b
            }
            if (com.google.common.primitives.a_2.n(b) || a == b) {
                return a
            }
            return Double.NaN
        }

        /**
         * The "TRuntime." prefix is added to every tag, so "Sync" logs as "TRuntime.Sync".
         * String.format runs only when the tag is loggable at DEBUG, and msg takes exactly one
         * argument. Before API 24, Log.isLoggable throws for tags longer than 23 characters, so
         * tag should stay within 14 characters on those versions.
         */
        public fun debugLog(tag: String, msg: String, arg: Any?) {
            val logTag = "TRuntime.$tag"
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, String.format(msg, arg))
            }
        }

        /**
         * Walks two levels of the event's data map: first the "triggeredconsequence" entry, then
         * the "detail" entry inside it. When event.e is null, the second lookup receives a null
         * map.
         */
        public fun getTriggeredDetail(event: m): Map<*, *>? {
            val eventData = event.e
            var triggeredConsequence: Map<*, *>? = null
            if (eventData != null) {
                triggeredConsequence = StoreUtils.getMapOrDefault(Any::class.java, eventData, "triggeredconsequence", null)
            }
            return StoreUtils.getMapOrDefault(Any::class.java, triggeredConsequence as Map<String?, Any?>?, "detail", null)
        }

        /**
         * Dismisses the shared dialog field only when it is showing, has an owner activity, and
         * that activity is not finishing. Otherwise the call does nothing. The field is copied to
         * a local so that all the checks and the dismiss act on one dialog.
         */
        @JvmStatic
        public fun dismissDialog() {
            val dialog = dialog
            if (dialog != null && dialog.isShowing && dialog.ownerActivity != null) {
                val activity = dialog.ownerActivity
                if (activity != null && !activity.isFinishing) {
                    dialog.dismiss()
                }
            }
        }

        /**
         * Uses the same "TRuntime." prefix as debugLog. throwable may be null, in which case only
         * msg is logged.
         */
        public fun logError(tag: String, msg: String, throwable: Exception?) {
            val logTag = "TRuntime.$tag"
            if (Log.isLoggable(logTag, Log.ERROR)) {
                Log.e(logTag, msg, throwable)
            }
        }

        /**
         * Maps a promo type code to a color resource from the pill reminder UI resources. Several
         * codes share a color: for example, 9, 10, 13 and 14 all give promo_beauty_section. Any
         * code not listed returns 0, which callers receive as a color value.
         */
        @JvmStatic
        public fun getPromoColor(type: Int, context: Context): Int {
            val colorInt: Int = when (type) {
                10, 9, 13, 14 -> ContextCompat.getColor(context, color.promo_beauty_section)
                1 -> ContextCompat.getColor(context, color.promo_pharmacy)
                2 -> ContextCompat.getColor(context, color.promo_photo)
                3 -> ContextCompat.getColor(context, color.promo_weeklyads)
                4 -> ContextCompat.getColor(context, color.promo_inbox)
                6, 5 -> ContextCompat.getColor(context, color.promo_shop)
                8, 11 -> ContextCompat.getColor(context, color.promo_contact_lens)
                12 -> ContextCompat.getColor(context, color.promo_quasatra)
                else -> 0
            }
            return colorInt
        }

        /**
         * Null or empty input gives false. Otherwise the text is trimmed of control characters and
         * spaces and compared to "true" without regard to case, so " TRUE\n" gives true and "yes"
         * gives false.
         */
        public fun isTrueString(str: String?): Boolean {
            var result = false
            if (TextUtils.isEmpty(str)) {
                return result
            }
            if (str!!.trim { it <= ' ' }.equals("true", true)) {
                result = true
            }
            return result
        }

        /**
         * The name is joined with no separator: a PPName of "Vitamins" gives "Ntv PLPVitamins"
         * when a filter is available and "Ntv SLPVitamins" when not. The result is null whenever
         * startTimer returns null.
         */
        @JvmStatic
        public fun startPageTimer(PPName: String, filterAvailable: Boolean): Timer? {
            return startTimer(if (filterAvailable) "Ntv PLP$PPName" else "Ntv SLP$PPName")
        }

        /**
         * Routes a home carousel tap by carouselActionType. "internal" opens a site search deep
         * link, a holding-page tab, a native web page or product details. "external" opens a
         * custom tab. "native" handles deep links and shows an error toast when nothing matches.
         * Any other type, including null, does nothing. Several paths cast mContext to Activity,
         * so it must be one.
         */
        @JvmStatic
        public fun handleCarouselAction(
            mHomeViewModel: HomeViewModel,
            mContext: Context,
            mTitle: String?,
            carouselActionType: String?,
            carouselActionString: String?,
            contentKey: String?
        ) {
            when (carouselActionType) {
                "internal" -> {
                    // Both "internal" and "external" require the online flow. When it is false,
                    // the view model's loginPromptFlow is set to true and nothing is opened.
                    if (!mHomeViewModel.isOnlineFlow.value) {
                        mHomeViewModel.loginPromptFlow.value = true
                        return
                    }
                    // A target counts as a web address only when it contains "/" and passes
                    // URLUtil.isValidUrl. Inside that branch, a URL containing the site search
                    // deep link string goes to the site search screen before any tab lookup is
                    // tried.
                    if (carouselActionString!!.contains("/") && URLUtil.isValidUrl(carouselActionString)) {
                        if (carouselActionString.contains(mContext.getString(R.string.deepLinkSiteSearch))) {
                            ShopUtils.openSiteSearchDeeplink(Uri.parse(carouselActionString), mContext as Activity)
                        } else {
                            // The "SHOP" tab is looked up in the stored holding page responses. A
                            // result of -1 means no such tab, so the URL is opened in the native
                            // web screen instead of the tab.
                            val tabIndex =
                                GarteRenLookup.findTabIndex("SHOP", PreferenceStore.readString(mContext, "HOLDING_PAGE_RESPONCES"))
                            if (tabIndex != -1) {
                                LaunchIntentManager.launchGarteRen(mContext, Intent(), tabIndex)
                            } else {
                                // showCarouselMessage runs before the web screen starts, so its
                                // setVerifyLogonRequired call is made before the page loads.
                                if (contentKey != null) {
                                    showCarouselMessage(mContext, contentKey, carouselActionString)
                                }
                                val intent = Intent()
                                // Promo carousel pages get an empty header, while every other
                                // content key gets mTitle. The URL travels in the COOKIE_DOMAIN
                                // extra.
                                intent.putExtra(
                                    "HEADER_TEXT",
                                    if (contentKey == "mobile-app-content/models/promo-carousel") "" else mTitle
                                )
                                intent.putExtra("COOKIE_DOMAIN", carouselActionString)
                                mContext.startActivity(
                                    LaunchIntentManager.commonNativeWebIntent(mContext, intent)
                                )
                            }
                        }
                    } else {
                        // A target that is not a URL is first tried as the "SHOP_CEP" holding-page
                        // tab. When that tab is missing, ShopUtils decides between the web screen
                        // and the native product details.
                        val tabIndex =
                            GarteRenLookup.findTabIndex("SHOP_CEP", PreferenceStore.readString(mContext, "HOLDING_PAGE_RESPONCES"))
                        if (tabIndex != -1) {
                            LaunchIntentManager.launchGarteRen(mContext, Intent(), tabIndex)
                        } else {
                            val mActivity = mContext as Activity
                            if (ShopUtils.isNativeNavigationBlocked(mActivity, carouselActionString)) {
                                if (!TextUtils.isEmpty(carouselActionString)
                                    && carouselActionString.contains("/")
                                    && URLUtil.isValidUrl(carouselActionString)
                                ) {
                                    if (contentKey != null) {
                                        showCarouselMessage(mContext, contentKey, carouselActionString)
                                    }
                                    val intent = Intent()
                                    intent.putExtra("HEADER_TEXT", mTitle)
                                    intent.putExtra("COOKIE_DOMAIN", carouselActionString)
                                    mActivity.startActivity(
                                        LaunchIntentManager.commonNativeWebIntent(mActivity, intent)
                                    )
                                }
                            } else {
                                ShopUtils.openProductDetails(carouselActionString)
                            }
                        }
                    }
                }
                "external" -> {
                    // External links need the online flow as well. ChromeTabModel gets the title,
                    // three empty strings, false, and the blue tick icon.
                    if (!mHomeViewModel.isOnlineFlow.value) {
                        mHomeViewModel.loginPromptFlow.value = true
                        return
                    }
                    val mTitleRes = mTitle
                    val mUrl = Uri.parse(carouselActionString)
                    val model = ChromeTabModel(mTitleRes, "", "", "", false, drawable.icon_tick_blue)
                    UrlLauncher.openCustomTab(mUrl, null, mContext as Activity, model)
                }
                "native" -> {
                    // An empty or null target shows the generic error toast and stops, so the
                    // later checks can assume a non-empty string.
                    if (TextUtils.isEmpty(carouselActionString)) {
                        ShopUtils.showFavouriteErrorToast(
                            mContext,
                            mContext.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_native_fav_generic_error_message),
                            false
                        )
                        return
                    }
                    if (!TextUtils.isEmpty(carouselActionString) && carouselActionString!!.contains("/") && URLUtil.isValidUrl(carouselActionString)) {
                        if (carouselActionString.contains(mContext.getString(R.string.deepLinkSiteSearch))) {
                            ShopUtils.openSiteSearchDeeplink(Uri.parse(carouselActionString), mContext as Activity)
                            return
                        }
                    }
                    // Targets that start with the vitamin reminder deep link always stop here. The
                    // tutorial opens only when BoolParser reports that reminders are available;
                    // otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(carouselActionString)
                        && carouselActionString!!.startsWith(mContext.getString(R.string.deepLinkVitaminReminder))
                    ) {
                        if (BoolParser.isReminderAvailable(mContext)) {
                            ReminderUtils.openQuasaTraTutorial(mContext as Activity, true)
                        }
                        return
                    }
                    // For promo carousel content, DeepLinkHandler routes the link, and a false
                    // result means no route was found, which shows the error toast.
                    if (contentKey == "mobile-app-content/models/promo-carousel") {
                        if (!DeepLinkHandler().routeActivityLink(mContext as Activity, carouselActionString)) {
                            ShopUtils.showFavouriteErrorToast(
                                mContext,
                                mContext.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_native_fav_generic_error_message),
                                false
                            )
                        }
                    } else {
                        // For other content keys, only a site search URL opens anything. Every
                        // other target ends in the error toast.
                        if (!TextUtils.isEmpty(carouselActionString) && carouselActionString!!.contains("/") && URLUtil.isValidUrl(carouselActionString)) {
                            if (carouselActionString.contains(mContext.getString(R.string.deepLinkSiteSearch))) {
                                ShopUtils.openSiteSearchDeeplink(Uri.parse(carouselActionString), mContext as Activity)
                                return
                            }
                        }
                        ShopUtils.showFavouriteErrorToast(
                            mContext,
                            mContext.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_native_fav_generic_error_message),
                            false
                        )
                    }
                }
            }
        }

        /**
         * Opens a product from its part number and page URL (ShopUtils.openProduct: the native
         * page, or the web page when the part has none). Offline it shows the internet alert;
         * its retry button (DialogButtonClickListener mode 2) comes back here with the same
         * values. context must be an Activity.
         */
        @JvmStatic
        public fun openProductDetail(context: Context, partId: String?, seoUrl: String?, productName: String?) {
            if (!app.common2.AppHelper.isNetworkConnected(context)) {
                CustomDialog.showAlert(
                    context,
                    "",
                    context.getString(R.string.common_ui_alert_InternetConnection),
                    context.getString(R.string.alert_button_try_again),
                    DialogButtonClickListener(2, context, partId, seoUrl, productName),
                    context.getString(R.string.alert_button_close)
                ) { dialog, _ -> dialog.dismiss() }
                return
            }
            ShopUtils.openProduct(context as Activity, partId, seoUrl)
        }

        /**
         * The analytics flag is checked before the null check. Boolean.parseBoolean is true only
         * for "true" in any letter case, so a missing or different value disables this call.
         */
        @JvmStatic

        public fun markTimerInteractive(timer: Timer?) {
            if (!java.lang.Boolean.parseBoolean(ConfigValues.lookupString("appMonitoring", "isBTAnalyticsEnabled"))) {
                return
            }
            if (timer == null) {
                return
            }
            timer.interactive()
        }

        /**
         * Reads reminder settings from "assets/pill_reminder_provider.properties" on the class
         * loader into the companion fields. Each missing key falls back to its default, and the
         * defaults match the fields' initial values. An IOException leaves the fields set so far
         * and keeps the rest, and configLoaded becomes true in every case.
         */
        @JvmStatic
        public fun loadConfig() {
            val props = Properties()
            var iS: InputStream? = null
            try {
                iS = AppUtils::class.java.classLoader.getResourceAsStream(
                    "assets/pill_reminder_provider.properties"
                )
                props.load(iS)

                val snoozeString = props.getProperty("SNOOZE_INTERVAL", "15")
                snoozeString.toInt()

                val alarmIntervalString = props.getProperty("ALARM_INTERVAL", "900000")
                // Interval values must fit in an Int, because they are parsed with toInt before
                // widening to Long. For example, the default "900000" becomes 900000L.
                alarmIntervalMillis = alarmIntervalString.toInt().toLong()

                val generationString =
                    props.getProperty("PER_DAY_GENERATION_INTERVAL", "86400000")
                perDayGenerationIntervalMillis = generationString.toInt().toLong()

                val pastReminderInterval =
                    props.getProperty("PAST_REMINDER_GEN_THRESH_HOLD", "15")
                pastReminderThreshold = pastReminderInterval.toInt()

                // The default here is the field's current value, 90 before any load, so a missing
                // key keeps whatever was last loaded.
                val futureNotificationInterval =
                    props.getProperty(
                        "FUTURE_NOTIFICATION_GEN_THRESH_HOLD",
                        "" + futureNotificationThreshold
                    )
                futureNotificationThreshold = futureNotificationInterval.toInt()

                val isLocalNotificationEnabledString =
                    props.getProperty("IS_LOCAL_NOTIFICATION_ENABLED", "false")
                localNotificationEnabled = java.lang.Boolean.parseBoolean(isLocalNotificationEnabledString)

                val generateTodayFromStartString =
                    props.getProperty("GENERATE_TODAY_REMINDERS_FROM_BEGINNING_OF_THE_DAY", "true")
                generateTodayFromStartOfDay =
                    java.lang.Boolean.parseBoolean(generateTodayFromStartString)
            } catch (e: IOException) {
                e.message
            } finally {
                // The stream is closed in finally whatever happened above, and a failure to close
                // is swallowed.
                if (iS != null) {
                    try {
                        iS.close()
                    } catch (e: IOException) {
                        e.message
                    }
                }
                // configLoaded is set in finally, so it records that a load was attempted, not
                // that every value was read.
                this.configLoaded = true
            }
        }

        /**
         * Marks the card's app home data for refresh, so the card screens fetch it anew with the
         * configuration just stored.
         */
        @JvmStatic
        fun refreshTelreZa(context: Context) {
            PreferenceStore.putBoolean(context, "refresh_app_home", true)
        }

        public fun newRequestQueue(context: Context): RequestQueue {
            // The queue receives only applicationContext, so it holds no reference to an Activity
            // passed in. Volley builds it over HurlStack with its disk cache and starts its cache
            // and network dispatchers.
            return Volley.newRequestQueue(context.applicationContext)
        }

        /**
         * Sends queued items to downstream until the requested count is used up, the queue
         * empties, or isCancelled reports true. The top bit of the request value is kept as a
         * flag, and the lower 63 bits count items. The method returns true when it completed the
         * subscriber or stopped because of cancellation, and false when all demand was used up and
         * the counter dropped to zero. A null from poll is treated as the end of the queue.
         */
        public fun drainSubscriber(
            requested: Long,
            downstream: Subscriber,
            queue: Queue<Any?>,
            emitted: AtomicLong,
            isCancelled: BooleanSupplier
        ): Boolean {
            var requestedValue = requested
            // The top bit is carried over as a flag; only the lower 63 bits count requested items
            val unboundedMask = Long.MIN_VALUE
            // Emission starts at zero but carries the request's top bit. emittedValue equals
            // requestedValue exactly when the counted items are used up.
            var emittedValue = requestedValue and unboundedMask
            while (true) {
                if (emittedValue != requestedValue) {
                    var cancelled = false
                    try {
                        // A throw from isCancelled counts as cancelled after
                        // AppHelpers.rethrowFatal has seen the error, and the drain stops without
                        // completing the subscriber.
                        cancelled = isCancelled.getAsBoolean()
                    } catch (error: Throwable) {
                        AppHelpers.rethrowFatal(error)
                        cancelled = true
                    }
                    if (cancelled) {
                        return true
                    }
                    val item = queue.poll()
                    if (item == null) {
                        downstream.onComplete()
                        return true
                    }
                    downstream.onNext(item)
                    emittedValue += 1
                } else {
                    var cancelled = false
                    try {
                        cancelled = isCancelled.getAsBoolean()
                    } catch (error: Throwable) {
                        AppHelpers.rethrowFatal(error)
                        cancelled = true
                    }
                    if (cancelled) {
                        return true
                    }
                    if (queue.isEmpty()) {
                        downstream.onComplete()
                        return true
                    }
                    // The counter may have grown while items were being sent. When it is
                    // unchanged, the items sent are subtracted from it. For example, with the flag
                    // set and 2 requested, after two items the counter drops to just the flag bit,
                    // the count is 0, and the method returns false. When new demand is left,
                    // counting restarts from the flag bit.
                    requestedValue = emitted.get()
                    if (requestedValue == emittedValue) {
                        requestedValue = emitted.addAndGet(-(emittedValue and Long.MAX_VALUE))
                        emittedValue = Long.MAX_VALUE and requestedValue
                        if (emittedValue == 0L) {
                            return false
                        }
                        emittedValue = requestedValue and unboundedMask
                    }
                }
            }
        }

        /**
         * Joins all arguments, then takes the text before the first "/" and strips its braces. It
         * looks that text up as a name under "DomainBaseURL" and replaces every occurrence of the
         * first segment with the result. For example, "{shop}" plus "/cart" becomes the configured
         * shop value followed by "/cart". Any exception, including a null lookup, returns the
         * joined text unchanged.
         */
        public fun buildDomainUrl(vararg args: String): String {
            var domainUrl = ""
            for (i in args) {
                domainUrl += i
            }
            try {
                val regex = domainUrl.split("/").toTypedArray()[0]
                val temp = regex
                    .replace("{", "")
                    .replace("}", "")
                domainUrl = domainUrl.replace(regex, ConfigValues.lookupString("DomainBaseURL", temp)!!)
            } catch (exe: Exception) {
            }
            return domainUrl
        }

        /**
         * Each known carousel content key marks its own string resource through
         * setVerifyLogonRequired, and any other key does nothing. context must be an Activity.
         */
        public fun showCarouselMessage(context: Context, contentKey: String, url: String) {
            when (contentKey) {
                "mobile-app-content/models/promo-carousel" -> {
                    // A missing "BannerHiddenWebviewIncludedUrls" value skips nothing.
                    val bannerUrls =
                        ConfigValues.lookupString("Boots", "BannerHiddenWebviewIncludedUrls")
                    // Kotlin's split keeps trailing empty pieces, and dropLastWhile then removes
                    // them, so "a,b," gives ["a","b"]. An empty entry in the middle, as in "a,,b",
                    // trims to "" and matches every URL, which skips the marking for all of them.
                    val share: List<String> = Regex(",").split(bannerUrls.orEmpty(), 0)
                    val deepLinkUrl: List<String> = share.dropLastWhile { it.isEmpty() }

                    // URLs on the configured list return without marking the banner
                    for (UrlMatcher in deepLinkUrl.toTypedArray()) {
                        if (url.contains(UrlMatcher.trim { it <= ' ' })) {
                            return
                        }
                    }

                    WebViewPreferenceManager.setVerifyLogonRequired(
                        context as Activity,
                        context.getString(R.string.str_home_page_banner)
                    )
                }
                "mobile-app-content/models/brand-carousel" -> {
                    WebViewPreferenceManager.setVerifyLogonRequired(
                        context as Activity,
                        context.getString(R.string.str_adaptive_brand)
                    )
                }
                "mobile-app-content/models/inspire-me-carousel" -> {
                    WebViewPreferenceManager.setVerifyLogonRequired(
                        context as Activity,
                        context.getString(R.string.str_inspire_me)
                    )
                }
            }
        }

        /**
         * Returns null when the analytics flag is not "true", in any letter case. All the other
         * timer helpers here accept that null and do nothing with it.
         */
        @JvmStatic
        public fun startTimer(pageName: String): Timer? {
            if (!java.lang.Boolean.parseBoolean(ConfigValues.lookupString("appMonitoring", "isBTAnalyticsEnabled"))) {
                return null
            }
            // Each timer is created under the "Android Traffic" group and started before it is
            // returned.
            return Timer(pageName, "Android Traffic").start()
        }

        /** The configuration value of name in category, as ShopUtils reads it. */
        @JvmStatic
        public fun lookupString(category: String?, name: String?): String? = ConfigValues.lookupString(category, name)

        /**
         * Ends the timer and submits it. A disabled flag or a null timer makes the call do
         * nothing.
         */
        @JvmStatic
        public fun endTimer(timer: Timer?) {
            if (!java.lang.Boolean.parseBoolean(ConfigValues.lookupString("appMonitoring", "isBTAnalyticsEnabled"))) {
                return
            }
            if (timer == null) {
                return
            }
            timer.end().submit()
        }

        /**
         * Does exactly what endTimer does, with the same flag and null checks.
         */
        @JvmStatic

        public fun submitTimer(timer: Timer?) {
            if (!java.lang.Boolean.parseBoolean(ConfigValues.lookupString("appMonitoring", "isBTAnalyticsEnabled"))) {
                return
            }
            if (timer == null) {
                return
            }
            timer.end().submit()
        }

        /**
         * Turns a layout size into an h_2 value. AUTO gives h_2(-2, false). PERCENT with a parent
         * supplier gives the parent value times size.a(), rounded by Math.rint with ties to even,
         * so a product of 150.5 becomes 150, together with true. PERCENT without a supplier, and
         * any other type, falls through the elvis operator to h_2(-1, false). The parent supplier
         * is called only in the PERCENT case.
         */
        public fun resolveSize(size: com.google.zxing.oned.rss.expanded.decoders.f, parentDimension: (() -> Int)?): h_2 {
            val dimensionType = size.b
            return when (dimensionType as DimensionType) {
                DimensionType.AUTO -> h_2(-2, false)
                DimensionType.PERCENT -> {
                    if (parentDimension == null) {
                        null
                    } else {
                        val parent = parentDimension.invoke()
                        h_2(Math.rint((parent * size.a()).toDouble()).toFloat().toInt(), true)
                    }
                }
                else -> null
            } ?: h_2(-1, false)
        }

        /**
         * Delegates to NativeEnumSerializer, so the text matches that serializer's form.
         */
        public fun resolutionToString(resolution: VideoResolution): String {
            return NativeEnumSerializer.videoResolutionToString(resolution)
        }

        /**
         * Starts a timer, marks it interactive, and posts a StopTimerRunnable for it 250 ms later.
         * The no-argument Handler uses the calling thread's Looper, so this must run on a thread
         * that has one, such as the main thread. With analytics off, t is null and that null is
         * what the runnable receives.
         */
        @JvmStatic

        public fun startInteractiveTimer(name: String) {
            val t = AppUtils.startTimer(name)
            AppUtils.markTimerInteractive(t)

            val h = Handler()
            h.postDelayed(StopTimerRunnable(t, 1), 250L)
        }

        /**
         * An interactive timer that ends at once, carrying one field (fieldName = value as text),
         * such as the number of articles a help page found or the error it met.
         */
        @JvmStatic
        public fun stopInteractiveTimer(name: String, fieldName: String, value: Any?) {
            val t = AppUtils.startTimer(name)
            AppUtils.markTimerInteractive(t)
            // A null value is sent as the text "null". The field is set before endTimer so that it
            // is part of the submitted timer, and with analytics off every step here does nothing.
            t?.setField(fieldName, value.toString())
            AppUtils.endTimer(t)
        }


        /**
         * Set by loadConfig once it has tried to read the properties file, whether or not the read
         * succeeded.
         */
        @JvmField
        public var configLoaded = false
        /**
         * 900000 ms is 15 minutes, the same as the ALARM_INTERVAL default in loadConfig.
         */
        public var alarmIntervalMillis = 900000L
        /**
         * 86400000 ms is 24 hours, the same as the PER_DAY_GENERATION_INTERVAL default.
         */
        public var perDayGenerationIntervalMillis = 86400000L
        /**
         * 60 / 4 evaluates to 15, which matches the PAST_REMINDER_GEN_THRESH_HOLD default.
         */
        @JvmField
        public var pastReminderThreshold = 60 / 4
        /**
         * 60 + 30 evaluates to 90, and this value is also the default that loadConfig uses for
         * FUTURE_NOTIFICATION_GEN_THRESH_HOLD.
         */
        public var futureNotificationThreshold = 60 + 30
        @JvmField
        public var localNotificationEnabled = false
        public var generateTodayFromStartOfDay = true
        @JvmField
        public var analyticsTracker: Tracker? = null
        public val defaultMode = 0
        public var prescriptionInfo: PrescriptionInfo? = null
        /**
         * The single dialog that dismissDialog acts on. Assigning a new dialog here replaces the
         * one dismissDialog would close.
         */
        public var dialog: AlertDialog? = null
    }
}
