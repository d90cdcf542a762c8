/*
 * Hosts the Compose home screen. onCreate builds a ComposeView whose navigation host is wired to
 * the home and product-action view models, refreshes the login token when the stored first-login
 * time is missing or old, and handles deep links and a change in notification permission. onResume
 * starts three service requests, fetches the two landing layouts only while none is stored, shows
 * the virtual-queue dialog once per flagged intent and refreshes home content. onPause reads
 * navController, which is only assigned once the Compose content has composed, and onNewIntent
 * swaps in the new intent so that onResume sees its extras.
 */
package com.nornenix.flagship.android.app.modernization

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.room.e_2
import com.adobe.marketing.mobile.v_2
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.urbanairship.remotedata.m
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import compose.singletons.setupNavHost
import app.callbacks.ListenerAdapter
import app.config2.ShopUtils
import app.util2.AppUtils
import com.calberel.android.cui.Alert
import app.delay.booleanOrFalse
import app.dispatch.TaggedDispatcher
import app.common2.AppHelper
import ui.callback.ProxyCallbackAdapter
import lib.android.paypal.com.magnessdk.l_2 as l
import app.callbacks3.JsonCallback
import org.json.JSONObject
import app.login3.LoginUtils
import app.offers.dispatch.DispatchHolder
import app.chatbot.BasketCallTriggerStore
import app.chatbot.ShopConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class BootsComposeMainActivity : InjectableComposeActivity() {

    private val mainViewModel: DeviceRegisterViewModel by viewModels()
    val homeViewModel: HomeViewModel by viewModels()
    val sharedViewModel: ProductActionViewModel by viewModels()

    private val remoteDataManager = m(2)
    /**
     * Assigned inside setContent during the first composition, so it stays unset until the
     * ComposeView is attached and composed.
     */
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because the callback is bound to this activity's lifecycle, it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 0))

        // Creates the view model before the content is set
        mainViewModel
        ShopConfig.isInstoreModeEnabled()
        // Writes true on every creation, overwriting any stored value.
        PreferenceStore.putBoolean(this, "IS_PLP_VARIANT_ONE", true)

        val request = l(6)
        val application = v_2.d()
        val callback = DispatchHolder(this, 14)
        getString(com.calberel.mobile.android.bootscommon.R.string.device_resolution)
        request.l(application, callback, AppHelper.getServiceUrl(8))
        supportActionBar?.hide()
        lateinit var toolbar : ComposeView
        toolbar = ComposeView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            setContent {
                // rememberNavController returns the same controller across recompositions, so this
                // field keeps one instance for the life of the composition.
                navController = rememberNavController()
                setupNavHost(navController, homeViewModel, sharedViewModel)
            }
        }
        // The token refresh is considered only with a valid session and a network connection.
        // Otherwise the screen opens without asking for a new JWT.
        if (LoginUtils.isSessionValid() && AppHelper.isNetworkConnected(this)) {
            val formatter = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
            )
            val currentTime = System.currentTimeMillis()
            val loginDate = PreferenceStore.getString(this, "USER_FIRST_LOGIN_TIME", "")
            // Stays 0 if parsing fails, so the elapsed span is then measured from the epoch.
            var millis: Long = 0
            if (!TextUtils.isEmpty(loginDate)) {
                try {
                    millis = formatter.parse(loginDate).time
                } catch (e: ParseException) {
                    StoreUtils.logErrorMessage(e, "BootsComposeMainActivity")
                }
                // Both config values are parsed without a fallback, so a non-numeric value throws
                // here and aborts onCreate.
                val maxLoginTime = java.lang.Long.parseLong(
                    ShopUtils.get(
                        "Login",
                        "sessionTimeOut"
                    )
                )
                val refreshTime = Integer.parseInt(
                    ShopUtils.get(
                        "Login",
                        "refreshTimeOut"
                    )
                )
                // Elapsed time is reduced from milliseconds to seconds, so both config values are
                // compared as seconds. For example, with sessionTimeOut 3600 and refreshTimeOut
                // 300 the threshold is 3300, and a login 3400 s ago triggers a refresh.
                val finalMaxLoginTime = maxLoginTime - refreshTime
                val totalTimeSpan = (currentTime - millis) / 1000
                if (totalTimeSpan >= finalMaxLoginTime) {
                    LoginUtils.getJwt(
                        this,
                        getString(R.string.site_id_explicit),
                        PreferenceStore.getString(
                            this,
                            "USER_UID"
                        ),
                        false,
                        true,
                        false
                    )
                } else {
                    // When the session is still within its window, a token is fetched only if no
                    // email address is stored yet.
                    if (LoginUtils.isSessionValid() && TextUtils.isEmpty(
                            PreferenceStore.getString(
                                applicationContext,
                                "USER_EMAIL_ADDRESS",
                                ""
                            )
                        )
                    ) {
                        LoginUtils.getJwt(
                            this,
                            getString(R.string.site_id_explicit),
                            PreferenceStore.getString(
                                this,
                                "USER_UID"
                            ),
                            false,
                            true,
                            false
                        )
                    }
                }
            } else {
                // No stored first-login time always leads to a token request.
                LoginUtils.getJwt(
                    this,
                    getString(R.string.site_id_explicit),
                    PreferenceStore.getString(
                        this,
                        "USER_UID"
                    ),
                    false,
                    true,
                    false
                )
            }
        }
        // ComposeView composes once it is attached to a window, so navController is assigned only
        // after this addView.
        findViewById<LinearLayout>(com.calberel.android.application.offers.R.id.bottomnav_frameContainer).addView(toolbar)
        findViewById<ConstraintLayout>(R.id.getFeedBackView).visibility = View.VISIBLE
        // containsKey only tests whether the key is present, so an isFromDeepLink extra set to
        // false still takes this path. A null URI from AppUtils throws at the !!.
        if (null != intent.extras && intent.extras?.containsKey("isFromDeepLink").booleanOrFalse()) {
            val builder = AppUtils.getDeepLinkUri(this)
            mainViewModel.savedUri = builder!!
            mainViewModel.handleDeeplink(this)
        }
        // Registration is updated only when the stored flag and the system setting disagree. For
        // example, a stored true with notifications now disabled triggers the update, which runs
        // in lifecycleScope and is cancelled if the activity is destroyed.
        if (PreferenceStore.getBoolean(
                this@BootsComposeMainActivity, "notification_flag", false
            ) != NotificationManagerCompat.from(this@BootsComposeMainActivity)
                .areNotificationsEnabled()) {
            lifecycleScope.launch { mainViewModel.updateDeviceRegistration() }
        }
        // Observed with the activity as owner, so trigger values are delivered only while it is at
        // least started.
        BasketCallTriggerStore.basketCallTrigger.observe(this, Observer<String> { e_2(this, 5).invoke(it) })
        PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT")
        mainActivityRef = ListenerAdapter(this, 8)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onResume reads the activity's intent, so the new one (a virtual queue flag) replaces it.
        setIntent(intent)
        // Both counters are reset only when vaccinationCount is nonzero. If it is already 0,
        // inspireMeCount keeps its value.
        if (homeViewModel.vaccinationCount.intValue != 0) {
            homeViewModel.vaccinationCount.intValue  = 0
            homeViewModel.inspireMeCount.intValue  = 0
        }
        BasketCallTriggerStore.basketCallTrigger.observe(this, Observer<String> { e_2(this, 5).invoke(it) })
        PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT")
    }

    override fun onPause() {
        // Runs before the back-stack handling and super.onPause(), just as v_2.f() runs after
        // super.onResume().
        v_2.e()
        // The view-all screen is popped only after the bottom navigation left home, and the flag is cleared
        // only when that screen was actually on top.
        if (homeViewModel.navigatedAway) {
            val currentBackStackEntry = navController.currentBackStackEntry
            // This is a substring match on the route, so any route containing that name is popped.
            if (currentBackStackEntry?.destination?.route?.contains("InspireMeViewAllScreen") == true) {
                navController.popBackStack()
                homeViewModel.navigatedAway = false
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        v_2.f()

        // Each request gets its own l(6) with its own callback. None of them is awaited, and
        // results arrive later through the callbacks.
        val firstRequest = l(6)
        val firstApplication = v_2.d()
        // The holding page responses, as BottomNavBaseActivity.trackPageView asks them.
        val firstCallback = ProxyCallbackAdapter(this)
        getString(com.calberel.mobile.android.bootscommon.R.string.device_resolution)
        firstRequest.l(firstApplication, firstCallback, AppHelper.getServiceUrl(10))

        val secondRequest = l(6)
        val secondApplication = v_2.d()
        val secondCallback = TaggedDispatcher(this, 19)
        getString(com.calberel.mobile.android.bootscommon.R.string.device_resolution)
        secondRequest.l(secondApplication, secondCallback, AppHelper.getServiceUrl(11))

        val thirdRequest = l(6)
        val thirdApplication = v_2.d()
        // If c is not a JsonCallback, this cast throws a ClassCastException.
        val thirdCallback = remoteDataManager.c as JsonCallback
        getString(com.calberel.mobile.android.bootscommon.R.string.device_resolution)
        thirdRequest.l(thirdApplication, thirdCallback, AppHelper.getServiceUrl(0))

        // Each landing has its own pair of preference keys, so the two layouts are cached and
        // fetched independently.
        loadLandingLayout(6, "health_and_pharmacy_layout_design", "health_and_pharmacy_service_hit_time")
        loadLandingLayout(9, "managing_advice_layout_design", "managing_advice_service_hit_time")

        // The flag is cleared on the current intent before the dialog shows, so a later resume
        // with the same intent does not show it again. A fresh flagged intent set by onNewIntent
        // shows it once more.
        if (intent.getBooleanExtra("INTENT_HOME_ALERT_VIRTUAL_QUEUE_FLOW", false)) {
            intent.putExtra("INTENT_HOME_ALERT_VIRTUAL_QUEUE_FLOW", false)
            // The go-to button delegates to VirtualQueueDialogClickListener, while the OK button
            // has an empty handler.
            val dialog = Alert.showCustomDialog(
                this,
                "",
                getString(R.string.virtual_queue_message),
                getString(R.string.virtual_queue_message_goto),
                DialogInterface.OnClickListener { dialog, which ->
                    VirtualQueueDialogClickListener(this, 0).onClick(dialog, which)
                },
                getString(
                    R.string.alert_button_ok
                ),
                DialogInterface.OnClickListener { dialog, which ->
                }
            )
            dialog.show()
        }

        // Sent on every resume, whatever the outcome of the requests above.
        CheckoutHelper.sendAnalyticsEvent(
            this,
            "Channel",
            getString(R.string.omniture_contextual_data_key),
            getString(R.string.omnitureAppNewHomeScreen)
        )
        // App content is refreshed on every resume, after the requests above have been started.
        homeViewModel.refreshAppContent()
    }

    /**
     * Fetches a landing's layout (the Target location of AppHelper.getServiceUrl) while none is
     * kept, and keeps it under layoutKey with its hit time, which AppStart's cache check reads.
     * The default content (an "err" answer) keeps nothing, so a later resume asks again.
     */
    private fun loadLandingLayout(location: Int, layoutKey: String, hitTimeKey: String) {
        // Any non-empty stored layout ends the call, so a cached layout is never re-fetched here,
        // however old its hit time is.
        if (!TextUtils.isEmpty(PreferenceStore.getString(this, layoutKey))) {
            return
        }
        // Writes go through the application context, which stays valid if the response arrives
        // after this activity is gone.
        val app = application
        l(6).l(app, object : JsonCallback {
            override fun onResponse(response: JSONObject) {
                // The layout and its hit time are written together, so the hit time only ever
                // marks a stored, non-error layout.
                if (!response.has("err")) {
                    PreferenceStore.putString(app, layoutKey, response.toString())
                    PreferenceStore.putLong(app, hitTimeKey, System.currentTimeMillis())
                }
            }

            override fun onCancel() {
                // Content that is no JSON keeps nothing, as the default content does.
            }
        }, AppHelper.getServiceUrl(location))
    }
}
