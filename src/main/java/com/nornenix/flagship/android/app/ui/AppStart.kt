/*
 * Launch activity that shows the splash, resets stored session and menu flags, empties cached
 * layout designs whose timeout has passed, and starts side work: in-store location updates,
 * barcode generation, the consent SDK, the encryption broadcast and an app-opened analytics event.
 * On Android 12 and later, ViewPreDrawListener holds the system splash until splashReady turns
 * true 1.5 s into onCreate. Earlier versions show an image when the window gains focus and post a
 * delayed runnable. navigateToNextScreen picks the next screen from stored flags and needs
 * consentSdk, set in onCreate. onStop and onDestroy undo the location, receiver and EventBus
 * registrations.
 */
package com.nornenix.flagship.android.app.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.appsflyer.AppsFlyerLib
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.model.StoreNumberStorage
import com.nornenix.flagship.android.app.receiver.EncryptionReceiver
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager
import com.nornenix.flagship.android.app.utils.FeedbackState
import com.nornenix.flagship.android.app.utils.OneTrustEventListener
import com.solretix.util.ae_2
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.security.ProviderInstaller
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.transaction.response.AppHomeResponse
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.util.DeviceUtils
import com.calberel.android.cui.util.PermissionNotificationUtils

import de.greenrobot.event.EventBus

import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import app.analytics2.AppsFlyerCallback
import modules.framework.base.core.state.AppState
import holding.HoldingPageLookup
import app.common2.AppConfig
import app.common2.AppHelper
import app.config2.ShopUtils
import app.location.ChannelLocationListener
import app.location.LocationUpdateListener
import app.session3.SessionCookieHelper
import app.storeutil.AppUtils

class AppStart() : BaseBasketActivity() {

    /**
     * Looked up after setContentView and read by showSplashScreen; it is null until then, hence
     * the safe calls.
     */
    @JvmField var splashScreenImage: ImageView? = null
    /**
     * Stays null when onCreate returns early for a brought-to-front launch, so onDestroy's let
     * block skips unregistering.
     */
    @JvmField var encryptionReceiver: EncryptionStatusReceiver? = null

    /**
     * Wall-clock milliseconds of the latest onResume, taken from Date().time.
     */
    @JvmField var lastResumeTime: Long = 0
    @JvmField val tag = "AppStart"
    /**
     * Flipped to true by the 1500 ms handler posted in onCreate on Android 12+;
     * ViewPreDrawListener keeps cancelling frames while it is false.
     */
    @JvmField var splashReady = false
    /**
     * Lets refreshLocationData act on the first location it receives; it is set to false after
     * that single check.
     */
    var locationCheckPending = true
    /**
     * Built by startLocationListener; onStop reads its client and session to stop updates, and
     * onDestroy detaches the activity from it and drops it.
     */
    var locationHelper: LocationUpdateListener? = null
    /**
     * Assigned at the top of onCreate; navigateToNextScreen reads it, so calling that method
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var consentSdk: OTPublishersHeadlessSDK
    @JvmField var consentTimer: CountDownTimer? = null
    @JvmField val deviceDataConfig = ae_2(this, 5)


    /**
     * Called on every window focus gain. Below Android 12 (S), it sets the splash drawable and
     * posts AppStartRunnable mode 0 after NAVIGATION_DELAY (1500 ms), once per focus gain. On 12
     * and later it clears the background because the system splash is shown instead.
     */
    private fun showSplashScreen() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            splashScreenImage?.setBackgroundResource(R.drawable.boots_splash_logo_new)
            Handler().postDelayed(
                AppStartRunnable(this, 0),
                NAVIGATION_DELAY
            )
        } else {
            splashScreenImage?.background = null
        }
    }

    /**
     * Order matters here: consentSdk and installSplashScreen come before super.onCreate, the point
     * at which the splash library expects to be installed. The early finish for brought-to-front
     * launches skips everything after it.
     */
    override fun onCreate(savedInstnceState: Bundle?) {
        PreferenceStore.putBoolean(
            this,
            "isAppStartHomeApi",
            true
        )
        PreferenceStore.putString(
            this,
            "gamification_location", ""
        )
        // Created before any navigation so navigateToNextScreen can later ask it whether the
        // banner is needed.
        consentSdk = OTPublishersHeadlessSDK(this@AppStart)

        if (DeviceUtils.isAtLeastAndroid12()) {
            val splashScreen = installSplashScreen()
            // Keep the system splash screen on screen for 1.5 seconds.
            Handler(Looper.myLooper()!!).postDelayed({ splashReady = true }, 1500)
            val content: View = findViewById(android.R.id.content)
            // Returning false from this listener cancels drawing until splashReady is true, which
            // keeps the system splash visible.
            content.viewTreeObserver.addOnPreDrawListener(ViewPreDrawListener(this, content))
            splashScreen.setOnExitAnimationListener(SplashExitListener(this))
        } else {
            // Below Android 12 the splash theme is swapped for AppTheme before super.onCreate
            // creates the window.
            setTheme(R.style.AppTheme)
        }
        super.onCreate(savedInstnceState)

        setContentView(R.layout.activity_splash)

        splashScreenImage = findViewById(R.id.splashScreenImg)
        FeedbackState.getInstance().adaptiveShown = true

        // Initialize some variable in shared preference..
        PreferenceStore.putBoolean(
            this,
            "IS_HOME_SCREEN_LAUNCHED",
            false
        )
        // The value 0 is passed before the key string in this putInt call, as in the later
        // PS_STORE_USER_ACTION call.
        PreferenceStore.putInt(
            this,
            0,
            "MORE_MENU_CONTINUOUS_CLICK_COUNT"
        )
        PreferenceStore.putBoolean(
            this,
            "IS_MORE_MENU_CONTINUOUS_CLICK",
            false
        )
        PreferenceStore.putLong(
            this,
            "previous_fetch_time",
            0L
        )
        PreferenceStore.putBoolean(this, "is_app_in_background", false)

        // Cache check for home layout design
        if (isCachedDataUpdateRequired(
                PreferenceStore.getLong(
                    this,
                    "homepage_service_hit_time"
                ),
                SessionCookieHelper.concat(
                    ShopUtils.lookupString(
                        "HomeLayoutPromoSpot",
                        "CacheTimeOutInHr"
                    )
                )
            )
        ) {
            // A last hit time of 0 makes isCachedDataUpdateRequired return true whatever the
            // timeout, so a design that was never fetched is also reset to an empty string.
            PreferenceStore.putString(
                this,
                "home_navigation_layout_design",
                ""
            )
        }

        // Cache check for shop home screen layout design
        val healthAndPharmacyServiceHitTime: Long = PreferenceStore.getLong(
            this,
            "health_and_pharmacy_service_hit_time"
        )
        // Both hit times are read before either cache check; each check then uses its own config
        // section's CacheTimeOutInHr.
        val managingAdviceServiceHitTime: Long = PreferenceStore.getLong(
            this,
            "managing_advice_service_hit_time"
        )
        if (isCachedDataUpdateRequired(
                healthAndPharmacyServiceHitTime,
                SessionCookieHelper.concat(
                    ShopUtils.lookupString(
                        "HealthAndPharmacy",
                        "CacheTimeOutInHr"
                    )
                )
            )
        ) {
            PreferenceStore.putString(
                this,
                "health_and_pharmacy_layout_design",
                ""
            )
        }

        if (isCachedDataUpdateRequired(
                managingAdviceServiceHitTime,
                SessionCookieHelper.concat(
                    ShopUtils.lookupString(
                        "Advice",
                        "CacheTimeOutInHr"
                    )
                )
            )
        ) {
            PreferenceStore.putString(
                this,
                "managing_advice_layout_design",
                ""
            )
        }
        // Lets content lay out behind the status and navigation bars.
        this.window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        // A launch that only brings an existing task forward finishes at once, before
        // ProviderInstaller, the location setup, the receiver and EventBus registration.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        try {
            // Failures reported by the async security-provider install show the Play services
            // error dialog for that code with request code 2. A synchronous exception shows the
            // dialog for the fixed code 100.
            ProviderInstaller.installIfNeededAsync(
                this@AppStart,
                object : ProviderInstaller.ProviderInstallListener {
                    override fun onProviderInstalled() {
                    }

                    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                        GoogleApiAvailability.getInstance()
                            .getErrorDialog(this@AppStart, errorCode, 2)?.show()
                    }
                })
        } catch (e: Exception) {
            GoogleApiAvailability.getInstance().getErrorDialog(this@AppStart, 100, 2)?.show()
        }

        // In in-store mode, updates start only when group 4 has no missing permissions, location
        // is enabled and a network is connected. If any of these fails, nothing is cleared.
        // Outside in-store mode, the stored store list and offer list are cleared.
        if (AppUtils.isInstoreModeEnabled()) {
            val missingPermission: Array<String> =
                PermissionNotificationUtils.getMissingPermissions(4, this)

            if (missingPermission.size == 0 && checkLocationEnabled() && AppHelper.isNetworkConnected(this)) {
                startLocationListener()
            }

        } else {
            try {
                StoreNumberStorage.clearStoreList(applicationContext)
            } catch (e: Exception) {
                StoreUtils.logException(e, AppUtils::class.java.name)
            }
            SessionCookieHelper.saveOfferList(applicationContext, null)
        }
        // Under the migration flag, AppConfig is set from a resource before the barcode bitmap is
        // read back through the decrypting loader. The bitmap is saved again only when it loads.
        if (PreferenceStore.getBoolean(
                this,
                "APP_MIGRATION",
                false
            )
        ) {
            AppConfig.baseUrl = getString(R.string.default_randomizer)
            AppConfig.key = getString(R.string.default_randomizer).toByteArray()
            val bitmap: Bitmap? = TelreZaUtils.loadDecryptedBarcodeBitmap(this)
            if (bitmap != null) {
                TelreZaUtils.saveBarcodeBitmap(this, bitmap)
            }
        }
        val telreZaNumber: String? = TelreZaUtils.getTelreZaNumber()
        val advantageBitmapPath: String? =
            PreferenceStore.getString(this, "barcode_bitmap_img_path")
        // Both checks can pass: with APP_UPGRADE true and no stored bitmap path, runBarcodeTask
        // runs twice with the same number and size.
        if (!TextUtils.isEmpty(telreZaNumber)) {
            if (PreferenceStore.getBoolean(this, "APP_UPGRADE", false)) {
                TelreZaUtils.runBarcodeTask(
                    this,
                    telreZaNumber,
                    this.resources
                        .getDimension(R.dimen.advantage_barcode_image_width).toInt(),
                    this.resources
                        .getDimension(R.dimen.advantage_barcode_image_height).toInt()
                )
            }
            if (TextUtils.isEmpty(advantageBitmapPath)) {
                // Generating Barcode and storing into memory independent from the user visiting my offers/ card page.
                TelreZaUtils.runBarcodeTask(
                    this,
                    telreZaNumber,
                    this.resources
                        .getDimension(R.dimen.advantage_barcode_image_width).toInt(),
                    this.resources
                        .getDimension(R.dimen.advantage_barcode_image_height).toInt()
                )
            }
        }

        // ------------ One Trust Consent Management Start --------- >
        if (AppHelper.isNetworkConnected(this)) {

            val cdnLocation =
                ShopUtils.lookupString("AppConsent", "one_trust_cdn_location")
            val domainId =
                ShopUtils.lookupString("AppConsent", "one_trust_domain_id")
            val languageCode =
                ShopUtils.lookupString("AppConsent", "one_trust_language")

            // Posted to the main looper from the main thread, so mode 3 runs only after onCreate
            // returns, after startSDK has been called. Offline, neither this post nor startSDK
            // happens.
            Handler(Looper.getMainLooper()).post(AppStartRunnable(this, 3))

            // Initialize the OneTrust SDK here
            consentSdk.startSDK(
                cdnLocation,
                domainId,
                languageCode,
                null,
                false,
                io.mockk.impl.instantiation.h_2(
                    this@AppStart,
                    5
                )
            )
        }
        // ------------ One Trust Consent Management End --------- >


        EventBus.getDefault().register(this)
        // Listen for the encryption status of the shared preferences
        val filter = IntentFilter("com.nornenix.flagship.android.action.ENCRYPTION")
        // Registered before the broadcast below is sent, so a local ENCRYPTION broadcast sent in
        // response can already be received.
        encryptionReceiver = EncryptionStatusReceiver(this)
        LocalBroadcastManager.getInstance(this).registerReceiver(encryptionReceiver!!, filter)
        val intent = Intent(this, EncryptionReceiver::class.java)
        // The package restriction keeps the explicit broadcast inside this app.
        intent.setPackage(getPackageName())
        sendBroadcast(intent)
        PreferenceStore.putBoolean(this, "SHOP_LOGIN_VIEW_VISIBILITY", true)
        SessionCookieHelper.syncSessionCookies()
        PreferenceStore.putBoolean(this, "IS_CONTINUE_AS_GUEST", false)
        PreferenceStore.putInt(
            this,
            2,
            "PS_STORE_USER_ACTION"
        )

        AppHelper.restoreCookies(applicationContext)

        // Each launch replaces any earlier pending operations with a new empty list.
        ShopServiceManager.pendingOperations = ArrayList<Any?>()
        PreferenceStore.putString(AppState.application, "previous_switch_val", null)
        // The tracking call is made only while no search user token is held. Its URL joins the
        // Algolia base URL and the V2 search path from config.
        if (TextUtils.isEmpty(ShopServiceManager.searchUserToken)) {
            ShopServiceManager.trackAdobeState(
                this,
                SessionCookieHelper.concat(
                    ShopUtils.lookupString(
                        "Boots",
                        "Service_EndPoint_Algolia_BaseURL"
                    ),
                    ShopUtils.lookupString("Shop", "Shop_Search_products_V2")
                )
            )
        }

        Handler().postDelayed(
            AppStartRunnable(this, 1),
            1000L
        )

        PreferenceStore.putBoolean(AppState.application, "IS_KLARNA_SDK_INITIALISED", false)
        PreferenceStore.putString(
            AppState.application,
            "NATIVE_CHECKOUT_GUEST_EMAIL", ""
        )
        /*
         * Log the AppsFlyer app-opened event
         */
        HoldingPageLookup.initialize(this)
        val flavor = HoldingPageLookup.getFlavor()
        // Locale.ROOT keeps lowercasing independent of the device language. A flavor such as
        // "productionRelease" logs af_app_opened, while "staging" logs Test_af_app_opened.
        val eventName = if (!flavor.lowercase(Locale.ROOT).contains("production")) {
            "Test_af_app_opened"
        } else {
            "af_app_opened"
        }

        val eventValues = LinkedHashMap<String, Any>()
        val analyticsIgnore = com.urbanairship.f.c
        val shopAnalytics = AppConfig.analyticsEnabled
        // The event is logged, with an empty value map, only when both flags are true.
        if (analyticsIgnore && shopAnalytics) {
            AppsFlyerLib.getInstance().logEvent(
                this, eventName, eventValues,
                AppsFlyerCallback(this, eventName, eventValues)
            )
        }

        val context = applicationContext
        val previousAppVersion = PreferenceStore.getStringWithDefault(
            context,
            "PREVIOUS_VERSION", null
        )
        // A null stored value makes isEmpty true, so the non-null assertion is never evaluated.
        // The version is written only when none is stored, or when the stored text is "null" in
        // any case, with spaces and control characters trimmed.
        if (TextUtils.isEmpty(previousAppVersion) || "null".equals(
                previousAppVersion!!.trim { it <= ' ' },
                ignoreCase = true
            )
        ) {
            PreferenceStore.putString(
                context,
                "PREVIOUS_VERSION",
                AppHelper.getAppVersionName(context)
            )
        }
    }

    override fun onDestroy() {
        // Unregistering the receiver and EventBus here balances the registrations made in
        // onCreate. Clearing primaryActivity drops the helper's reference to this activity.
        encryptionReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        if (locationHelper != null) {
            locationHelper!!.primaryActivity = null
            locationHelper = null
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus subscriber for the app home response.
     */
    fun onEvent(response: AppHomeResponse) {
        // Receives AppHomeResponse events posted on the default EventBus while this activity is
        // registered, from the end of onCreate until onDestroy.
        SessionCookieHelper.saveOfferCount(applicationContext, response)
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = Date().time
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // showSplashScreen and the superclass call run only when focus is gained; focus loss does
        // nothing.
        if (hasFocus) {
            showSplashScreen()
            super.onWindowFocusChanged(hasFocus)
        }

    }

    override fun onStop() {
        super.onStop()
        // The callback stored as session is the one passed to requestLocationUpdates, so removing
        // it stops those updates; the helper itself is kept.
        if (locationHelper != null && locationHelper!!.locationClient != null) {
            locationHelper!!.locationClient!!
                .removeLocationUpdates(locationHelper!!.session)
        }
    }


    private fun checkLocationEnabled(): Boolean {
        return AppHelper.isLocationEnabled(this)
    }

    private fun startLocationListener() {
        // Builds a high-accuracy request with 1000 ms interval and minimum interval. The helper is
        // stored in locationHelper before updates are requested, so onStop and onDestroy can reach
        // it.
        val helper = LocationUpdateListener()
        helper.primaryActivity = this

        val request = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            1000L
        ).setMinUpdateIntervalMillis(1000L).build()

        val client: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this as Context)
        helper.locationClient = client
        val callback = ChannelLocationListener(helper, 0)
        helper.session = callback
        locationHelper = helper
        helper.activity = this
        // primaryActivity was just set to this, so the request depends only on the permission
        // re-check.
        if (PermissionNotificationUtils.getMissingPermissions(4, helper.primaryActivity).size == 0 && helper.primaryActivity != null) {
            client.requestLocationUpdates(request, callback, null)
        }
    }

    /**
     * Accepts location data from the location helper and clears the stored store list
     * when no nearby store is found.
     *
     * @param updatedLocation - the received location, may be null
     */
    fun refreshLocationData(updatedLocation: Location?) {
        // Only the first call while the check is pending does anything. A null location or no
        // nearest store clears the store and offer lists, and later calls are ignored.
        if (locationCheckPending) {
            if (updatedLocation == null || AppUtils.findNearestStoreSafely(applicationContext, updatedLocation.latitude, updatedLocation.longitude) == null) {
                try {
                    StoreNumberStorage.clearStoreList(applicationContext)
                } catch (e: Exception) {
                    StoreUtils.logException(e, AppUtils::class.java.name)
                }
                SessionCookieHelper.saveOfferList(applicationContext, null)
            }
            locationCheckPending = false
        }
    }

    fun navigateToNextScreen() {
        // IS_HOME_SCREEN_LAUNCHED is reset to false in onCreate, so this guard stops navigation
        // only if something sets it true before this runs.
        if (PreferenceStore.getBoolean(
                this,
                "IS_HOME_SCREEN_LAUNCHED",
                false
            )
        ) return

        val dpLink =
            PreferenceStore.getString(this, "DEEPLINK_URI_DATA")
        val intent = Intent()
        // No stored deep link and onboarding not yet viewed: go to onboarding and finish; every
        // other case falls to the permission checks below.
        if (TextUtils.isEmpty(dpLink) && !PreferenceStore.getBoolean(
                this,
                "USER_VIEWED_ONBORADING_SCREENS",
                false
            )
        ) {
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            LaunchIntentManager.navigateWithConfig(
                this,
                this.resources.getString(R.string.route_on_boarding_activity), intent)
            finish()
        } else {
            val isAppUpgradeOnBoardingFlow: Boolean =
                PreferenceStore.getBoolean(
                    this,
                    "APP_UPGRADE_ONBOARDING_FLOW",
                    false
                )
            val isUserViewedOnBoardingAlmostThere: Boolean =
                PreferenceStore.getBoolean(
                    this,
                    "USER_VIEWED_ONBOARDING_ALMOST_THERE_SCREEN",
                    false
                )
            val isUserViewedPermission: Boolean =
                PreferenceStore.getBoolean(
                    this,
                    "USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN",
                    false
                )
            val isUserViewedLocationPermission = PreferenceStore.getBoolean(
                this,
                "USER_VIEWED_ONBOARDING_LOCATION_PERMISSION_SCREEN",
                false
            )
            // Example: no deep link, almost-there viewed, notification permission viewed, location
            // permission not viewed gives deeplinkScreen true and routes to permission onboarding.
            // Any stored deep link makes both flags false.
            val deeplinkScreen: Boolean =
                TextUtils.isEmpty(dpLink) && isUserViewedOnBoardingAlmostThere && (!isUserViewedPermission || !isUserViewedLocationPermission)
            val appUpgradeNavigate: Boolean =
                TextUtils.isEmpty(dpLink) && !isAppUpgradeOnBoardingFlow && (!isUserViewedOnBoardingAlmostThere || !isUserViewedLocationPermission || !isUserViewedPermission)
            if (deeplinkScreen || appUpgradeNavigate) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                LaunchIntentManager.navigateWithConfig(
                    this,
                    this.resources.getString(R.string.route_on_boarding_permission_activity),
                    intent
                )
                finish()
            } else {

                // Cookie Banner
                if (consentSdk.shouldShowBanner()) {

                    // Add an event listener for the cookie banner
                    val eventListener = OneTrustEventListener(this, consentSdk)
                    consentSdk.addEventListener(this, eventListener)

                    // Show the cookie banner
                    LaunchIntentManager.launchCookieBanner(this, Intent())
                } else {
                    // The main route gets a flag telling it the launch came from here, a fade
                    // transition, and this activity finishes.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("IS_FROM_APP_START", true)
                    LaunchIntentManager.navigateWithConfig(
                        this,
                        this.resources.getString(R.string.route_go),
                        intent
                    )
                    overridePendingTransition(
                        R.anim.fade_in,
                        R.anim.static_anim
                    )
                    finish()
                }
            }
        }
    }

    companion object {
        private const val NAVIGATION_DELAY = 1500L
        const val DEFAULT_STATE = 0

        /**
         * Returns true when the cached data was never fetched or the cache timeout (in hours) has passed.
         */
        @JvmStatic
        fun isCachedDataUpdateRequired(lastHitTime: Long, cacheTimeOutInHr: String?): Boolean {
            // Null or empty timeout: only a zero hit time counts as stale. A non-numeric timeout
            // makes toInt throw NumberFormatException.
            if (!TextUtils.isEmpty(cacheTimeOutInHr)) {
                val hours = cacheTimeOutInHr!!.toInt()
                // Example: timeout "24" and a last hit at time t expire once the current time
                // passes t + 86,400,000 ms. The product is computed as a Long.
                if (System.currentTimeMillis() > hours * 3600000L + lastHitTime) {
                    return true
                }
            }
            // Within the timeout, a zero hit time still counts as stale.
            return lastHitTime == 0L
        }
    }

}
