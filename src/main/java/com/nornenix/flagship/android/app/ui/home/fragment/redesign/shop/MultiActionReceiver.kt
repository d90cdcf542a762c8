/*
 * Dispatches broadcasts to one of many handlers chosen by the integer actionsType fixed when the
 * receiver is built, casting mActivityRef to the screen, fragment or helper that kind expects.
 * Most branches first check the "resultCode" extra for RESULT_OK, then parse "resultValue" or read
 * a flag and hand it to the referenced object's badge, card or navigation code. Other branches
 * react to location provider changes, connectivity, power save state and challenge screen finish
 * or timeout actions, and the challenge branches also update counters shared in the companion
 * object. A receiver built for one kind must be given a reference of the matching type, or the
 * cast in its branch fails.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.appcompat.base.BottomNavBaseActivity
import app.dialog.InStoreHomeFragment
import app.dialog.OffersHubFragment
import telreza.TelreZaFragment
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity
import com.solretix.util.PaymentFlowHandler
import com.solretix.shared.cs.userinterfaces.ChallengeHTMLView
import com.solretix.shared.cs.userinterfaces.ChallengeNativeView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.calberel.android.application.offers.activity.MyCardLandingActivity
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorBaseActivity
import com.calberel.android.application.ui.impl.ReminderLandingActivity
import app.bridge2.MultiTaskHandler
import app.common2.AppHelper
import session.SessionManager
import network.DisplayInfoListener
import network.NetworkTypeTracker
import power.PowerSaveMonitor

/**
 * Receiver whose handling is chosen by [actionsType]; [mActivityRef] is the object the action works on.
 */
class MultiActionReceiver : BroadcastReceiver {
    /**
     * Set once by a constructor and never reassigned; it alone picks the branch in onReceive.
     */
    @JvmField
    val actionsType: Int

    /**
     * Typed Any so one receiver class can carry whatever object each kind casts to and acts on.
     */
    @JvmField
    var mActivityRef: Any? = null

    /**
     * Leaves mActivityRef null and selects DEFAULT_ACTION, which reaches the else branch of
     * onReceive.
     */
    constructor() : super() {
        actionsType = DEFAULT_ACTION
    }

    /**
     * Takes the kind first and the reference second; the Boolean parameter is not read.
     */
    constructor(actionsType: Int, mActivityRef: Any?, unusedFlag: Boolean) : super() {
        this.actionsType = actionsType
        this.mActivityRef = mActivityRef
    }

    /**
     * Sets the same two fields as the three-argument form, with the reference first and the kind
     * second.
     */
    constructor(mActivityRef: Any?, actionsType: Int) : super() {
        this.actionsType = actionsType
        this.mActivityRef = mActivityRef
    }

    override fun onReceive(context: Context, intent: Intent) {

        when (actionsType) {
            // A missing resultCode defaults to 0 and is ignored. On RESULT_OK, Integer.parseInt
            // throws NumberFormatException if resultValue is absent or not numeric, and f.y is
            // skipped while the fragment has no bottom navigation.
            ACTION_A -> if (intent.getIntExtra(
                        "resultCode",
                        0
                    ) == Activity.RESULT_OK
            ) {
                val landingFragment = mActivityRef as ShopFavouritesFragment
                if (landingFragment.getBottomNavigation() != null) {
                    com.urbanairship.f.y(
                        context,
                        Integer.parseInt(intent
                            .getStringExtra("resultValue")),
                        landingFragment.getBottomNavigation()
                    )
                }
            }
            // Any event other than 1, including a missing extra that defaults to -1, leaves the
            // banner alone.
            ACTION_B -> {
                val event = intent.getIntExtra("event", -1)
                if (event == 1) {
                    // A finger lift on the home content restarts the banner's auto-scroll period.
                    val banner = mActivityRef as PromoCarouselFragment
                    banner.stopAutoScroll()
                    PromoCarouselFragment.startAutoScroll(banner)
                }
            }
            // Mirrors ACTION_A with a RebuyHomeFragment reference, under the same parse and
            // null-navigation rules.
            ACTION_C -> {
                if (intent.getIntExtra("resultCode", 0) == Activity.RESULT_OK) {
                    val browseFragment = mActivityRef as RebuyHomeFragment
                    if (browseFragment.getBottomNavigation() != null) {
                        com.urbanairship.f.y(
                            context,
                            Integer.parseInt(intent.getStringExtra("resultValue")),
                            browseFragment.getBottomNavigation()
                        )
                    }
                }
            }
            // Needs both the exact share-screen action and a non-null "fav_recipient_email" extra;
            // the !! operators throw if the intent carries no action or no extras at all.
            ACTION_D -> if (intent.action!! == "Show.Favourite.Email.Share.Screen.Broadcast.Receiver" && intent.extras!!.getString(
                    "fav_recipient_email"
                ) != null
            ) {
                val emailid = intent.extras!!.getString("fav_recipient_email")
                val contentFragment =
                    (mActivityRef as ShopSearchListActivity).listFragment
                // Nothing is shown while the activity's list fragment is null. Otherwise the
                // success text is formatted with the email, and a Handler on the current thread's
                // looper hides the container again 2000 ms later.
                if (contentFragment != null) {
                    /* Show Success msg Template and details */
                    contentFragment.emailToastContainer.setVisibility(View.VISIBLE)
                    contentFragment.emailSuccessText.setText(
                        String.format(
                            context.getResources()
                                .getString(R.string.fav_success_message), emailid
                        )
                    )
                    /* Just to create Auto Close timer */Handler().postDelayed({ contentFragment.emailToastContainer.setVisibility(View.GONE) }, 2000L)
                }
            }
            // Only logs: a OneTrust SDK instance is built on each broadcast, and the consent
            // statuses for the group id and SDK id "test" are written along with the Google
            // consent mode data.
            ACTION_E ->{
                val TAG = "BroadCastHelper"
                val consentHandler = mActivityRef as MultiTaskHandler
                Log.i(TAG, "Intent name: " + intent.action)
                val sdkInstance =
                    OTPublishersHeadlessSDK(context)
                Log.i(
                    TAG,
                    "Category Status = " + sdkInstance.getConsentStatusForGroupId("test")
                )
                Log.i(
                    TAG,
                    "Category Status = " + sdkInstance.getConsentStatusForSDKId("test")
                )
                Log.i(TAG, "gcm data " + sdkInstance.getOTGoogleConsentModeData())
            }
            ACTION_F -> {
                val next = htmlStateA + 25
                htmlStateB = next % 128
                if (next % 2 == 0) {
                    intent.action!!.equals("finish_activity")
                    throw NullPointerException()
                }
                val action = intent.action!!
                val isFinish = action == "finish_activity"
                // The cast happens before the action checks, so a reference of another type fails
                // even for unrelated actions.
                val challengeView = mActivityRef as ChallengeHTMLView
                // "finish_activity" releases the payment flow handler for the application context
                // before the view finishes; the !! throws if getInstance returns null.
                if (isFinish) {
                    PaymentFlowHandler.getInstance(challengeView.getApplicationContext())!!.release()
                    challengeView.finish()
                    val current = htmlStateA
                    val mixed = current xor 0x55
                    val carry = (current and 0x55) shl 1
                    htmlStateB = (((mixed or carry) shl 1) - (carry xor mixed)) % 128
                }
                // A timeout sets result code 0 on the view and then finishes it, without releasing
                // the payment flow handler.
                if (action == "challenge_timeout_activity") {
                    val current = htmlStateA
                    // x - ~y - 1 is x + y here, so this stores (current + 0x37) % 128.
                    htmlStateB = (((current and 0x37.inv()) or (current.inv() and 0x37)) -
                        ((current and 0x37) shl 1).inv() - 1) % 128
                    challengeView.setResult(0)
                    challengeView.finish()
                    val other = htmlStateB
                    val mixed = other xor 0x4b
                    val carry = -(-((other and 0x4b) shl 1))
                    htmlStateA = (((mixed or carry) shl 1) - (carry xor mixed)) % 128
                }
                val other = htmlStateB
                val sum = (other and 0x40) + (other or 0x40)
                val result = sum.inv() + (sum shl 1)
                htmlStateA = result % 128
                if (result % 2 != 0) {
                    val quotient = 74 / 0
                }
            }

            // Same finish and timeout handling as ACTION_F, for the native challenge view, with
            // its own pair of companion counters.
            ACTION_G -> {
                nativeStateB = (nativeStateA + 53) % 128
                val action = intent.action!!
                val isFinish = action == "finish_activity"
                // As in ACTION_F, the cast to ChallengeNativeView runs before either action is
                // compared.
                val challengeView = mActivityRef as ChallengeNativeView
                if (isFinish) {
                    val current = nativeStateA
                    val sum = (current xor 0x6c) + ((current and 0x6c) shl 1)
                    nativeStateB = (sum.inv() + (sum shl 1)) % 128
                    PaymentFlowHandler.getInstance(challengeView.getApplicationContext())!!.release()
                    challengeView.finish()
                    val other = nativeStateB
                    nativeStateA = (((other or 0x27) shl 1) - (other xor 0x27)) % 128
                }
                if (action == "challenge_timeout_activity") {
                    nativeStateA = (nativeStateB + 35) % 128
                    challengeView.setResult(0)
                    challengeView.finish()
                    val other = nativeStateB
                    nativeStateA = ((other xor 0xb) + ((other and 0xb) shl 1)) % 128
                }
                val current = nativeStateA
                val low = current and 0x79
                val high = -(-(current xor 0x79 or low))
                val result = ((low or high) shl 1) - (high xor low)
                nativeStateB = result % 128
                if (result % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // ExoPlayer runs this itself and nothing in the app creates this kind.
            ACTION_H -> throw UnsupportedOperationException("ExoPlayer's own step")
            // PayPal's sign-in library runs this itself and nothing in the app creates this kind.
            ACTION_I -> throw UnsupportedOperationException("PayPal's own step")
            // PayPal's sign-in library runs this itself and nothing in the app creates this kind.
            ACTION_J -> throw UnsupportedOperationException("PayPal's own step")
            // PayPal's sign-in library runs this itself and nothing in the app creates this kind.
            ACTION_K -> throw UnsupportedOperationException("PayPal's own step")
            // Picasso runs this itself and nothing in the app creates this kind.
            ACTION_NETWORK_CONNECTIVITY_CHANGE -> throw UnsupportedOperationException("Picasso's own step")
            // Runs only on RESULT_OK, and offerArrive defaults to false when absent. f.e is
            // assigned the card activity's bottom navigation before f.A is called with the
            // activity.
            ACTION_L -> if (intent.getIntExtra("resultCode", 0) == Activity.RESULT_OK) {
                val arrive = intent.getBooleanExtra("offerArrive", false)
                val cardActivity = mActivityRef as MyCardLandingActivity
                com.urbanairship.f.e = cardActivity.bottomNavigation
                com.urbanairship.f.A(
                    cardActivity, arrive
                )
            }
            // Ignores every action except the location providers-changed broadcast, then asks the
            // store locator to refresh its stores.
            ACTION_LOCATION_STATUS_CHANGED -> if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                (mActivityRef as StoreLocatorBaseActivity).refreshStores()
            }
            // The reminder dismissal action is matched without regard to letter case before the
            // reminders reload.
            ACTION_N -> if ("com.calberel.provider.reminder.DISMISSED".equals(
                    intent.action,
                    ignoreCase = true
                )
            ) (mActivityRef as ReminderLandingActivity).loadReminders()
            // An empty or missing mode skips the update entirely. A recognised mode sets both
            // flags, for example "in_store_un_linked_card" gives isCardLinked false and isInStore
            // true. An unknown mode keeps the previous flags but still calls updateCardState,
            // where !! throws if isCardLinked was never set.
            ACTION_O -> {
                val offersJourney = intent.getStringExtra("mode")
                if (!TextUtils.isEmpty(offersJourney)) {
                    val cardModeController = mActivityRef as TelreZaFragment
                    when (offersJourney) {
                        "not_in_store_un_linked_card" -> {
                            cardModeController.isCardLinked = false
                            cardModeController.isInStore = false
                        }
                        "in_store_un_linked_card" -> {
                            cardModeController.isCardLinked = false
                            cardModeController.isInStore = true
                        }
                        "in_store_linked_card" -> {
                            cardModeController.isCardLinked = true
                            cardModeController.isInStore = true
                        }
                        "not_in_store_linked_card" -> {
                            cardModeController.isCardLinked = true
                            cardModeController.isInStore = false
                        }
                    }
                    cardModeController.updateCardState(
                        cardModeController.isCardLinked!!
                    )
                }
            }
            // Location is requested only when network and location are both on; if either is off,
            // in-store mode is refreshed instead.
            ACTION_P -> {
                val networkAvailable = AppHelper.isNetworkAvailable(context)
                val fragment = mActivityRef as InStoreHomeFragment
                if (networkAvailable && AppHelper.isLocationEnabled(context)) {
                    fragment.requestLocation(true)
                } else {
                    fragment.refreshInStoreMode()
                }
            }
            // Like ACTION_L, but it passes the OffersHubFragment's host activity to f.A and leaves
            // f.e unchanged.
            ACTION_Q -> if (intent.getIntExtra("resultCode", 0) == Activity.RESULT_OK) {
                val arrive = intent.getBooleanExtra("offerArrive", false)
                com.urbanairship.f.A(
                    (mActivityRef as OffersHubFragment).activity, arrive
                )
            }
            // A null powerManager counts as power save off. After the state is stored, monitoring
            // stops once no listeners remain.
            ACTION_R -> {
                val monitor = mActivityRef as PowerSaveMonitor
                val powerManager = monitor.powerManager
                val powerSaveEnabled = powerManager?.isPowerSaveMode ?: false
                monitor.isPowerSaveMode = powerSaveEnabled
                if (monitor.listeners.isEmpty()) {
                    monitor.stopMonitoring()
                }
            }
            // Computes a type code for the tracker. No connectivity service or a SecurityException
            // gives 0, and no connected network gives 1. Otherwise type and subtype pick the code:
            // a connected network of type 0 with subtype 13 gives 5, and type 1 gives 2. Subtype
            // 20 gives 9 only on SDK 29 and later.
            ACTION_S -> {
                val capabilities = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager?
                // Maps the active connection to the tracker's network type code.
                val type: Int = run {
                    if (capabilities == null) {
                        return@run 0
                    }
                    val activeNetwork: NetworkInfo? = try {
                        capabilities.activeNetworkInfo
                    } catch (impossible: SecurityException) {
                        // Querying the network state may be denied.
                        return@run 0
                    }
                    if (activeNetwork == null || !activeNetwork.isConnected) {
                        return@run 1
                    }
                    when (activeNetwork.type) {
                        1 -> 2
                        0, 4, 5 -> when (activeNetwork.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            20 -> if (android.os.Build.VERSION.SDK_INT >= 29) 9 else 0
                            else -> 6
                        }
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                val sdkInt = android.os.Build.VERSION.SDK_INT
                val tracker = mActivityRef as NetworkTypeTracker?
                if (sdkInt >= 29 && type == 5) {
                    // On SDK 29 and later a code of 5 is not reported here. A DisplayInfoListener
                    // built with the tracker is registered with a flag chosen by whether the SDK
                    // is below 31, listen is called again with 0, and the method returns. Any
                    // RuntimeException from these calls falls through to report 5 as computed.
                    try {
                        val telephonyManager = context.getSystemService(
                            Context.TELEPHONY_SERVICE) as TelephonyManager
                        val listener = DisplayInfoListener(tracker)
                        if (sdkInt < 31) {
                            telephonyManager.listen(listener, 1)
                        } else {
                            telephonyManager.listen(listener, 1048576)
                        }
                        telephonyManager.listen(
                            listener,
                            0
                        )
                        return
                    } catch (ignored: RuntimeException) {
                    }
                }
                // Reached for every other code, and for code 5 when the SDK is below 29 or the
                // telephony calls threw.
                NetworkTypeTracker.updateNetworkType(tracker, type)
            }
            // Passes the parsed resultValue to the activity's basket badge; parseInt throws if it
            // is missing or not numeric.
            ACTION_T -> if (intent.getIntExtra("resultCode", 0) == Activity.RESULT_OK) {
                val strvalidator = intent.getStringExtra("resultValue")
                (mActivityRef as BottomNavBaseActivity).updateBasketBadge(Integer.parseInt(strvalidator))
            }
            // Here mActivityRef is the BottomNavigationView itself rather than a screen that holds
            // one.
            ACTION_U -> if (intent.getIntExtra("resultCode", 0) == Activity.RESULT_OK) {
                val strvalidator = intent.getStringExtra("resultValue")
                com.urbanairship.f.y(
                    context, Integer.parseInt(strvalidator),
                    mActivityRef as BottomNavigationView
                )
            }
            else -> {
                // Serves DEFAULT_ACTION and any kind without a branch. The "networkInfo" extra is
                // cast to NetworkInfo, so the cast throws if that extra is missing or of another
                // type.
                extrasToMap(intent)
                val extras = extrasToMap(intent)
                val observer = mActivityRef as SessionManager
                val info = extras["networkInfo"] as NetworkInfo
                // A connection that is back lets the observer run its work again.
                if (info.isConnectedOrConnecting) {
                    observer.retry()
                }
            }
        }
    }

    /**
     * The constants are the kind codes passed to the constructors. Each matches one branch of
     * onReceive, and DEFAULT_ACTION along with any other unmatched value goes to the else branch.
     */
    companion object {
        const val ACTION_A = 0
        const val ACTION_B = 1
        const val ACTION_C = 2
        const val ACTION_D = 3
        const val ACTION_E = 4
        const val ACTION_F = 5
        const val ACTION_G = 6
        const val ACTION_H = 7
        const val ACTION_I = 8
        const val ACTION_J = 9
        const val ACTION_K = 10
        const val ACTION_NETWORK_CONNECTIVITY_CHANGE = 11
        const val ACTION_L = 12
        const val ACTION_LOCATION_STATUS_CHANGED = 13
        const val ACTION_N = 14
        const val ACTION_O = 15
        const val ACTION_P = 16
        const val ACTION_Q = 17
        const val ACTION_R = 18
        const val ACTION_S = 19
        const val ACTION_T = 20
        const val ACTION_U = 21
        const val DEFAULT_ACTION = 22

        // Rolling counters updated while handling the challenge screens' broadcasts.
        @JvmField
        var htmlStateA = 0

        @JvmField
        var htmlStateB = 1

        @JvmField
        var nativeStateA = 0

        @JvmField
        var nativeStateB = 1

        /**
         * Copies the intent's extras into a map.
         *
         * @param intent Intent with extra data
         */
        @JvmStatic
        fun extrasToMap(intent: Intent): HashMap<String, Any?> {
            // Returns an empty map when the intent has no extras. Each key's value is stored as
            // is, so callers cast it to the type they expect.
            val map = HashMap<String, Any?>()
            val extras = intent.extras
            if (extras != null) {
                for (key in extras.keySet()) {
                    map[key] = extras[key]
                }
            }
            return map
        }
    }
}
