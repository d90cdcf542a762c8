package app.cookiebanner.callbacks

import android.view.View

import androidx.room.j

import com.adobe.marketing.mobile.internal.eventhub.EventHubError
import com.adobe.marketing.mobile.internal.eventhub.l
import com.adobe.marketing.mobile.internal.eventhub.m
import com.nornenix.flagship.android.app.ui.home.activity.AppSettingsActivity
import com.nornenix.flagship.android.app.ui.home.activity.AppSettingsCheckedChangeListener
import com.nornenix.flagship.android.app.ui.home.activity.HelpAndContactActivity
import com.nornenix.flagship.android.app.ui.OneTrustTimer
import com.nornenix.flagship.android.app.ui.onboarding.activity.CookieBannerUi
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingPermissionActivity
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment
import com.nornenix.flagship.android.app.utils.FeedbackController
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQCategoryDetailsActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutResponseListener
import com.google.android.material.carousel.CarouselLayoutManager
import com.belritra.datacapture.barcode.find.ui.BarcodeFindView
import com.belritra.datacapture.barcode.spark.ui.SparkScanView
import com.calberel.android.application.model.PreferenceStore
import com.calberel.mobile.android.cui.R

import app.adobe.AdobeLog
import app.navigation2.AppUtils
import app.ui.listeners.BasketResponseHandler
import app.config2.ShopUtils as AppConfig

/**
 * One Runnable type serves many callbacks, chosen by switch. The caller must have the type its
 * branch casts to, or run() throws ClassCastException.
 */
class SwitchRunnable (val caller: Any, val switch: Int) : Runnable {
    override fun run() {
        when (switch) {

            0 -> {
                // Config holds seconds, so 30 becomes 30000 ms. A value that is not an integer
                // string makes toInt() throw NumberFormatException.
                val timeoutMillis = (AppConfig.get("AppConsent", "timeoutDurationInSeconds")!!.toInt() * 1000).toLong()
                val banner = caller as CookieBannerUi
                // The consent SDK's start-up timeout, ticking each second, as AppStart starts it.
                banner.timeoutTimer = OneTrustTimer(timeoutMillis, 1000L).start()
            }

            1 -> {
                val activity = caller as OnBoardingPermissionActivity
                val timeoutMillis = (AppConfig.get("AppConsent", "timeoutDurationInSeconds")!!.toInt() * 1000).toLong()
                activity.countDownTimer = OneTrustTimer(timeoutMillis, 1000L).start()
            }

            2 -> {
                caller as SparkScanView
                throw NullPointerException()
            }

            // Compose runs this itself when a ripple's host view resets its state; nothing in the app creates this kind.
            3 -> throw UnsupportedOperationException("Compose's own step")

            // Compose runs this itself when its content capture manager sends pending events; nothing in the app creates this kind.
            4 -> throw UnsupportedOperationException("Compose's own step")

            // Compose runs this itself when its text input service sends queued commands; nothing in the app creates this kind.
            5 -> throw UnsupportedOperationException("Compose's own step")

            // ConstraintLayout runs this itself after a carousel transition completes; nothing in the app creates this kind.
            6 -> throw UnsupportedOperationException("ConstraintLayout's own step")

            // Room runs this itself when a tracked table changes; nothing in the app creates this kind.
            7 -> throw UnsupportedOperationException("Room's own step")

            // WorkManager runs this itself when a coroutine worker's future is cancelled; nothing in the app creates this kind.
            8 -> throw UnsupportedOperationException("WorkManager's own step")

            // After the carousel's size changed, its layout runs again so that the keylines
            // follow the new size.
            9 -> (caller as CarouselLayoutManager).requestLayout()

            10 -> {
                // After the blocking errors have shown for the configured delay, checkout starts
                // and the error container is cleared.
                val handler = caller as BasketResponseHandler
                handler.startCheckout()
                handler.activity.errorContainer!!.removeAllViews()
            }

            11 -> {
                caller as BarcodeFindView
                throw NullPointerException()
            }

            12 -> {
                val eventHub = caller as l
                // The trace line is written only if both calls before it return without throwing.
                eventHub.h = true
                eventHub.i.e()
                eventHub.m()
                AdobeLog.logVerbose("MobileCore", "EventHub", "EventHub started. Will begin processing events")
            }

            // Nothing is left to run for the error callback.
            13 -> caller as EventHubError

            14 -> {
                val runnable = caller as Runnable
                // Exceptions from the callback are logged at debug level and swallowed, so the
                // calling thread carries on. Errors that are not Exceptions still propagate.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    AdobeLog.logDebug("MobileCore", "EventHub", "Exception thrown from callback - $e")
                }
            }

            15 -> @Suppress("UNCHECKED_CAST") (caller as (EventHubError) -> Unit).invoke(EventHubError.DuplicateExtensionName)

            16 -> (caller as j).invoke()

            17 -> {
                val container = caller as m
                val extension = container.f
                // An absent extension is skipped. Any exception from f() is discarded, so
                // "Extension unregistered" is always logged.
                if (extension != null) {
                    try {
                        extension.f()
                    } catch (e: Exception) {
                    }
                }
                AdobeLog.logDebug("MobileCore", container.j(), "Extension unregistered")
            }

            // Lottie runs this itself when a composition task finishes; nothing in the app creates this kind.
            18 -> throw UnsupportedOperationException("Lottie's own step")

            // AppsFlyer runs this itself when its logger hands a line to its clients; nothing in the app creates this kind.
            19 -> throw UnsupportedOperationException("AppsFlyer's own step")

            20 -> {
                val activity = caller as AppSettingsActivity
                // The listener is detached first so that setting isChecked from code does not fire
                // it, then reattached. The stored flag falls back to the resource default.
                activity.notificationSwitch.setOnCheckedChangeListener(null)
                activity.notificationSwitch.isChecked = PreferenceStore.getBoolean(activity, "notification_flag",
                        activity.resources.getBoolean(R.bool.default_notification_status))
                activity.notificationSwitch.setOnCheckedChangeListener(AppSettingsCheckedChangeListener(activity, 1))
            }

            21 -> {
                caller as HelpAndContactActivity
                AppUtils.dismissDialog()
            }

            22 -> {
                val fragment = caller as SearchProductFragment
                fragment.loaderView.visibility = View.GONE
                SearchProductFragment.finishLoading(fragment)
            }

            23 -> (caller as FeedbackController).updateFeedbackVisibility()

            24 -> {
                val activity = caller as CheckoutHelpAndFAQActivity
                // Only surrounding whitespace is trimmed. Any length, including empty, is searched
                // here, unlike the category details screen.
                activity.searchFaq(activity.searchFAQAutoComplete.text.toString().trim())
            }

            25 -> {
                val activity = caller as CheckoutHelpAndFAQCategoryDetailsActivity
                val query = activity.searchFAQAutoComplete.text.toString().trim()
                // At least 3 characters after trimming: "  ab " gives "ab", which is not searched.
                if (query.length >= 3) {
                    activity.searchFaqs(query)
                }
            }

            26 -> (caller as CheckoutResponseListener).activity.scrollView.smoothScrollTo(0, 0)

            27 -> (caller as CheckoutResponseListener).activity.scrollView.smoothScrollTo(0, 0)

            else -> {
                // Covers 28 and every other value not matched above.
                val activity = (caller as CheckoutResponseListener).activity
                activity.hideLoadingDialog()
                activity.refreshCheckout()
            }


        }

    }

}
