/*
 * Turns the consent choices held by the OneTrust headless SDK into stored app preferences and an
 * analytics switch, and also supplies the SDK's UI JSON and typeface configuration. applyConsent
 * reads three group ids from config, asks the SDK for each group's status and writes string flags
 * to PreferenceStore. recordPageVisit later reads the performance flag back to decide between
 * tracking a page and only marking that the banner or preference center was seen. The two methods
 * are linked only through those stored keys, so applyConsent must have run before pages are
 * tracked.
 */
package app.consent

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import app.context.CookieHelper
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.utils.FeedbackController
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.calberel.android.application.model.PreferenceStore
import com.calberel.mobile.android.bootscommon.R
import app.config2.ShopUtils as ConfigLookup
import logging.ErrorReporter
import java.io.IOException
import java.nio.charset.Charset

class ConsentHelper {
    companion object {
        @JvmField
        var consentGiven: Boolean = false

        @JvmStatic
        fun applyConsent(
            activity: Activity?,
            sdk: OTPublishersHeadlessSDK,
            helper: ConsentHelper
        ) {
            // The config value must be a comma-separated list of at least three name:id entries in
            // the order performance, functional, advertising; a missing value throws at !!, and a
            // shorter list or an entry without a colon throws when indexed.
            val groups =
                ConfigLookup.lookupString("AppConsent", "app_consent_group")!!
                    .split(',')

            // Only the part after the first colon is used: an entry "perf:G1" yields "G1", and
            // "a:b:c" yields "b".
            val performanceGroup = groups[0].split(':')[1]
            val performanceSelection =
                sdk.getConsentStatusForGroupId(performanceGroup)

            val functionalGroup = groups[1].split(':')[1]
            val functionalSelection =
                sdk.getConsentStatusForGroupId(functionalGroup)

            val advertisingGroup = groups[2].split(':')[1]
            val advertisingSelection =
                sdk.getConsentStatusForGroupId(advertisingGroup)

            // A status of exactly 1 counts as consent; any other status the SDK returns is treated
            // as refusal.
            val analyticsConsent = performanceSelection == 1

            // Refusing performance consent clears collected analytics data through
            // AnalyticsTracker before the new flags are stored.
            if (!analyticsConsent) {
                AnalyticsTracker.getInstance()
                AnalyticsTracker.clearAnalyticsData(activity)
            }

            val functionalConsent = functionalSelection == 1
            val advertisingConsent = advertisingSelection == 1

            // recordPageVisit reads this key back with parseBoolean, so the stored values must
            // stay the strings "true" or "false".
            AnalyticsTracker.performanceConsent = analyticsConsent
            PreferenceStore.putString(
                activity,
                "APP_CONSENT_PERFORMANCE_SELECTION",
                analyticsConsent.toString()
            )
            PreferenceStore.putString(
                activity,
                "APP_CONSENT_FUNCTIONAL_SELECTION",
                functionalConsent.toString()
            )
            PreferenceStore.putString(
                activity,
                "APP_CONSENT_ADVERTISING_SELECTION",
                advertisingConsent.toString()
            )
            // Essential consent is always recorded as granted, whatever the SDK reports.
            PreferenceStore.putString(
                activity,
                "APP_CONSENT_ESSENTIAL_SELECTION",
                "true"
            )

            // Requires activity to be a non-null FragmentActivity; the cast throws otherwise,
            // after the preferences above have already been written.
            val feedback = FeedbackController.buildPassiveForm(activity as FragmentActivity)
            feedback.b_2 = "MoreMenu"
            feedback.p()
                .setPageName("MoreMenu")
            feedback.show()
        }

        @JvmStatic
        fun loadConfigJson(): String? {
            // Stays null when opening or reading the asset throws IOException; the error is
            // reported rather than rethrown, so callers must handle a null result.
            var json: String? = null
            try {
                val inputStream = CookieHelper.application.getAssets()
                    .open("one_trust_ui.json")
                // The buffer is sized from available() and filled by one read, then the bytes are
                // decoded as UTF-8.
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val utf8: Charset = Charset.forName("UTF-8")
                json = String(buffer, utf8)
            } catch (e: IOException) {
                ErrorReporter.reportRuntimeError("getLocalAssetFile", "getJSONObject", "onFailure: ", e.message)
            }
            return json
        }

        @JvmStatic
        fun buildOTConfiguration(context: Context): OTConfiguration {
            val robotoRegular = Typeface.createFromAsset(
                context.assets,
                context.getString(R.string.font_robotoRegular)
            )
            val robotoBold = Typeface.createFromAsset(
                context.assets,
                context.getString(R.string.font_robotoBold)
            )
            val bootsFont = Typeface.createFromAsset(
                context.assets,
                context.getString(R.string.font_boots_sharp_bold)
            )

            // Each typeface is registered under its fixed key only when loading returned non-null,
            // and the builder is reassigned with the value addOTTypeFace returns.
            var builder = OTConfiguration.OTConfigurationBuilder.newInstance()

            if (robotoRegular != null)
                builder = builder.addOTTypeFace("roboto_regular", robotoRegular)

            if (robotoBold != null)
                builder = builder.addOTTypeFace("roboto_bold", robotoBold)

            if (bootsFont != null)
                builder = builder.addOTTypeFace("boots_sharp_bold", bootsFont)

            return builder.build()
        }

        @JvmStatic
        fun recordPageVisit(activity: Activity, pageID: String) {
            // Reads the flag written by applyConsent; if it was never written, parseBoolean(null)
            // is false and the else branch runs.
            val performanceSelection = PreferenceStore.getString(
                activity,
                "APP_CONSENT_PERFORMANCE_SELECTION"
            )

            // Only "true" in any letter case enables tracking: "TRUE" tracks, while "false" or a
            // missing value does not.
            if (java.lang.Boolean.parseBoolean(performanceSelection)) {
                val analyticsOnboarding = PageDataLayer()
                analyticsOnboarding.setPage_id(pageID)
                AnalyticsTracker.getInstance()
                AnalyticsTracker.trackPage(
                    activity,
                    analyticsOnboarding,
                    null,
                    null
                )
            } else {
                // One trust banner was shown
                if (pageID.equals(activity.getString(R.string.cookies_and_privacy_settings), ignoreCase = true)) {
                    // Without performance consent nothing is tracked; a matching page id only sets
                    // a visit flag, and an id matching neither resource string (compared ignoring
                    // case) records nothing.
                    PreferenceStore.putBoolean(
                        activity,
                        "ONBOARDING_ONE_TRUST_BANNER_VISIT",
                        true
                    )
                } else if (pageID.equals(
                        activity.getString(R.string.cookies_and_privacy_customise_settings),
                        ignoreCase = true
                    )
                ) {
                    // One trust preference center was shown
                    PreferenceStore.putBoolean(
                        activity,
                        "ONBOARDING_ONE_TRUST_PREFERENCE_VISIT",
                        true
                    )
                }
            }
        }
    }
}
