package com.nornenix.flagship.android.app.ui.onboarding.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.app.utils.OneTrustEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.framework.font.FontTextView
import io.mockk.impl.instantiation.h_2
import app.config2.ShopUtils
import app.bridge2.MultiTaskHandler
import app.consent.ConsentHelper
import app.common2.AppHelper
import app.util2.AppUtils
import app.cookiebanner.callbacks.CookieBannerClickListener
import app.cookiebanner.callbacks.SwitchRunnable
import app.cookiebanner.callbacks.UrlClickableSpan
import app.cookiebanner.callbacks.UiCallbackFunction

class CookieBannerUi : AppCompatActivity() {

    private var titleView: FontTextView? = null
    private var descriptionView: FontTextView? = null
    private var acceptButton: FontTextView? = null
    private var declineButton: FontTextView? = null
    private var settingsButton: FontTextView? = null

    var consentSdk: OTPublishersHeadlessSDK? = null
    @JvmField
    val appConfigManager: DialogManager = DialogManager.getInstance()
    private val TAG = CookieBannerUi::class.java.simpleName


    @JvmField
    var consentStarted = false
    private var broadcastHelper: MultiTaskHandler? = null
    private var deepLinkUri: String? = null
    var timeoutTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cookie_banner_ui)
        // Only a non-null deep-link extra is kept. launchNextScreen forwards it as the intent
        // data.
        if(intent != null && intent.extras != null && intent.extras?.getString("APP_SHORTCUT_DEEPLINK_NAVIGATION_URI") != null) {
            deepLinkUri  = intent.extras?.getString("APP_SHORTCUT_DEEPLINK_NAVIGATION_URI")

        }

        // The SDK is created first because the event listener and startSDK below both act on it.
        consentSdk = OTPublishersHeadlessSDK(this)
        // Register broadcast receiver to handle consent response (SDK updates)
        broadcastHelper = MultiTaskHandler(this)
        broadcastHelper?.registerConsentReceiver()

        val eventListener = OneTrustEventListener(this, consentSdk!!)
        consentSdk?.addEventListener(this@CookieBannerUi,eventListener)

        val isConsentAvailable = ConsentHelper.consentGiven
        // When offline, neither the banner load nor startSDK runs; only the retry dialog is shown.
        if (!AppHelper.isNetworkConnected(this)) {
            AppUtils.showInternetErrorDialogWithRetry(this, false)
        }else {
            // Banner views are filled and clicks are bound in this branch only when consent
            // already exists.
            if (isConsentAvailable) {
                // Consent exists, load banner data directly
                loadBannerData()
                bindButtonClicks()
            } else {
                // Start consent fetch if not already done
                consentStarted = false
                val cdnLocation = ShopUtils.lookupString(
                    "AppConsent",
                    "one_trust_cdn_location"
                )
                val domainId = ShopUtils.lookupString(
                    "AppConsent",
                    "one_trust_domain_id"
                )
                val language = ShopUtils.lookupString(
                    "AppConsent",
                    "one_trust_language"
                )
                // The dialog is shown before startSDK is called, so it is already up while the
                // fetch runs.
                appConfigManager.showDialog(this@CookieBannerUi)

                // Posting to the main looper runs this after onCreate returns, not inline.
                Handler(mainLooper).post(
                    SwitchRunnable(
                        this@CookieBannerUi,
                        0
                    ))

                // Start OneTrust SDK
                consentSdk?.startSDK(
                    cdnLocation,
                    domainId,
                    language,
                    null,
                    false,
                    h_2(this, 1) //onComplete
                )
            }
        }

        // Handles back presses while this screen is shown
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = { UiCallbackFunction(0)(this) }
        )

    }

    /**
     * Missing JSON keys become "", and an empty message or accept text leaves those views
     * unchanged. Any exception is reported, not rethrown.
     */
    fun loadBannerData() {
        try {
            val bannerJson = consentSdk?.getBannerData()
            bannerJson?.let {
                val title = it.optString("BannerTitle", "")
                val message = it.optString("AlertNoticeText", "")
                val acceptText = it.optString("AlertAllowCookiesText", "")
                val declineText = it.optString("BannerRejectAllButtonText", "")
                val settingsText = it.optString("CookieSettingButtonText", "")
                val linkUrl = it.optString("BannerLink", "")
                val linkText = it.optString("BannerLinkText", "")


                // Views are looked up only when banner data is non-null. Otherwise the fields stay
                // null and bindButtonClicks binds nothing.
                titleView = findViewById(R.id.tv_consent_title)
                descriptionView = findViewById(R.id.tv_consent_description)
                acceptButton = findViewById(R.id.btn_accept_cookies)
                declineButton = findViewById(R.id.btn_decline_cookies)
                settingsButton = findViewById(R.id.tv_cookie_settings)

                if (message.isNotEmpty()) {
                    descriptionView?.visibility = View.VISIBLE
                    titleView?.text=getString(R.string.cookie_privacy_settings)
                    // Example: the message "We use cookies." (15 chars) plus a space puts "Privacy
                    // Policy" at 16 to 30. indexOf takes the first match, so if the message itself
                    // contains that text, the span covers the earlier occurrence.
                    val fullText = message + " " + getString(R.string.privacy_policy)
                    val span = SpannableString(fullText)

                    val linkTextToFind = getString(R.string.privacy_policy)
                    val startIndex = fullText.indexOf(linkTextToFind)
                    val endIndex = startIndex + linkTextToFind.length

                    span.setSpan(
                        UrlClickableSpan(linkUrl),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    descriptionView?.text = span
                    descriptionView?.movementMethod = LinkMovementMethod.getInstance()
                }

                if (acceptText.isNotEmpty()) {
                    // The decline label comes from the AppConsent config and shadows the SDK's
                    // BannerRejectAllButtonText.
                    val declineText = ShopUtils.lookupString("AppConsent", "declineButtonText")
                    acceptButton?.visibility = View.VISIBLE
                    declineButton?.visibility = View.VISIBLE
                    acceptButton?.text = acceptText
                    declineButton?.text = declineText
                    // Settings text is set only inside this branch, so it depends on the accept
                    // text being present.
                    settingsButton?.text= settingsText
                    settingsButton?.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                }
            }
        } catch (e: Exception) {
            AppHelper.reportLoginException(TAG, "OT Data Fetch", e.message)
        }
    }

    fun bindButtonClicks() {
        // Codes 0, 1 and 2 are tied to the accept, decline and settings views respectively.
        acceptButton?.setOnClickListener(
            CookieBannerClickListener(
                this, 0
            )
        )

        declineButton?.setOnClickListener(
            CookieBannerClickListener(
                this, 1
            )
        )

        settingsButton?.setOnClickListener(
            CookieBannerClickListener(
                this, 2
            )
        )
    }

     fun launchNextScreen() {
        val intentOnTheGo = Intent()
        intentOnTheGo.putExtra("IS_FROM_APP_START", true)
        // An unset APP_UPGRADE reads as false, so the onboarding flag is then added.
        if (!PreferenceStore.getBooleanPreference(
                this@CookieBannerUi,
                "APP_UPGRADE",
                false
            )
        ) {
            intentOnTheGo.putExtra("IS_FROM_APP_ON_BOARDING", true)
        }

        //If deeplink URI is present, pass it on with isFromDeepLink set to true
        if (!TextUtils.isEmpty(deepLinkUri)) {
            intentOnTheGo.putExtra("isFromDeepLink", true)
            intentOnTheGo.data = if (deepLinkUri != null) Uri.parse(deepLinkUri) else null
        }

        // APP_UPGRADE is read above before being reset here. Swapping that order would make the
        // onboarding flag always be added.
        PreferenceStore.putPreference(this@CookieBannerUi,
            "APP_UPGRADE", false)
        PreferenceStore.putPreference(this@CookieBannerUi,
            "APP_UPGRADE_ONBOARDING_FLOW", false)
        LaunchIntentManager.navigateWithConfig(
            this@CookieBannerUi,
            getString(R.string.route_go),
            intentOnTheGo
        )
        // Finishing keeps a back press from returning to the banner.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the receiver registered in onCreate.
        broadcastHelper?.apply { (target as Context).unregisterReceiver(payload as android.content.BroadcastReceiver) }
    }
}
