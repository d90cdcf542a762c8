/*
 * Runs the account "More" screen inside the bottom-navigation shell. onCreate inflates the menu
 * layout into the shared container, registers each menu row with this activity as its click
 * listener, and sets row visibility from login state, build flags and remote config. onClick
 * dispatches on the view id: most rows log analytics through trackAccountPage, then look up the
 * holding-page response stored under HOLDING_PAGE_RESPONCES and open that page when it has an
 * entry, otherwise the normal screen. Most navigation goes through LaunchIntentManager with a
 * BTT_TIMER extra from AppUtils.startTimer. The OneTrust SDK, its fallback delegate and a consent
 * receiver are set up in onCreate and released in onDestroy, and updateSectionVisibility reruns on
 * every resume.
 */
package com.nornenix.flagship.android.app.ui.home.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import analytics.AnalyticsTracker
import app.context.CookieHelper
import android.appcompat.base.BottomNavBaseActivity
import android.appcompat.base.OfferCodeActivity
import app.bridge2.MultiTaskHandler
import app.cookiebanner.callbacks.DismissDialogClickListener
import com.lorvofen.analytics.Timer
import com.nornenix.analytics.data.UserDataLayer
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogClickHandler
import com.nornenix.flagship.android.app.productgpt.ui.ProductGptHome
import com.nornenix.flagship.android.app.ui.onboarding.activity.PhotoOnBoardingActivity
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.app.utils.FeedbackController
import com.nornenix.flagship.android.app.utils.OneTrustEventListener
import com.nornenix.flagship.android.app.utils.OneTrustHelper
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.WebViewPreferenceManager
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.application.utils.TrackingUtils
import com.calberel.android.cui.chrometab.model.ChromeTabModel
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.util.PermissionNotificationUtils
import com.calberel.android.framework.font.FontTextView
import app.config2.ShopUtils as AppConfig
import app.consent.ConsentHelper
import app.cookies.PrefsCookieStore
import com.calberel.android.cui.model.CustomDialog
import app.dispatch.ActionRunnable
import badges.MyCardBadgeEvent
import app.common2.AppHelper
import app.holding.GarteRenLookup
import app.login.listeners.OneTrustIabHelper
import app.links.UrlLauncher
import app.ui.listeners.DialogDismissListener
import app.login3.LoginUtils
import app.offers.nav.OfferNavigator
import app.util2.AppUtils as NavigationUtils
import app.helper.AppHelper as OmnitureHelper
import app.chatbot.IdentityCookieStore
import app.chatbot.ShopConfig
import app.dispatch2.CallbackHandler as SuccessFailureCallback
import app.session3.SessionCookieHelper
import app.tracking.TrackingCookies
import app.basket.ComposeHelpers as ConfigUrlBuilder
import app.navigation2.AppUtils
import java.net.URL
import java.util.HashMap

/**
 * Implements View.OnClickListener itself, so every row registered in onCreate routes into the
 * single onClick dispatcher. Views are looked up after the menu layout has been added to the base
 * activity's container.
 */
class NewMoreMenuActivity : BottomNavBaseActivity(), View.OnClickListener {
    /**
     * Created in onCreate before any listener is attached. The register, favourites, appointments
     * and store-locator branches of onClick use it to open their pages.
     */
    lateinit var webNavigator: OfferNavigator
    /**
     * Its displayed text doubles as a key: openOrderHistoryWeb compares the title it is given with
     * this text to decide whether to flag the intent as coming from order history.
     */
    lateinit var ordersLabel: FontTextView
    lateinit var bootsAiLabel: FontTextView
    /**
     * loginContainer, nonLoyaltyContainer, myAccountContainer and signOutButton are shown and
     * hidden together by updateSectionVisibility. See that method for the three combinations.
     */
    lateinit var loginContainer: ConstraintLayout
    lateinit var nonLoyaltyContainer: ConstraintLayout
    lateinit var myAccountContainer: ConstraintLayout
    lateinit var signOutButton: FontTextView
    /**
     * The gamification row and its arrow follow the session alone: visible when
     * LoginUtils.isSessionValid() is true, gone otherwise.
     */
    lateinit var gamificationLabel: FontTextView
    lateinit var gamificationArrow: ImageView
    /**
     * Holds the timer the launching screen passed in the BTT_TIMER extra, and is null when that
     * extra is absent. onStart marks it interactive and onResume ends it.
     */
    var mBtTimer: Timer? = null
    @JvmField var analyticsHelper: com.adobe.marketing.mobile.analytics.internal.m? = null
    @JvmField var isLoaded: Boolean = false
    /**
     * Snapshot of ConsentHelper.consentGiven, taken in onCreate and taken again on each
     * cookie-settings tap. It decides whether that tap starts the SDK or opens the preference
     * center directly.
     */
    var oneTrustReady = false
    lateinit var buyAgainArrow: AppCompatImageView
    lateinit var bootsAiIcon: AppCompatImageView
    /**
     * Assigned in onCreate, so the consent-given branch of the cookie-settings row can use it
     * without a lateinit failure. The other branch replaces it with a new instance before starting
     * it.
     */
    lateinit var oneTrustSdk: OTPublishersHeadlessSDK
    /**
     * Registers the consent receiver in onCreate. onDestroy unregisters using its target as the
     * Context and its payload as the receiver.
     */
    var broadcastHelper: MultiTaskHandler? = null
    /**
     * Shared progress dialog. logOut shows it in its try block and dismisses it at the end of its
     * catch block. The cookie-settings branch shows it before starting the OneTrust SDK.
     */
    @JvmField val appUtilities = DialogManager.getInstance()
    var countdownTimer: CountDownTimer? = null
    @JvmField var isConsentShown = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Requires connectivity first: offline, it shows the shared retry alert and returns before any
     * analytics or session state is touched. Online, it marks the analytics user as logged out,
     * records sign-out events, prepares the logout URL, then clears the local session and returns
     * to home.
     */
    fun logOut() {
        if (!AppHelper.isNetworkConnected(this)) {
            showNoInternetAlert()
            return
        }

        // A new UserDataLayer replaces the old one, so no fields from the signed-in user carry
        // over. The two setters below each fetch the instance again and write to the new object.
        AnalyticsTracker.getInstance().userDataLayer = UserDataLayer()
        AnalyticsTracker.getInstance().userDataLayer.setUserIsLoggedIn("false")
        // The channel follows the build flag: with IS_ROI_BUILD true it becomes
        // "MobileApp-Android-ROI", otherwise "MobileApp-Android-UK".
        AnalyticsTracker.getInstance().userDataLayer.setChannel(
            if (resources.getBoolean(R.bool.IS_ROI_BUILD)) "MobileApp-Android-ROI" else "MobileApp-Android-UK"
        )

        OmnitureHelper.trackPlain(this, getString(R.string.omnitureMyAccount_LogOut))

        TrackingCookies.DEFAULT_CODE

        PermissionNotificationUtils.recordEvent(
            getString(com.calberel.mobile.android.bootscommon.R.string.airshipLoginEventTagForLogOut)
        )

        // Runs while the session is still valid, so the event carries the signed-in user state
        // (loyaltysignin or nonloyaltysignin) rather than guest.
        trackAccountPage("bootsapp_signout")
        try {
            SessionCookieHelper.copyCookiesToWebView()
            val logoutPath = AppConfig.lookupString("Login", "logoutUrl")
            LoginUtils.gigyaInstance
            // logoutPath is a format string whose placeholder takes the stored USER_UID. The !!
            // throws when the Login/logoutUrl entry is missing, and that exception lands in the
            // catch block below.
            val formattedPath = String.format(
                logoutPath!!, PreferenceStore.getStringPreference(this, "USER_UID")
            )

            // The formatted path is appended to Shop_domain_url. Building a URL from the result on
            // the next line throws MalformedURLException for an ill-formed string, which the same
            // catch handles.
            val logoutUrl = AppConfig.lookupString("Shop", "Shop_domain_url") + formattedPath
            HashMap<String, Any>()
            URL(logoutUrl).host
            appUtilities.showDialog(this)
            throw NullPointerException()
        } catch (e: Exception) {
            // Sign the user out locally and go back to the home screen
            AppHelper.TAG
            StoreUtils.logErrorMessage(e, OfferCodeActivity::class.java.getSimpleName())

            // LoginUtils.performLogout runs first. The session and identity cookies are then
            // cleared and the persisted cookie store emptied, so the home screen opened below
            // starts without the old session.
            LoginUtils.performLogout(this, false)
            SessionCookieHelper.clearAllSessions()
            IdentityCookieStore.saveLoggedInState(false)
            PrefsCookieStore(CookieHelper.application).clearAll()

            // Both favourite caches are written as null on the application context, which resets
            // them regardless of which screen reads them next.
            val application = CookieHelper.application
            PreferenceStore.setStringPreference(
                application, "home_page_favourite_cache",
                null
            )
            PreferenceStore.setStringPreference(
                application, "native_fav_cache",
                null
            )

            // Same IS_HOME_ICON_TAPPED flag and CLEAR_TOP route_go navigation as onBackPressed.
            // CLEAR_TOP removes activities above an existing home instance instead of stacking a
            // new one.
            PreferenceStore.setBooleanPreference(this, "IS_HOME_ICON_TAPPED", true)

            val loginIntent = Intent()
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            LaunchIntentManager.navigateWithConfig(
                this,
                getString(com.calberel.mobile.android.bootscommon.R.string.route_go),
                loginIntent
            )

            // The progress dialog from the try block is dismissed before finish(), so it does not
            // outlive this activity's window.
            appUtilities.dismissDialog()
            finish()
        }
    }

    /**
     * Opens url in a custom tab set up with a ChromeTabModel that has empty text fields and the
     * tick drawable. The URL constructor checks the string first; any exception, including one for
     * a malformed url, is caught and nothing opens.
     */
    fun openChromeTab(url: String?) {
        try {
            val customTabModel = ChromeTabModel(
                "",
                "",
                "",
                "",
                false,
                R.drawable.icon_tick_blue
            )

            UrlLauncher.openCustomTab(Uri.parse(URL(url).toString()), null, this, customTabModel)
        } catch (e: Exception) {
        }
    }


    /**
     * Reached from the link-card row when no holding page matches. With no stored card number it
     * needs a network and starts onboarding flow 19. With a card number it skips the connectivity
     * check and either shows the offer tutorial once or opens the card screen.
     */
    fun openTelreZaFromOffers(v: View) {
        // Set before any branch, so it changes even when only the no-network alert appears.
        OneTrustIabHelper.selectedIndex = 1
        // The stored card number picks the branch: empty means onboarding, anything else means the
        // tutorial or card screen.
        if (TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {
            if (!AppHelper.isNetworkConnected(v.context)) {
                CustomDialog.showAlert(
                    this@NewMoreMenuActivity, "", getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again),
                    DialogClickHandler(
                        3,
                        this@NewMoreMenuActivity,
                        v
                    ),
                    getString(R.string.alert_button_close),
                    DialogDismissListener(10)
                )
            } else {
                // Onboarding flow 19 carries isFromISMCard=true and a fresh timer. Navigation uses
                // the tapped view's context rather than this.
                val telreZaIntent = TelreZaOnBoardingActivity.createFlowIntent(19)
                telreZaIntent.putExtra("isFromISMCard", true)
                telreZaIntent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Advantage Card OnBoarding"))

                LaunchIntentManager.navigateWithConfig(
                    v.context,
                    v.context.getString(R.string.route_advantage_card_on_boarding), telreZaIntent
                )
            }
        } else {
            // Despite its name, this value is a Boolean flag: false means the tutorial has not
            // been seen. It is set to true before navigating, so the first tap opens the tutorial
            // and later taps go to the card screen.
            val tutorialPageNumber = PreferenceStore.getBooleanPreference(
                v.context,
                "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", false
            )
            if (!tutorialPageNumber) {
                PreferenceStore.setBooleanPreference(
                    v.context,
                    "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true
                )
                LaunchIntentManager.navigateWithConfig(
                    v.context,
                    v.context.getString(R.string.route_myoffer_tutorial_activity), Intent()
                )
            } else {
                // The card-screen intent carries flow 19 under GET_FLOW_FOR_ADVANTAGE_CARD, the
                // same value the no-card branch passes to createFlowIntent.
                val cardIntent = Intent()
                cardIntent.putExtra("isFromISMCard", true)
                cardIntent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv My Card"))
                cardIntent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 19)
                LaunchIntentManager.navigateWithConfig(
                    v.context, v.context.getString(R.string.route_advantage_card_activity),
                    cardIntent
                )
            }
        }
    }

    /**
     * Unlike openTelreZaFromOffers, connectivity is checked before the card number, so every
     * path here needs a network. The no-card path uses onboarding flow 14 and keeps the incoming
     * deep-link extras.
     */
    fun openTelreZaFlow(activity: NewMoreMenuActivity) {
        // Runs before the connectivity check, so the index changes even when the no-network alert
        // is all the user sees.
        OneTrustIabHelper.selectIndex(5)
        val cardNum = TelreZaUtils.getTelreZaNumber()
        if (!AppHelper.isNetworkConnected(activity)) {
            CustomDialog.showAlert(
                this@NewMoreMenuActivity, "", getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again),
                MoreMenuClickListener(this, activity, 0),
                getString(R.string.alert_button_close),
                DialogDismissListener(11)
            )
        } else if (TextUtils.isEmpty(cardNum)) {
            // Only the no-card branch records trackMyCard. The deep-link extras are copied onto
            // the onboarding intent before the timer and flags are added, so those later putExtra
            // calls overwrite any copied extra with the same key.
            OmnitureHelper.trackMyCard(this, "")
            val adDiscountCardIntent = TelreZaOnBoardingActivity.createFlowIntent(14)
            NavigationUtils.copyDeepLinkExtras(this, adDiscountCardIntent)
            adDiscountCardIntent.putExtra(
                "BTT_TIMER",
                AppUtils.startTimer("Ntv Advantage Card OnBoarding")
            )
            adDiscountCardIntent.putExtra("IS_HAMBURGER_MENU_OPEN", true)
            adDiscountCardIntent.putExtra("isFromISMCard", false)
            adDiscountCardIntent.putExtra("isFromMore", true)
            LaunchIntentManager.navigateWithConfig(
                activity,
                activity.getString(R.string.route_advantage_card_on_boarding), adDiscountCardIntent
            )
        } else {
            // Card holders go straight to route_advantage_card with only a timer extra; none of
            // the isFromISMCard or isFromMore flags are set.
            val adCardIntent = Intent()
            adCardIntent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Advantage Card"))
            LaunchIntentManager.navigateWithConfig(
                activity,
                activity.getString(R.string.route_advantage_card), adCardIntent
            )
        }
    }

    /**
     * Starts targetActivity with an explicit intent and passes a timer started under timerName as
     * BTT_TIMER. This activity handles its own BTT_TIMER the same way: read in onCreate, marked
     * interactive in onStart, ended in onResume.
     */
    fun startActivityWithTimer(
        targetActivity: Class<*>,
        timerName: String
    ) {
        val mIntent = Intent(this, targetActivity)
        mIntent.putExtra("BTT_TIMER", AppUtils.startTimer(timerName))
        startActivity(mIntent)
    }

    /**
     * Offline, it shows the retry alert with MoreMenuClickListener code 1 (openTelreZaFlow passes
     * 0). Online, it starts the intent built by orderPrescriptionIntent on the activity passed in.
     * In onClick it is reached from the ROI prescriptions row, whose group onCreate shows only
     * when IS_ROI_BUILD is true.
     */
    fun openRoiPrescriptions(activity: NewMoreMenuActivity) {
        if (!AppHelper.isNetworkConnected(activity)) {
            CustomDialog.showAlert(
                this@NewMoreMenuActivity, "", activity
                    .getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_InternetConnection),
                activity
                    .getString(com.calberel.mobile.android.cui.R.string.alert_button_try_again),
                MoreMenuClickListener(
                    this,
                    activity,
                    1
                ),
                activity
                    .getString(com.calberel.mobile.android.cui.R.string.alert_button_close),
                DialogDismissListener(14)
            )
        } else {
            val orderPrescriptionIntent = LaunchIntentManager.orderPrescriptionIntent(activity, Intent())
            activity.startActivity(orderPrescriptionIntent)
        }
    }

    /**
     * Precondition: context must be this NewMoreMenuActivity, because the offline branch casts it
     * for WebRetryClickListener and any other Context throws ClassCastException. It also reads
     * ordersLabel, so it must run after onCreate.
     */
    fun openOrderHistoryWeb(context: Context, cookieDomainUrl: String, currentTitle: String, isNotify: Boolean) {
        // Written before the connectivity check, so the flag is set even when only the offline
        // alert appears.
        PreferenceStore.setBooleanPreference(context, "coming_back_to_appoinment", true)
        if (!AppHelper.isNetworkConnected(context)) {
            CustomDialog.showAlert(
                this@NewMoreMenuActivity, "", context.getString(R.string.common_ui_alert_InternetConnection),
                context.getString(R.string.alert_button_try_again),
                WebRetryClickListener(
                    this,
                    context as NewMoreMenuActivity,
                    cookieDomainUrl,
                    currentTitle,
                    false
                ),
                context.getString(R.string.alert_button_close), DismissDialogClickListener(10)
            )
        } else {
            val orderHistoryIntent = Intent()
            // Empty header; the cart and favourite icons and the search bar are off, and the home
            // icon is on.
            orderHistoryIntent.putExtra("HEADER_TEXT", "")
            orderHistoryIntent.putExtra("COOKIE_DOMAIN", cookieDomainUrl)
            orderHistoryIntent.putExtra("IS_CART_ICON_VISIBLE", false)
            orderHistoryIntent.putExtra("IS_FAVOURITE_VISIBLE", false)
            orderHistoryIntent.putExtra("IS_HOME_ICON_VISIBLE", true)
            orderHistoryIntent.putExtra("SHOW_SEARCH_BAR", false)
            // The match ignores case, so a title "orders" matches a label "Orders". onClick passes
            // ordersLabel's own text, so that call always sets IS_FROM_ORDER_HISTORY.
            if (currentTitle.equals(ordersLabel.getText().toString(), ignoreCase = true)) {
                orderHistoryIntent.putExtra("IS_FROM_ORDER_HISTORY", true)
            }
            context.startActivity(LaunchIntentManager.commonNativeWebIntent(context, orderHistoryIntent))
        }
    }

    /**
     * Three states, applied in onCreate and again on every onResume. Logged out: only the login
     * container shows. Logged in with a stored card number: the account container and sign-out
     * show. Logged in without a card number: the non-loyalty container shows as well.
     */
    fun updateSectionVisibility() {
        if (LoginUtils.isSessionValid()) {
            // Show Gamification label when logged in
            gamificationLabel.visibility = View.VISIBLE
            gamificationArrow.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {
                loginContainer.visibility = View.GONE
                nonLoyaltyContainer.visibility = View.GONE
                myAccountContainer.visibility = View.VISIBLE
                signOutButton.visibility = View.VISIBLE
            } else {
                loginContainer.visibility = View.GONE
                nonLoyaltyContainer.visibility = View.VISIBLE
                myAccountContainer.visibility = View.VISIBLE
                signOutButton.visibility = View.VISIBLE
            }
        } else {
            loginContainer.visibility = View.VISIBLE
            nonLoyaltyContainer.visibility = View.GONE
            myAccountContainer.visibility = View.GONE
            signOutButton.visibility = View.GONE
            // Hide Gamification label when logged out
            gamificationLabel.visibility = View.GONE
            gamificationArrow.visibility = View.GONE
        }
    }

    /**
     * Offline alert shared by logOut and the gamification row. Its positive button uses
     * NewMoreMenuDialogListener with code 1, while the sign-out confirmation uses code 0.
     */
    fun showNoInternetAlert() {
        CustomDialog.showAlert(
            this@NewMoreMenuActivity, "", getString(R.string.common_ui_alert_InternetConnection),
            getString(R.string.alert_button_try_again),
            NewMoreMenuDialogListener(this, 1),
            getString(R.string.alert_button_close), DialogDismissListener(15)
        )
    }

    /**
     * The parameter is the intent prepared in onClick, which carries IS_FROM_MORE. It is reused as
     * the holding-page intent and is also given to the offline retry handler.
     */
    fun openBuyAgain(bundle: Intent) {
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(
                this@NewMoreMenuActivity, "", getString(R.string.common_ui_alert_InternetConnection), getString(R.string.alert_button_try_again),
                DialogClickHandler(4, this, bundle),
                getString(R.string.alert_button_close),
                DialogDismissListener(16)
            )
        } else {
            // Both strings hold three parts joined by one separator token. They carry the same
            // page, user state and action values passed to StoreUtils.createBundle just below, so
            // one tap produces two analytics events.
            CheckoutHelper.sendAnalyticsEvent(
                this,
                "nativepagenameA1B@C~userstateA1B@C~action",
                "accountlandingA1B@C~loggedinA1B@C~" + applicationContext.getString(R.string.omnitureBootsapp_BuyAgain),
                null
            )

            val accountlandingBootsappBuyagain = applicationContext.getString(R.string.omnitureBootsapp_BuyAgain)
            StoreUtils.logAnalyticsEvent(
                this,
                StoreUtils.createBundle(
                    "accountlanding",
                    "userstate",
                    "loggedin",
                    "action",
                    accountlandingBootsappBuyagain
                ),
                accountlandingBootsappBuyagain
            )

            val garteRenResponse =
                PreferenceStore.getStringPreference(this, "HOLDING_PAGE_RESPONCES")
            val garteRenIndex =
                GarteRenLookup.findIndex("BUY_AGAIN", garteRenResponse)
            // The holding page takes precedence: any index other than -1 opens it with the
            // buy-again header. Otherwise only a valid session opens the native rebuy list; when
            // logged out with no match, the tap ends after the analytics events.
            if (garteRenIndex != -1) {
                bundle.putExtra("HEADER_TEXT", getString(R.string.hamburger_buy_again))
                LaunchIntentManager.launchGarteRen(
                    this,
                    bundle, garteRenIndex
                )
            } else if (LoginUtils.isSessionValid()) {
                val orderIntent = Intent()
                orderIntent.putExtra("Name", getString(R.string.hamburger_buy_again))
                orderIntent.putExtra("isNativeFav", false)
                orderIntent.putExtra("isNativeRebuy", true)
                orderIntent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Rebuy"))
                LaunchIntentManager.launchShopSearchList(this, orderIntent)
            }

        }
    }

    /**
     * Does not call super. Back always routes to home via route_go with CLEAR_TOP and finishes
     * this screen, setting IS_HOME_ICON_TAPPED first, as logOut does.
     */
    override fun onBackPressed() {
        PreferenceStore.setBooleanPreference(this, "IS_HOME_ICON_TAPPED", true)
        val homeIntent = Intent()
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        LaunchIntentManager.navigateWithConfig(
            this,
            getString(com.calberel.mobile.android.bootscommon.R.string.route_go),
            homeIntent
        )

        finish()
    }

    /**
     * Single dispatcher for the rows registered in onCreate. The shared intent carries
     * IS_FROM_MORE=true and is passed to most holding-page launches and to the favourites login
     * redirect. Branches that build their own Intent do not carry that flag. For holding-page
     * lookups, -1 means no match and the normal flow runs.
     */
    override fun onClick(v: View) {
        val intent = Intent()
        intent.putExtra("IS_FROM_MORE", true)
        // Sign-out only asks for confirmation here. The positive button is wired to
        // NewMoreMenuDialogListener with code 0, and logOut is not called from this branch.
        if (v.id == R.id.uiBtnSignOut) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.signout")
            CustomDialog.showAlert(
                this@NewMoreMenuActivity, null, getString(R.string.logoutConfirmation),
                getString(R.string.logout),
                NewMoreMenuDialogListener(this, 0),
                getString(R.string.go_back), DialogDismissListener(13)
            )
        } else if (v.id == R.id.uiTvMyDetails) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.mydetails")
            trackAccountPage("bootsapp_mydetails")
            getString(R.string.route_mydetails)
            startActivityWithTimer(MyDetailsOptionsActivity::class.java, "Ntv My Details")
        } else if (v.id == R.id.uiTvPrescription) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.prescriptions")
            trackAccountPage("bootsapp_prescriptions")
            getString(R.string.route_prescription)
            startActivityWithTimer(
                PrescriptionsOptionsActivity::class.java,
                "Ntv Prescriptions & Treatments"
            )
        } else if (v.id == R.id.login_btn) {
            // Checks the LOGIN holding-page key. With no match it opens login on a fresh intent,
            // marked as coming from the hamburger menu and shown full size.
            OmnitureHelper.trackMoreMenu(this, "bootsapp.logincta")
            trackAccountPage("bootsapp_signin")

            val garteRenResponse =
                PreferenceStore.getStringPreference(this, "HOLDING_PAGE_RESPONCES")
            val garteRenIndex = GarteRenLookup.findIndex(
                "LOGIN",
                garteRenResponse
            )
            if (garteRenIndex != -1) {
                intent.putExtra("HEADER_TEXT", getString(R.string.hamburger_login))
                LaunchIntentManager.launchGarteRen(
                    this,
                    intent, garteRenIndex
                )
            } else {
                OmnitureHelper.trackPlain(this, getString(R.string.omnitureHamburger_Login))
                val loginIntent = Intent()
                loginIntent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Login"))
                loginIntent.putExtra(LoginUtils.loginFromHamburgerMenuKey, true)
                loginIntent.putExtra(LoginUtils.loginWindowFullSizeKey, true)
                LaunchIntentManager.launchLoginOnce(this, loginIntent)
            }
        } else if (v.id == R.id.register_btn) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.registercta")
            trackAccountPage("bootsapp_registercta")

            // Register checks the same SHOP key as sign_up_adv_btn, so a SHOP holding page takes
            // over both rows.
            val garteRenResponse =
                PreferenceStore.getStringPreference(this, "HOLDING_PAGE_RESPONCES")
            val garteRenIndex = GarteRenLookup.findIndex(
                "SHOP",
                garteRenResponse
            )
            if (garteRenIndex != -1) {
                intent.putExtra("HEADER_TEXT", getString(R.string.register_button_text))
                LaunchIntentManager.launchGarteRen(
                    this,
                    intent, garteRenIndex
                )
            } else {
                OmnitureHelper.trackPlain(this, getString(R.string.omnitureHamburger_Register))
                // Without a holding page, the Shop/Shop_domain_url and Login/registrationUrl
                // config pairs go through concatPairs and buildDomainUrl, and the result opens in
                // a web view.
                val baseUrl = AppUtils.buildDomainUrl(
                    ConfigUrlBuilder.concatPairs(
                        "Shop", "Shop_domain_url", "Login", "registrationUrl", StringBuilder()
                    )
                )
                webNavigator.openWebView("", baseUrl, false, true)
            }
        } else if (v.id == R.id.uiTvOrders) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.orders")
            trackAccountPage("bootsapp_orders")

            val garteRenResponse =
                PreferenceStore.getStringPreference(this, "HOLDING_PAGE_RESPONCES")
            val garteRenIndex = GarteRenLookup.findIndex(
                "ORDERS",
                garteRenResponse
            )
            if (garteRenIndex != -1) {
                intent.putExtra("HEADER_TEXT", getString(R.string.my_orders))
                LaunchIntentManager.launchGarteRen(this, intent, garteRenIndex)
            } else {
                OmnitureHelper.trackPlain(this, getString(R.string.omnitureMyAccount_Orders))
                // Only an explicit "FALSE" in any case selects the web orders page. An empty,
                // missing or other value opens the native OrderHistoryActivity. The web path first
                // marks verify-logon as required for the orders key.
                val nativeOnly = AppConfig.lookupString("OrderHistory", "NativeOrdersEnabled")
                if (!TextUtils.isEmpty(nativeOnly) && nativeOnly
                        .equals("FALSE", ignoreCase = true)
                ) {
                    WebViewPreferenceManager.setVerifyLogonRequired(
                        this,
                        getString(R.string.str_adaptive_orders)
                    )
                    openOrderHistoryWeb(
                        this,
                        ConfigUrlBuilder.concatPairs(
                            "Account", "AccountOrders", "Account", "Account_Orders", StringBuilder()
                        ), ordersLabel.getText().toString(), false
                    )
                } else {
                    getString(R.string.route_more_menu)
                    startActivityWithTimer(
                        OrderHistoryActivity::class.java,
                        "Ntv Order History"
                    )
                }
            }
        } else if (v.id == R.id.uiTvFavourites) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.favourites")
            trackAccountPage("bootsapp_favourites")

            val garteRenResponse =
                PreferenceStore.getStringPreference(this, "HOLDING_PAGE_RESPONCES")
            val garteRenIndex = GarteRenLookup.findIndex(
                "FAVOURITES",
                garteRenResponse
            )
            if (garteRenIndex != -1) {
                intent.putExtra("HEADER_TEXT", getString(R.string.hamburger_my_favourites))
                LaunchIntentManager.launchGarteRen(
                    this,
                    intent, garteRenIndex
                )
            } else {
                // The value is compared with "false" ignoring case. A null value is unequal under
                // Kotlin's nullable equals, so it takes the native branch. Both branches build the
                // same cookie-domain URL and, when logged out, send the user to login with that
                // URL and title on the shared intent.
                val isNativefav = AppConfig.lookupString("Favourite", "NativeFavouriteEnabled")
                if (isNativefav.equals("false", ignoreCase = true)) {
                    val cookieDomainUrl = ConfigUrlBuilder.concatPairs(
                        "HamburgerMenu", "My_Favorites", "Shop", "Hamburger_favourite", StringBuilder()
                    )
                    val currentTitle = getString(R.string.hamburger_my_favourites)
                    if (LoginUtils.isSessionValid()) {
                        // On the web path with a valid session, verify-logon is marked as required
                        // for favourites before the web view opens.
                        WebViewPreferenceManager.setVerifyLogonRequired(
                            this,
                            getString(R.string.str_adaptive_favourites)
                        )
                        webNavigator.openWebView("", cookieDomainUrl, true, false)
                    } else {
                        intent.putExtra("HEADER_TEXT", currentTitle)
                        intent.putExtra("COOKIE_DOMAIN", cookieDomainUrl)
                        LaunchIntentManager.launchLoginOnce(this, intent)
                    }
                } else {
                    val cookieDomainUrl = ConfigUrlBuilder.concatPairs(
                        "HamburgerMenu", "My_Favorites", "Shop", "Hamburger_favourite", StringBuilder()
                    )
                    val currentTitle = getString(R.string.hamburger_my_favourites)
                    if (LoginUtils.isSessionValid()) {
                        // On the native path with a valid session, the shop search list opens with
                        // isNativeFav=true instead of a web page.
                        val nativeIntent = Intent()
                        nativeIntent.putExtra("Name", "Favourites")
                        nativeIntent.putExtra("isNativeFav", true)
                        nativeIntent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Favourites"))
                        LaunchIntentManager.launchShopSearchList(this, nativeIntent)
                    } else {
                        intent.putExtra("HEADER_TEXT", currentTitle)
                        intent.putExtra("COOKIE_DOMAIN", cookieDomainUrl)
                        LaunchIntentManager.launchLoginOnce(this, intent)
                    }
                }
            }
        } else if (v.id == R.id.uiTvBuyAgain) {
            openBuyAgain(intent)
        } else if (v.id == R.id.sign_up_adv_btn) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.signupcta")
            trackAccountPage("bootsapp_signupcta")

            // Checks run in this order: holding page first, then connectivity, then the tracked
            // call to openTelreZa. A SHOP holding page therefore opens even when offline.
            val garteRenResponse =
                PreferenceStore.getStringPreference(
                    applicationContext,
                    "HOLDING_PAGE_RESPONCES"
                )
            val garteRenIndex = GarteRenLookup.findIndex(
                "SHOP",
                garteRenResponse
            )
            if (garteRenIndex != -1) {
                intent.putExtra("HEADER_TEXT", getString(R.string.register_button_text))
                LaunchIntentManager.launchGarteRen(
                    this,
                    intent, garteRenIndex
                )
            } else if (!AppHelper.isNetworkConnected(this)) {
                NavigationUtils.showInternetErrorDialogWithRetry(this, false)
            } else {
                val adobeTagsForRegisterFromHome = getString(R.string.adobeTagsForRegisterFromHome)
                application
                TrackingUtils.trackEvent(adobeTagsForRegisterFromHome, null, null, null)

                NavigationUtils.openTelreZa(
                    this,
                    true
                )
            }
        } else if (v.id == R.id.link_card_btn) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.linkcardcta")
            trackAccountPage("bootsapp_linkcardcta")

            val garteRenResponse =
                PreferenceStore.getStringPreference(
                    applicationContext,
                    "HOLDING_PAGE_RESPONCES"
                )
            // Uses the OFFERS key. With no match it falls through to openTelreZaFromOffers with
            // the tapped view, whose context drives that method's navigation.
            val garteRenIndex = GarteRenLookup.findIndex(
                "OFFERS",
                garteRenResponse
            )
            if (garteRenIndex != -1) {
                intent.putExtra("HEADER_TEXT", getString(R.string.offer_advantage_card))
                LaunchIntentManager.launchGarteRen(
                    this,
                    intent, garteRenIndex
                )
            } else {
                openTelreZaFromOffers(v)
            }
        } else if (v.id == R.id.uiTvAppointments) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.appointments")
            trackAccountPage("bootsapp_appointments")

            val garteRenResponse =
                PreferenceStore.getStringPreference(this, "HOLDING_PAGE_RESPONCES")
            val garteRenIndex = GarteRenLookup.findIndex(
                "SHOP_APPMNT",
                garteRenResponse
            )
            // Uses a fixed "Appointment booking" header rather than a string resource.
            if (garteRenIndex != -1) {
                intent.putExtra("HEADER_TEXT", "Appointment booking")
                LaunchIntentManager.launchGarteRen(
                    this,
                    intent, garteRenIndex
                )
            } else if (LoginUtils.isSessionValid()) {
                // Logged in, the web view opens before the page-tracking call, so the event is
                // recorded after navigation has started.
                val cookieDomainUrl = ConfigUrlBuilder.concatPairs(
                    "HamburgerMenu", "My_Appointments", "HamburgerMenu", "Hamburger_Appointments",
                    StringBuilder()
                )
                webNavigator.openWebView("", cookieDomainUrl, true, false)
                OmnitureHelper.trackPlain(this, getString(R.string.omnitureHamburger_Appointments))
            } else {
                val cookieDomainUrl = ConfigUrlBuilder.concatPairs(
                    "HamburgerMenu", "My_Appointments", "HamburgerMenu", "Hamburger_Appointments",
                    StringBuilder()
                )
                val currentTitle = "Appointment booking"
                // Logged out, a fresh login intent carries the cookie-domain URL, turns off
                // continue-as-guest and sets the appointment-origin flag. Because it is a new
                // Intent, it lacks IS_FROM_MORE.
                val loginIntent = Intent()
                loginIntent.putExtra("HEADER_TEXT", currentTitle)
                loginIntent.putExtra(LoginUtils.loginContinueAsGuestKey, false)
                loginIntent.putExtra("COOKIE_DOMAIN", cookieDomainUrl)
                loginIntent.putExtra(LoginUtils.loginIsFromMyAppointmentUrlKey, true)
                LaunchIntentManager.launchLoginOnce(this, loginIntent)
            }
        } else if (v.id == R.id.uiChromeWebLink) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.chromeweblink")
            trackAccountPage("bootsapp_chromeweblink")
            // This row is made visible only outside production builds (see onCreate). It opens the
            // default shop URL through openChromeTab.
            openChromeTab(AppConfig.lookupString("Shop", "Default_shop_url"))
        } else if (v.id == R.id.uiTvFeedback) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.feedback")
            trackAccountPage("bootsapp_feedback")

            getString(R.string.route_feedback)
            startActivityWithTimer(FeedbackActivity::class.java, "Ntv Feedback")
        } else if (v.id == R.id.uiTvHelpAndContact) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.help")
            trackAccountPage("bootsapp_help")

            val checkoutHelpIntent = Intent()
            // Help opens with a timer, without the return-to-checkout option, and flagged as
            // launched from the More menu.
            checkoutHelpIntent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Help Centre"))
            checkoutHelpIntent.putExtra("showReturnToCheckout", false)
            checkoutHelpIntent.putExtra("showFromMoreMenu", true)
            LaunchIntentManager.launchCheckoutHelp(this, checkoutHelpIntent)
        } else if (v.id == R.id.uiTvTermsAndConditions) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.tandcs")
            trackAccountPage("bootsapp_tandcs")
            getString(R.string.route_terms_and_conditions)
            startActivityWithTimer(
                TermsAndConditionsActivity::class.java,
                "Ntv Terms & Conditions"
            )
        } else if (v.id == R.id.uiTvAbout) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.aboutboots")
            trackAccountPage("bootsapp_aboutboots")
            getString(R.string.route_about)
            startActivityWithTimer(AboutActivity::class.java, "Ntv About")
        } else if (v.id == R.id.uiTvCookiePrivacySettings) {
            // Consent is read again on each tap rather than relying on the value from onCreate.
            // Offline, the branch returns right after the error dialog, so no SDK work starts.
            oneTrustReady = ConsentHelper.consentGiven
            if (!AppHelper.isNetworkConnected(this)) {
                NavigationUtils.showInternetErrorDialogWithRetry(this, false)
                return
            }
            if (!oneTrustReady) {
                isConsentShown = false
                // A new SDK instance replaces the one from onCreate before the progress dialog is
                // shown and startSDK is called with the CDN location, domain id and language from
                // the AppConsent config.
                oneTrustSdk = OTPublishersHeadlessSDK(this)
                val oneTrustErrorMessage = getString(R.string.str_error_technical_issues)
                val strDomainURL = AppConfig.lookupString("AppConsent", "one_trust_cdn_location")
                val strDomainID = AppConfig.lookupString("AppConsent", "one_trust_domain_id")
                val strLanguageCode = AppConfig.lookupString("AppConsent", "one_trust_language")
                appUtilities.showDialog(this)
                // Handler.post queues the runnable for a later main-loop pass, so it runs after
                // startSDK has been called during this same click.
                Handler(mainLooper).post(ActionRunnable(14, this, oneTrustErrorMessage))
                oneTrustSdk.startSDK(strDomainURL, strDomainID, strLanguageCode, null, false,
                    SuccessFailureCallback(9, this, false, oneTrustErrorMessage)
                )
            } else {
                // With consent already given, the preference center opens on the instance created
                // in onCreate, built with OneTrustHelper's configuration.
                oneTrustSdk.showPreferenceCenterUI(this, OneTrustHelper.buildOTConfiguration(applicationContext))
            }
        } else if (v.id == R.id.uiTvTelreZa) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.adcard")
            trackAccountPage("bootsapp_adcard")

            val garteRenResponse =
                PreferenceStore.getStringPreference(this, "HOLDING_PAGE_RESPONCES")
            val garteRenIndex = GarteRenLookup.findIndex(
                "ADVANTAGE_CARD",
                garteRenResponse
            )
            if (garteRenIndex != -1) {
                // The ADVANTAGE_CARD holding page launches on the shared intent without a
                // HEADER_TEXT extra, unlike most other holding-page branches.
                LaunchIntentManager.launchGarteRen(
                    this,
                    intent, garteRenIndex
                )
            } else {
                openTelreZaFlow(this)
            }
        } else if (v.id == R.id.uiTvGamification) {
            // gamificationLandingFlow is written before the connectivity check, so it is set even
            // when the offline alert appears. The landing screen then gets a blank intent.
            PreferenceStore.setStringPreference(
                CookieHelper.application,
                "gamificationLandingFlow",
                "Ad card details"
            )
            if (!AppHelper.isNetworkConnected(this)) {
                showNoInternetAlert()
            } else {
                LaunchIntentManager.launchGamificationLanding(this, Intent())
            }
        } else if (v.id == R.id.uiTvPhoto) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.photo")
            trackAccountPage("bootsapp_photo")
            OmnitureHelper.trackHomePhoto(this, "")
            // Photo is started directly rather than through LaunchIntentManager, with its own
            // timer extra.
            val photoIntent = Intent(this, PhotoOnBoardingActivity::class.java)
            photoIntent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Photo"))
            startActivity(photoIntent)
        } else if (v.id == R.id.uiTvStoreLocator) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.storelocator")
            trackAccountPage("bootsapp_storelocator")
            webNavigator.openStoreLocator(this, "")
        } else if (v.id == R.id.uiTvSettings) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.appsettings")
            trackAccountPage("bootsapp_appsettings")
            getString(R.string.hamburger_settings)
            startActivityWithTimer(AppSettingsActivity::class.java, "Ntv Settings")
        } else if (v.id == R.id.uiTvRateApp) {
            OmnitureHelper.trackMoreMenu(this, "bootsapp.rateapp")
            trackAccountPage("bootsapp_rateapp")
            val url = AppHelper.getPlayStoreUrl(
                this
            )
            // Opens the URL from AppHelper.getPlayStoreUrl with ACTION_VIEW, so whichever
            // installed app handles that URL receives it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else if (v.id == R.id.uiSkincareAndBeauty) {
            val intent = Intent(this, SkincareBeautyActivity::class.java)
            startActivity(intent)
        } else if (v.id == R.id.uiTvAccessibility) {
            // Joins the shop domain and the accessibility path from config. openChromeTab's catch
            // covers a malformed result.
            val unencodedUrl = AppConfig.lookupString("Shop", "Shop_domain_url") +
                    AppConfig.lookupString("Boots", "accessibilityURL")
            openChromeTab(unencodedUrl)
        } else if (v.id == R.id.uiRoiPrescriptions) {
            val garteRenResponse =
                PreferenceStore.getStringPreference(this, "HOLDING_PAGE_RESPONCES")
            val garteRenIndex = GarteRenLookup.findIndex(
                "ROI_PRESCRIPTIONS",
                garteRenResponse
            )
            if (garteRenIndex != -1) {
                // The holding-page launch uses a fresh Intent, so IS_FROM_MORE is not passed here
                // either.
                LaunchIntentManager.launchGarteRen(
                    this,
                    Intent(), garteRenIndex
                )
            } else {
                openRoiPrescriptions(this)
            }
        } else if (v.id == R.id.uiSkincareAndBeauty) {
            val intent = Intent(this, SkincareBeautyActivity::class.java)
            startActivity(intent)
        } else if (v.id == R.id.uiTvBootsAi) {
            startActivity(Intent(this, ProductGptHome::class.java))
        }
    }

    /**
     * Logs the given action name against the account landing page, with a user state taken from
     * the session and the stored card number. Example: a signed-in user with no card number
     * tapping Orders logs "bootsapp_orders" with userstate "nonloyaltysignin"; with a card it
     * would be "loyaltysignin", and with no session "guest".
     */
    fun trackAccountPage(loggedInBootsappSignout: String) {
        if (LoginUtils.isSessionValid()) {
            val customerParam = TelreZaUtils.getTelreZaNumber()
            if (!TextUtils.isEmpty(customerParam)) {
                StoreUtils.logAnalyticsEvent(
                    this,
                    StoreUtils.createTrackingBundle(
                        "nativepagename", "accountlanding",
                        "userstate", "loyaltysignin"
                    ), loggedInBootsappSignout
                )
            } else {
                StoreUtils.logAnalyticsEvent(
                    this,
                    StoreUtils.createTrackingBundle(
                        "nativepagename", "accountlanding",
                        "userstate", "nonloyaltysignin"
                    ), loggedInBootsappSignout
                )
            }
        } else {
            StoreUtils.logAnalyticsEvent(
                this,
                StoreUtils.createTrackingBundle(
                    "nativepagename", "accountlanding", "userstate",
                    "guest"
                ), loggedInBootsappSignout
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must come before super.onCreate for the theme to apply to the views created
        // afterwards.
        setTheme(R.style.WagHomeTheme)
        super.onCreate(savedInstanceState)
        // getParcelableExtra returns null when the launching screen sent no BTT_TIMER, which
        // leaves mBtTimer null.
        mBtTimer = intent.getParcelableExtra("BTT_TIMER")
        val container = findViewById<LinearLayout>(com.nornenix.flagship.android.app.ui.shop.R.id.bottomnav_frameContainer)

        // The menu layout is inflated and added to the bottom-navigation container before any row
        // lookup, because findViewById only finds the rows once they are attached.
        val inflatedView: View = layoutInflater.inflate(R.layout.activity_more_menu, null)
        container.addView(inflatedView)

        supportActionBar?.hide()
        // Created before any click listener is attached, so every onClick branch that uses
        // webNavigator finds it set.
        webNavigator = OfferNavigator(this)

        com.urbanairship.f.z(
            this,
            if (SessionCookieHelper.getOfferCount(applicationContext) > 0) 0 else 4,
            true
        )
        // Initial consent snapshot. onClick takes a new one when the cookie settings row is
        // tapped.
        oneTrustReady = ConsentHelper.consentGiven
        loginContainer = findViewById(R.id.uiLoginContainer)
        nonLoyaltyContainer = findViewById(R.id.uiNonLoyaltyContainer)
        myAccountContainer = findViewById(R.id.uiMyAccountContainer)
        ordersLabel = findViewById(R.id.uiTvOrders)
        signOutButton = findViewById(R.id.uiBtnSignOut)
        val chromeTab = findViewById<ImageView>(R.id.iv_chrome_link)
        val myDetailsLabel = findViewById<FontTextView>(R.id.uiTvMyDetails)
        val prescriptionLabel = findViewById<FontTextView>(R.id.uiTvPrescription)
        val loginBtn = findViewById<FontTextView>(R.id.login_btn)
        val registerBtn = findViewById<FontTextView>(R.id.register_btn)
        val linkCardBtn = findViewById<FontTextView>(R.id.link_card_btn)
        val signUpAdvBtn = findViewById<FontTextView>(R.id.sign_up_adv_btn)
        val favouritesLabel = findViewById<FontTextView>(R.id.uiTvFavourites)
        val appointmentsLabel = findViewById<FontTextView>(R.id.uiTvAppointments)
        val chromeWebLabel = findViewById<FontTextView>(R.id.uiChromeWebLink)
        val rebuyLabel = findViewById<FontTextView>(R.id.uiTvBuyAgain)
        buyAgainArrow = findViewById<AppCompatImageView>(R.id.uiBuyAgainRightArrow)
        val feedbackLabel = findViewById<FontTextView>(R.id.uiTvFeedback)
        val helpAndContactLabel = findViewById<FontTextView>(R.id.uiTvHelpAndContact)
        val termsAndConditionsLabel = findViewById<FontTextView>(R.id.uiTvTermsAndConditions)
        val aboutLabel = findViewById<FontTextView>(R.id.uiTvAbout)
        val adCardLabel = findViewById<FontTextView>(R.id.uiTvTelreZa)
        gamificationLabel = findViewById(R.id.uiTvGamification)
        gamificationArrow = findViewById(R.id.iv_gamification_arrow)
        val photoLabel = findViewById<FontTextView>(R.id.uiTvPhoto)
        val storeLocatorLabel = findViewById<FontTextView>(R.id.uiTvStoreLocator)
        val roiPrescriptionParentLayout = findViewById<Group>(R.id.groupUiRoiPrescriptions)
        val roiPrescriptionLabel = findViewById<FontTextView>(R.id.uiRoiPrescriptions)
        val toolsNServicesLabel = findViewById<TextView>(R.id.uiTvMoreFromBootsTitle)
        val settingsLabel = findViewById<FontTextView>(R.id.uiTvSettings)
        val cookiePrivacyLabel = findViewById<FontTextView>(R.id.uiTvCookiePrivacySettings)
        val rateAppLabel = findViewById<FontTextView>(R.id.uiTvRateApp)
        bootsAiLabel = findViewById<FontTextView>(R.id.uiTvBootsAi)
        bootsAiIcon = findViewById<AppCompatImageView>(R.id.uiTvBootsAiIcon)
        val skinCareBeautyLabel = findViewById<FontTextView>(R.id.uiSkincareAndBeauty)
        val skinCareArrowIcon = findViewById<ImageView>(R.id.uiIvSkincareArrow)
        val accessibilityLabel = findViewById<FontTextView>(R.id.uiTvAccessibility)
        // Only rows registered here reach onClick. A row id handled in onClick but not registered
        // never reaches its branch.
        roiPrescriptionLabel.setOnClickListener(this)
        signOutButton.setOnClickListener(this)
        myDetailsLabel.setOnClickListener(this)
        prescriptionLabel.setOnClickListener(this)
        loginBtn.setOnClickListener(this)
        registerBtn.setOnClickListener(this)
        ordersLabel.setOnClickListener(this)
        linkCardBtn.setOnClickListener(this)
        signUpAdvBtn.setOnClickListener(this)
        favouritesLabel.setOnClickListener(this)
        rebuyLabel.setOnClickListener(this)
        appointmentsLabel.setOnClickListener(this)
        chromeWebLabel.setOnClickListener(this)
        feedbackLabel.setOnClickListener(this)
        helpAndContactLabel.setOnClickListener(this)
        termsAndConditionsLabel.setOnClickListener(this)
        aboutLabel.setOnClickListener(this)
        adCardLabel.setOnClickListener(this)
        gamificationLabel.setOnClickListener(this)
        photoLabel.setOnClickListener(this)
        storeLocatorLabel.setOnClickListener(this)
        settingsLabel.setOnClickListener(this)
        cookiePrivacyLabel.setOnClickListener(this)
        rateAppLabel.setOnClickListener(this)
        accessibilityLabel.setOnClickListener(this)
        skinCareBeautyLabel.setOnClickListener(this)
        bootsAiLabel.setOnClickListener(this)
        val basePlpVariant = findViewById<LinearLayout>(R.id.base_plp_variant)
        val plpVariant = findViewById<SwitchCompat>(R.id.plp_variant)
        photoLabel.text = getString(R.string.boots_photo_app)
        toolsNServicesLabel.text = getString(R.string.tools_and_services)

        photoLabel.text = getString(R.string.boots_photo_app)
        toolsNServicesLabel.text = getString(R.string.tools_and_services)

        photoLabel.setBackgroundResource(R.drawable.white_curve_border_background)
        // The ROI prescriptions group is shown only when IS_ROI_BUILD is true, the same flag that
        // chooses the analytics channel in logOut.
        if (resources.getBoolean(R.bool.IS_ROI_BUILD)) {
            roiPrescriptionParentLayout.visibility = View.VISIBLE
        } else {
            roiPrescriptionParentLayout.visibility = View.GONE
        }

        photoLabel.text = getString(R.string.boots_photo_app)
        toolsNServicesLabel.text = getString(R.string.tools_and_services)

        photoLabel.setBackgroundResource(R.drawable.white_curve_border_background)

        // Initial visibility pass. onResume repeats it, so coming back from login or logout
        // updates the rows.
        updateSectionVisibility()
        selectNavItem(4)
        // Outside production builds, the chrome link, its icon and the PLP variant row are
        // revealed. The switch is set from the stored IS_PLP_VARIANT_ONE flag, which defaults to
        // false when unset.
        if (!resources.getBoolean(R.bool.is_production)) {
            chromeWebLabel.visibility = View.VISIBLE
            chromeTab.visibility = View.VISIBLE
            basePlpVariant.visibility = View.VISIBLE

            plpVariant.isChecked = PreferenceStore.getBooleanPreference(
                this,
                "IS_PLP_VARIANT_ONE", false
            )
        }
        plpVariant.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                PreferenceStore.setBooleanPreference(
                    this,
                    "IS_PLP_VARIANT_ONE", true
                )
            } else {
                PreferenceStore.setBooleanPreference(
                    this,
                    "IS_PLP_VARIANT_ONE", false
                )
            }

            CustomDialog.showAlert(
                this,
                getString(R.string.restart_app),
                getString(R.string.click_to_change),
                getString(R.string.restart_app),
                { dialog: DialogInterface, which: Int ->
                    System.exit(
                        0
                    )
                },
                getString(R.string.cancel_message),
                DismissDialogClickListener(10)
            )
        }
        // With the GarteRen feature off, the buy-again row and its arrow are hidden, so
        // openBuyAgain cannot be tapped from this screen. With it on, analyticsHelper is assigned
        // and a window-focus listener is attached to the arrow.
        if (!GarteRenLookup.isFeatureEnabled()) {
            rebuyLabel.visibility = View.GONE
            buyAgainArrow.visibility = View.GONE
        } else {
            analyticsHelper = com.adobe.marketing.mobile.analytics.internal.m(this, true)
            buyAgainArrow.viewTreeObserver.addOnWindowFocusChangeListener(
                BuyAgainTooltipFocusListener(
                    this
                )
            )
        }
        // A toggle stores IS_PLP_VARIANT_ONE on the application context and offers a restart.
        // Confirming calls System.exit(0), which ends the process, so the new value is read only
        // after the app starts again. Cancelling leaves the value stored but the process running.
        plpVariant.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                PreferenceStore.setBooleanPreference(applicationContext, "IS_PLP_VARIANT_ONE", true)
            } else {
                PreferenceStore.setBooleanPreference(applicationContext, "IS_PLP_VARIANT_ONE", false)
            }

            CustomDialog.showAlert(
                this,
                getString(R.string.restart_app), getString(R.string.click_to_change),
                getString(R.string.restart_app),
                { dialog: DialogInterface, which: Int ->
                    System.exit(
                        0
                    )
                },
                getString(R.string.cancel_message), DismissDialogClickListener(10)
            )

        }

        // Registers this activity as the OneTrustIabHelper fallback delegate, then creates the
        // SDK, the consent receiver and the SDK event listener. onDestroy clears the delegate and
        // unregisters the receiver.
        OneTrustIabHelper.getFallbackInstance().delegate = this
        oneTrustSdk = OTPublishersHeadlessSDK(this)
        broadcastHelper = MultiTaskHandler(this).also { it.registerConsentReceiver() }
        oneTrustSdk.addEventListener(this, OneTrustEventListener(this, oneTrustSdk))

        // The assistant label and icon are made visible only when
        // ShopConfig.isVirtualAssistantEnabled() is true; this method never hides them.
        if (ShopConfig.isVirtualAssistantEnabled()) {
            bootsAiLabel.visibility = View.VISIBLE
            bootsAiIcon.visibility = View.VISIBLE

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        val fallBackInstance = OneTrustIabHelper.getFallbackInstance()
        // The delegate is set to null whenever it is non-null.
        val iabHelper = fallBackInstance.delegate as NewMoreMenuActivity?
        if (iabHelper != null) {
            fallBackInstance.delegate = null
        }
        // Runs only when broadcastHelper is non-null. It unregisters the helper's payload receiver
        // from its target Context, undoing registerConsentReceiver from onCreate.
        broadcastHelper?.apply {
            Log.i("BroadCastHelper", "Un-registering all the broadcast receivers.")
            (this.target as Context).unregisterReceiver(this.payload as android.content.BroadcastReceiver)
        }
    }

    /**
     * Passes the badge value carried by MyCardBadgeEvent to updateMyCardBadge.
     */
    fun onEvent(event: MyCardBadgeEvent) {
        updateMyCardBadge(event.value)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 4 is handled. Other codes reach super and nothing else.
        if (requestCode == 4) {
            // When every permission is granted, two enable events are logged.
            if (PermissionNotificationUtils.hasAllPermissions(permissions)) {
                OmnitureHelper.trackPlain(
                    this,
                    getString(R.string.omnitureStoreLocatorEnableLocation)
                )
                OmnitureHelper.trackPlain(
                    this,
                    getString(R.string.omniture_location_permission_allow)
                )
            } else {
                // A false rationale result after a denial means Android will no longer show the
                // prompt. GPS_NEVER_ASK_AGAIN makes the dont-ask-again event log only the first
                // time, after which the flag is stored as true.
                if (!PermissionNotificationUtils.shouldShowRationale(this, *permissions)) {
                    val gpsPermissionDeniedFlag = PreferenceStore.getBooleanPreference(
                        this, "GPS_NEVER_ASK_AGAIN",
                        false
                    )
                    if (!gpsPermissionDeniedFlag) {
                        OmnitureHelper.trackPlain(
                            this,
                            getString(R.string.omniture_location_permission_dont_ask_again)
                        )
                    }
                    PreferenceStore.setBooleanPreference(
                        this,
                        "GPS_NEVER_ASK_AGAIN", true
                    )
                } else {
                    OmnitureHelper.trackPlain(this, getString(R.string.omniture_location_permission_deny))
                }
                // Any refusal, whether permanent or not, also logs the disable-location and
                // GPS-failure events.
                OmnitureHelper.trackPlain(
                    this,
                    getString(R.string.omnitureStoreLocatorDisableLocation)
                )
                OmnitureHelper.trackPlain(this, getString(R.string.omnitureGPSFailure))
            }
            // The store locator opens after every request-code-4 result, whether granted or not.
            TrackingCookies.openStoreLocator(this, Intent())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen: the passive feedback form is built, b_2 is set
        // before show(), and the page is tracked again.
        val pageTracker = FeedbackController.buildPassiveForm(this)
        pageTracker.b_2 = "MoreMenu"
        pageTracker.show()

        // Ends the timer marked interactive in onStart. A null mBtTimer is passed through as-is.
        AppUtils.endTimer(mBtTimer)
        AppHelper.trackScreen(this, resources.getString(R.string.screen_name_account_landing))
        // Visibility is applied again so a sign-in or sign-out on another screen shows here. The
        // bottom-nav cart badge is refreshed right after.
        updateSectionVisibility()
        TelreZaUtils.updateCartBadge(this, bottomNavigationView)

    }

    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so the timer is marked interactive before onResume ends
        // it.
        AppUtils.markTimerInteractive(mBtTimer)
    }
}
