/*
 * Runs one of many unrelated jobs through a single Runnable: the integer taskType picks a branch
 * of run(), and the untyped target and payload are cast there to whatever that branch needs. Some
 * branches only forward to a static helper. Others update an activity, fragment or WebView, or
 * save the limit-ad-tracking flag for consent logging. The last two handle the home fragment's
 * remote config and write flags into PreferenceStore. No type is checked when a task is built, so
 * a wrong target or payload only fails inside run() with ClassCastException.
 */
package com.google.android.exoplayer2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.common2.AppHelper
import app.callbacks5.CallbackDispatcher
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.utils.CompositeHandler
import com.bumptech.glide.Glide
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.google.gson.Gson
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.zentero.mobile.connect.core.nfc.exception.EmvCardParserException
import com.zentero.mobile.connect.core.nfc.ui.NfcCardReaderActivity
import com.zentero.mobile.connect.payment.processor.cashapppay.CashAppPayViewModel
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.actions.WalletLoadingActivity
import com.urbanairship.http.RequestException
import com.urbanairship.iam.info.`InAppMessageMediaInfo$MediaType`
import com.urbanairship.iam.view.MediaView
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldView
import com.lorrovia.sdk.ubform.sdk.page.view.PageView
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.momentummap.platform.network.response.MomentumMapHomeServiceResponse
import app.home2.MomentumMapHomeFragment
import app.home.ColorTarget
import app.home.ImageLoadListener
import org.json.JSONObject
import com.google.android.exoplayer2.util.Log
import app.login.listeners.OneTrustIabHelper
import app.tracking.TrackingCookies
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * A task holds only its three constructor values; run() reads them and stores nothing back into
 * the task.
 */
class RunnableTask(
    val taskType: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Builds a task of type 8 with the context as target and the consent JSON as payload, the
     * shape that branch casts to.
     */
    constructor(
        helper: com.onetrust.otpublishers.headless.Internal.Helper.j,
        context: Context,
        consentData: JSONObject
    ) : this(8, context, consentData)

    /**
     * Branches 1 to 5 and 13 to 22 always throw UnsupportedOperationException, so a task built
     * with one of those types fails as soon as it runs; any type not listed falls to the else
     * branch.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val message = payload as PlayerMessage
                try {
                    synchronized(message) {}
                    // The message is marked as processed even when delivery fails.
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                    return
                } catch (e: ExoPlaybackException) {
                    Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // Wrapping in RuntimeException lets the failure escape run(), so it surfaces
                    // on whatever thread runs the task rather than being lost.
                    throw RuntimeException(e)
                }
            }

            // ExoPlayer runs this itself on its player internals; nothing in the app creates this kind.
            1 -> throw UnsupportedOperationException("ExoPlayer's own step")

            // ExoPlayer runs this itself on its player internals; nothing in the app creates this kind.
            2 -> throw UnsupportedOperationException("ExoPlayer's own step")

            // ExoPlayer runs this itself on its player internals; nothing in the app creates this kind.
            3 -> throw UnsupportedOperationException("ExoPlayer's own step")

            // ExoPlayer runs this itself on its player internals; nothing in the app creates this kind.
            4 -> throw UnsupportedOperationException("ExoPlayer's own step")

            // Crashlytics runs this itself to write its rollouts; nothing in the app creates this kind.
            5 -> throw UnsupportedOperationException("Crashlytics's own step")

            6 -> {
                // Both casts are to nullable types, so a null target or payload is passed straight
                // on, while an object of the wrong type throws ClassCastException here.
                DeviceCacheManager.a(target as DeviceCacheManager?, payload as Context?)
                return
            }

            7 -> {
                AppStartTrace.a(target as AppStartTrace?, payload as TraceMetric.Builder?)
                return
            }

            8 -> {
                // A non-null Context and JSONObject are required; a null or mistyped value throws
                // before the try block and is not logged.
                val context = target as Context
                val consentData = payload as JSONObject
                OTLogger.c("GoogleAdInfo", 4, "Getting AdvertisingIdClient info in BG thread")
                try {
                    // getAdvertisingIdInfo blocks and refuses to run on the main thread, so this
                    // branch has to be run on a background thread.
                    val limitAdTrackingEnabled =
                        AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
                    val sharedPreferences = context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    var profilePreferences: SharedPreferences? = null
                    // Multi-profile mode is on only when the stored string parses as "true"
                    // (case-insensitive); a missing key falls back to "false".
                    if (java.lang.Boolean.parseBoolean(
                            context.getSharedPreferences(
                                "com.onetrust.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                                Context.MODE_PRIVATE
                            ).getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                        )
                    ) {
                        // A missing active profile id is passed on as an empty string.
                        val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        profilePreferences = com.onetrust.otpublishers.headless.Internal.Preferences.b(
                            context,
                            sharedPreferences,
                            profileId
                        )
                    }
                    // The active profile's preferences are used when multi-profile is enabled.
                    val activePreferences: SharedPreferences = profilePreferences ?: sharedPreferences
                    // The flag is kept as a string, so a missing key reads as "" and whatever the
                    // next check does with it decides between the save and update paths.
                    val storedValue = activePreferences.getString("OT_IS_LIMIT_AD_TRACKING_ENABLED", "")
                    val message: StringBuilder
                    if (com.onetrust.otpublishers.headless.Internal.a_2.j(storedValue)) {
                        val value = limitAdTrackingEnabled.toString()
                        activePreferences.edit()
                            .putString("OT_IS_LIMIT_AD_TRACKING_ENABLED", value).apply()
                        message = StringBuilder("Saving Google Ad isLimitAdTrackingEnabled, value = ")
                        message.append(limitAdTrackingEnabled)
                    } else {
                        // parseBoolean treats any text other than "true" as false, so a stored
                        // "yes" counts as false; when it matches the current value the branch
                        // returns before calling the consent helper.
                        if (java.lang.Boolean.parseBoolean(storedValue) == limitAdTrackingEnabled) {
                            OTLogger.c("GoogleAdInfo", 4, "Google Ad isLimitAdTrackingEnabled status not changed.")
                            return
                        }
                        val value = limitAdTrackingEnabled.toString()
                        activePreferences.edit()
                            .putString("OT_IS_LIMIT_AD_TRACKING_ENABLED", value).apply()
                        message = StringBuilder("Updating Google Ad isLimitAdTrackingEnabled, value = ")
                        message.append(limitAdTrackingEnabled)
                    }
                    // The log line and the consent call run only after a save or a change, for
                    // example stored "false" with a current value of true.
                    OTLogger.c("GoogleAdInfo", 4, message.toString())
                    com.onetrust.otpublishers.headless.Internal.Helper.j.b(
                        context,
                        consentData,
                        limitAdTrackingEnabled
                    )
                } catch (e: Exception) {
                    // Any exception in the lookup, the preferences or the consent call ends up
                    // here; nothing is retried and the stored flag keeps whatever was last
                    // written.
                    com.google.android.exoplayer2.audio.a_2.n(
                        6,
                        "Error on saveAndConsentLogGooglePermissionState. Error = ",
                        "GoogleAdInfo",
                        e
                    )
                }
                return
            }

            9 -> {
                // The casts of payload and target happen outside the try, so a mismatched type
                // propagates instead of reaching the error log.
                val response = payload as retrofit2.Response<*>
                val fragment = (target as CompositeHandler).target as
                    com.onetrust.otpublishers.headless.UI.TVUI.fragments.p_2

                try {
                    // A null body leaves the fragment untouched; a body that is not a String or
                    // not valid JSON is caught below and only logged.
                    if (response.body() != null) {
                        val body = response.body() as String
                        val jsonObject = JSONObject(body)
                        val vendorDetails = fragment.q(
                            com.onetrust.otpublishers.headless.UI.TVUI.datautils.e_2.a(),
                            jsonObject
                        )
                        // Both fields are set only after q returns, so a failure inside q leaves
                        // the earlier values in place.
                        fragment.a0.h = vendorDetails
                        fragment.h0 = 1
                    }
                } catch (e: java.lang.Exception) {
                    com.google.android.exoplayer2.audio.a_2.n(
                        6,
                        "Error while fetching IAB Vendor Disclosure details:  ",
                        "TV Vendor",
                        e
                    )
                }
                return
            }

            10 -> {
                // Like the other forwarding branches, nullable casts let null through and reject
                // only a wrong type.
                NfcCardReaderActivity.y(target as NfcCardReaderActivity?, payload as EmvCardParserException?)
                return
            }

            11 -> {
                NfcCardReaderActivity.w(target as NfcCardReaderActivity?, payload as Intent?)
                return
            }

            12 -> {
                // The target is cast to String and passed first, with the view model second,
                // matching the helper's parameter order.
                val viewModel = payload as CashAppPayViewModel?
                CashAppPayViewModel.b(target as String?, viewModel)
                return
            }

            // PayPal checkout runs this itself; nothing in the app creates this kind.
            13 -> throw UnsupportedOperationException("PayPal checkout's own step")

            // PayPal checkout runs this itself; nothing in the app creates this kind.
            14 -> throw UnsupportedOperationException("PayPal checkout's own step")

            // PayPal checkout runs this itself; nothing in the app creates this kind.
            15 -> throw UnsupportedOperationException("PayPal checkout's own step")

            // PayPal checkout runs this itself; nothing in the app creates this kind.
            16 -> throw UnsupportedOperationException("PayPal checkout's own step")

            // PayPal checkout runs this itself; nothing in the app creates this kind.
            17 -> throw UnsupportedOperationException("PayPal checkout's own step")

            // PayPal checkout runs this itself; nothing in the app creates this kind.
            18 -> throw UnsupportedOperationException("PayPal checkout's own step")

            // PayPal checkout runs this itself; nothing in the app creates this kind.
            19 -> throw UnsupportedOperationException("PayPal checkout's own step")

            // PayPal checkout runs this itself; nothing in the app creates this kind.
            20 -> throw UnsupportedOperationException("PayPal checkout's own step")

            // PayPal checkout runs this itself; nothing in the app creates this kind.
            21 -> throw UnsupportedOperationException("PayPal checkout's own step")

            // PayPal checkout runs this itself; nothing in the app creates this kind.
            22 -> throw UnsupportedOperationException("PayPal checkout's own step")

            23 -> {
                val uri = payload as Uri
                // The LiveData is read before the try, so every outcome below reports to the
                // activity through this one object.
                val liveData = (target as WalletLoadingActivity).x

                try {
                    UALog.d("Runner starting")
                    // The GET runs synchronously on the calling thread, which is why results are
                    // delivered with postValue, the LiveData call that is allowed off the main
                    // thread.
                    val requestClient = UAirship.i().o.b
                    val body = requestClient.b(
                        com.urbanairship.http.g_2(
                            uri,
                            "GET",
                            null,
                            null,
                            emptyMap(),
                            false
                        ),
                        com.dorberel.djinni.b(8)
                    ).b

                    // The body is expected to be the URL text; a null body still posts a result,
                    // with both fields null, so the activity can finish.
                    if (body != null) {
                        val walletUri = Uri.parse(body as String)
                        liveData.postValue(com.urbanairship.actions.o_2(walletUri, null))
                    } else {
                        UALog.w("No result found for Wallet URL, finishing action.")
                        liveData.postValue(com.urbanairship.actions.o_2(null, null))
                    }
                } catch (exception: RequestException) {
                    // Only RequestException is turned into a result; any other exception
                    // propagates out of run() and nothing is posted.
                    liveData.postValue(com.urbanairship.actions.o_2(null, exception))
                }
                return
            }

            24 -> {
                // The WebView is held weakly, so once it has been collected the branch does
                // nothing.
                val webViewWeakReference = target as WeakReference<*>
                val layoutView = payload as com.urbanairship.android.layout.view.d0_2
                val webView = webViewWeakReference.get() as WebView?
                if (webView != null) {
                    webView.loadUrl((layoutView.d.a as com.urbanairship.android.layout.info.m1_2).b)
                }
                return
            }

            25 -> {
                // Unused static read.
                val mediaViewConstant = MediaView.c
                val MIME_TYPE = "text/html"
                val ENCODING = "UTF-8"
                // "%%" formats to a literal "%", giving height="100%". The URL is HTML-escaped
                // before it fills %s, so "a&b" becomes "a&amp;b". A null URL is formatted as the
                // text "null". Locale.ROOT keeps the output independent of the device locale.
                val formatString = "<body style=\"margin:0\"><video playsinline controls height=\"100%%\" width=\"100%%\" src=\"%s\"></video></body>"
                val weakReference = target as WeakReference<*>
                val source = payload as com.urbanairship.iam.info.f
                // A collected WebView skips loading entirely; the source's media type then chooses
                // between inline HTML and a direct URL load.
                val webView = weakReference.get() as WebView?
                if (webView != null) {
                    val mediaType = source.b
                    val url = source.a
                    // Only VIDEO media is wrapped in the HTML player page; every other type is
                    // loaded as a plain URL.
                    if (`InAppMessageMediaInfo$MediaType`.VIDEO == mediaType) {
                        webView.loadData(
                            String.format(
                                Locale.ROOT, formatString, url?.let { TextUtils.htmlEncode(it) }
                            ), MIME_TYPE, ENCODING
                        )
                    } else {
                        webView.loadUrl(url)
                    }
                }

                return
            }

            26 -> {
                // Unused static read.
                val pageViewConstant = PageView.h
                val pageView = target as PageView
                val fieldView: View = payload as FieldView
                // Scrolls vertically to the field's top coordinate within its parent, keeping x at
                // 0, and animates rather than jumping.
                pageView.`getScrollView$ubform_sdkRelease`().smoothScrollTo(0, fieldView.top)
                return
            }

            27 -> {
                val fragment = target as MomentumMapHomeFragment
                val activity = fragment.activity
                // The guard skips all view work once the activity is finishing or the fragment is
                // detached, so views are not touched after teardown.
                if (activity != null && !activity.isFinishing && fragment.isAdded) {
                    val progressView = fragment.lifestyleProgressBar
                    if (progressView != null) progressView.visibility = View.GONE
                    val switcher = fragment.lifestyleImageSwitcher
                    if (switcher != null) {
                        // The new image is shown only when the switcher, the bitmap and the
                        // fragment's response are all non-null; any missing one leads to the
                        // default image below.
                        val bitmap = payload as Bitmap?
                        if (bitmap != null) {
                            val response = fragment.response
                            if (response != null) {
                                // The banner URL is recorded here so that branch 28 can skip
                                // reloading a banner whose URL has not changed.
                                fragment.imageUrl = response.getBannerImageUrl()
                                fragment.lifestyleImageSwitcher.setImageDrawable(
                                    BitmapDrawable(fragment.resources, bitmap)
                                )
                                return
                            }
                        }
                    }
                    // Falls back to the default header image.
                    switcher?.setImageResource(R.drawable.home_header_page)
                }
                return
            }

            28 -> {
                // The payload must hold a "promo" string; if it is missing, getString throws and
                // the catch below leaves the fragment and its preferences as they were.
                val promoJson = payload as JSONObject
                val listener = target as OneTrustIabHelper
                val fragment = listener.delegate as MomentumMapHomeFragment
                try {
                    val promo = promoJson.getString("promo")
                    val response = Gson().fromJson(promo, MomentumMapHomeServiceResponse::class.java)
                    // The response is stored on the fragment before the null check, so Gson
                    // returning null clears any earlier response.
                    fragment.response = response
                    if (response != null) {
                        // Only "true" or "false", in any case, change the search flag; a null or
                        // other value keeps the stored preference.
                        if (response.getShowAlgoliaSearch() != null
                            && "false".equals(fragment.response.getShowAlgoliaSearch(), ignoreCase = true)
                        ) {
                            PreferenceStore.putBoolean(fragment.context, "IS_ALGOLIA_SEARCH", false)
                        } else if (fragment.response.getShowAlgoliaSearch() != null
                            && "true".equals(fragment.response.getShowAlgoliaSearch(), ignoreCase = true)
                        ) {
                            PreferenceStore.putBoolean(fragment.context, "IS_ALGOLIA_SEARCH", true)
                        }
                        // A null debounce flag is saved as false, "true" and "false" set it in any
                        // case, and any other text leaves the preference as it was.
                        if (fragment.response.getIsAlgoliaDebounceEnabled() == null) {
                            PreferenceStore.putBoolean(fragment.context, "IS_DEBOUNCING", false)
                        } else if ("true".equals(fragment.response.getIsAlgoliaDebounceEnabled(), ignoreCase = true)) {
                            PreferenceStore.putBoolean(fragment.context, "IS_DEBOUNCING", true)
                        } else if ("false".equals(fragment.response.getIsAlgoliaDebounceEnabled(), ignoreCase = true)) {
                            PreferenceStore.putBoolean(fragment.context, "IS_DEBOUNCING", false)
                        }
                        // The delay is stored only when both the time and the debounce flag are
                        // present; otherwise it is reset to "0", so "300" with a null flag still
                        // saves "0".
                        if (fragment.response.getAlgoliaDobounceTime() != null
                            && fragment.response.getIsAlgoliaDebounceEnabled() != null
                        ) {
                            PreferenceStore.putString(
                                fragment.context,
                                "DEBOUNCING_DELAY_TIME",
                                fragment.response.getAlgoliaDobounceTime()
                            )
                        } else {
                            PreferenceStore.putString(fragment.context, "DEBOUNCING_DELAY_TIME", "0")
                        }
                        // This comparison is case-sensitive, unlike the flags above, so "TRUE"
                        // turns prescriptions off; nothing changes when there is no adapter or the
                        // value is empty.
                        if (fragment.homeAdapter != null && !TextUtils.isEmpty(fragment.response.isShowPrescription())) {
                            val showPrescription = fragment.response.isShowPrescription() == "true"
                            fragment.showPrescription = showPrescription
                            fragment.homeAdapter.showPrescription = showPrescription
                        }
                        // A new banner image is loaded only when its URL changed.
                        if (fragment.response.getBannerImageUrl()?.equals(fragment.imageUrl, ignoreCase = true) == false) {
                            // A null banner URL makes the comparison null rather than false, so no
                            // load starts; the loaded bitmap later reaches branch 27 through the
                            // listener and target.
                            Glide.with(fragment.activity!!).asBitmap().load(fragment.response.getBannerImageUrl())
                                .listener(ImageLoadListener<Bitmap>(listener, 7)).into(ColorTarget(listener, 4))
                        }
                        // A missing gamification flag is saved as false; any present value is true
                        // only if it equals "true" in any case.
                        if (fragment.response.getIsGamificationEnabled() == null) {
                            PreferenceStore.putBoolean(fragment.context, "IS_GAMIFICATION_ENABLED", false)
                        } else {
                            PreferenceStore.putBoolean(
                                fragment.context,
                                "IS_GAMIFICATION_ENABLED",
                                "true".equals(fragment.response.getIsGamificationEnabled(), ignoreCase = true)
                            )
                        }
                        // Null and empty URLs are both saved as an empty string, so readers never
                        // see a missing key from this path.
                        if (fragment.response.getGamificationLandingImageURL() != null
                            && fragment.response.getGamificationLandingImageURL() != ""
                        ) {
                            PreferenceStore.putString(
                                fragment.context,
                                "GAMIFICATION_LANDING_IMAGE_URL",
                                fragment.response.getGamificationLandingImageURL()
                            )
                        } else {
                            PreferenceStore.putString(fragment.context, "GAMIFICATION_LANDING_IMAGE_URL", "")
                        }
                        // Non-empty params are saved as Gson JSON; null or empty params are passed
                        // to putValue as null instead of an empty JSON array.
                        if (fragment.response.getGameSpecificParams() != null
                            && fragment.response.getGameSpecificParams().size != 0
                        ) {
                            val params = Gson().toJson(fragment.response.getGameSpecificParams())
                            PreferenceStore.putString(fragment.context, "GAMIFICATION_SPECIFIC_PARAMS", params)
                        } else {
                            PreferenceStore.putValue(fragment.context, "GAMIFICATION_SPECIFIC_PARAMS", null)
                        }
                    }
                } catch (exception: java.lang.Exception) {
                    // The exception is dropped; preferences written before the failing step stay
                    // written, and later steps are skipped.
                    exception.toString()
                    val tag = AppHelper.tag
                }
                return
            }

            else -> {
                // The else branch handles every taskType not listed above and expects a
                // CallbackDispatcher whose target is the home fragment.
                val pdpConfig = payload as JSONObject
                val fragment: Fragment = (target as CallbackDispatcher).target as MomentumMapHomeFragment
                try {
                    // The raw config is saved first, so if "enableNativePDP" is missing or not a
                    // boolean, getBoolean throws after this write and the flag and event below are
                    // skipped.
                    PreferenceStore.putString(fragment.activity, "pdp_fallback_service", pdpConfig.toString())
                    PreferenceStore.putBoolean(
                        fragment.activity,
                        "IS_NATIVE_PDP_ENABLED",
                        pdpConfig.getBoolean("enableNativePDP")
                    )
                    // The event is posted only after both preferences have been written.
                    TrackingCookies.postEventPayload("", 80047, "")
                } catch (exception: java.lang.Exception) {
                    exception.toString()
                    val tag = AppHelper.tag
                }

                return
            }
        }
    }
}
