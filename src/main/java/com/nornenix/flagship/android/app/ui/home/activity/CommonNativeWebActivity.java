/*
 * Hosts a shop web page in the web fragment and turns messages from that page into native
 * navigation, login handling and cart badge updates. onCreate finds the search and web fragments,
 * reads the launch extras into flags and header state, and then loads the first URL. The page
 * reports events through setTitle: each recognised marker string is parsed, often as JSON, and
 * most login and product-status markers go to handleLoginMessage. handleLoginMessage records the
 * outcome in the pending URL fields and the *Succeeded flags and sends a login or identity
 * request. EventBus events, delivered only between onStart and onStop, then read those flags to
 * choose the next screen.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.modernization.BackPressHandler;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment;
import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.nornenix.flagship.android.app.utils.AnalyticsManager2;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.event.IEvent;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.offers.transaction.response.LogInServerResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.model.PmedResponse;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.ui.fragment.CommonWebFragment;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;

import analytics.AnalyticsTracker;
import app.callbacks4.ToggleListener;
import app.common2.AppHelper;
import de.greenrobot.event.EventBus;
import com.calberel.android.cui.model.CustomDialog;
import app.offers.dispatch.DispatchHolder;
import analytics.AnalyticsEventSender;
import holding.HoldingPageLookup;
import json.JsonHelper;
import app.cookiebanner.callbacks.DialogActionClickListener;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;
import app.login.listeners.OneTrustIabHelper;
import app.navigation2.AppUtils;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as webFragment, searchWidgetFragment, currentUrl, pendingBasketUrl, pendingLoginUrl,
 * pendingAccountUrl and fromNativeBasket are not declared here, so they come from the
 * ShopBaseActivity hierarchy. The ToggleListener callback, onToggle, does nothing.
 */
public class CommonNativeWebActivity extends ShopBaseActivity implements ToggleListener {
    /**
     * Passed as the second constructor argument of the spinner key listener below.
     */
    public static final int INITIAL_FLAG = 0;
    /** The request whose result restarts the barcode scan (onActivityResult). */
    public static final int REQUEST_CODE = 100;
    /**
     * Holds the COOKIE_DOMAIN launch extra, which is used as the URL to load. It is also copied
     * into currentUrl. cookieHost is its host part and keeps its previous value, null at first,
     * when the URL cannot be parsed.
     */
    public String cookieDomain;
    public String cookieHost;
    /**
     * Set from IS_FROM_DEEPLINK, or false when that extra is absent. onCreate copies it to the web
     * fragment and into the fragment's arguments.
     */
    public boolean isFromDeeplink;
    /**
     * Parcelable BTT_TIMER extra taken from the launch intent in onCreate and marked interactive
     * in every onStart.
     */
    public Timer btTimer;
    /**
     * True when opened from the basket favourites register flow.
     */
    public boolean isBasketFavouriteRegisterFlow;
    /**
     * True when opened from the native order confirmation screen.
     */
    public boolean isFromOrderConfirmation;

    /**
     * True when opened from the native order cancellation screen.
     */
    public boolean isFromOrderCancellation;
    /**
     * True when opened from the PDP favourites flow.
     */
    public boolean fromPdpFavFlow;
    /**
     * Set from webview_navigation_can_go_back, or false when that extra is absent.
     */
    public boolean canGoBack;
    /**
     * What the page's last login message reported (handleLoginMessage); the 80023 event picks the
     * next screen from them.
     */
    public boolean registerSucceeded;
    /**
     * Set to true by handleLoginMessage for a partialSuccess status that carries an id token.
     */
    public boolean partialSucceeded;
    /**
     * Set to true for a success status that carries an id token.
     */
    public boolean signInSucceeded;
    /**
     * Set to true when a token-bearing message arrives while LoginUtils reports a valid session.
     * The 80023 event uses it to pick the failure text.
     */
    public boolean sessionWasValid;
    /** Read from the launch arguments: where the screen was opened from and what it shows. */
    public boolean isFromGamification;
    /**
     * Several flags besides these are assigned in readIntentExtras, which runs on create, on every
     * resume and on reset view. Each resume therefore re-applies the extras.
     */
    public boolean isFromHamburgerMenu;
    public boolean isHamburgerMenuOpen;
    /**
     * Starts from IS_ACCOUNT_ALERT_ICON_VISIBLE and is set to true by event 80029.
     */
    public boolean isAccountAlertIconVisible;
    /**
     * Given to the web fragment in onCreate as its Cordova web view key listener.
     */
    public final CommonWebBackKeyListener backKeyListener = new CommonWebBackKeyListener(this);
    /**
     * Given to the web fragment in onCreate as the key listener for its loading spinner.
     */
    public final DialogKeyListener spinnerKeyListener = new DialogKeyListener(this, INITIAL_FLAG);

    /**
     * Handles the login server response. It acts only while the activity is at least RESUMED, so a
     * response that arrives while paused is dropped. On success it stores the session id and
     * customer number, then builds the barcode from pendingBasketUrl. On failure or a null
     * response it repeats the identity bridge request with the token kept in pendingLoginUrl.
     */
    public void onEvent(LogInServerResponse logInServerResponse) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (logInServerResponse != null && logInServerResponse.getLoginResponse() != null && logInServerResponse.isSuccess()) {
                // Session id and customer number are saved before the barcode task runs, so that
                // task runs after they are stored.
                TelreZaUtils.saveSessionId(logInServerResponse.getLoginResponse().getSessionID());
                String customerNumber = logInServerResponse.getLoginResponse().getCustomerNumber();
                TelreZaUtils.saveCustomerNumber(customerNumber);
                if (!TextUtils.isEmpty(logInServerResponse.getLoginResponse().getTelreZa())) {
                    // A card number returned by the server replaces the one the page sent. An
                    // empty one keeps the value handleLoginMessage stored.
                    pendingBasketUrl = logInServerResponse.getLoginResponse().getTelreZa();
                }
                TelreZaUtils.saveTelreZaNumber(pendingBasketUrl);
                if (!TextUtils.isEmpty(customerNumber)) {
                    PermissionNotificationUtils.saveCustomerId(customerNumber);
                }
                // getDimension returns pixels as a float, and the cast drops the fraction: 240.6
                // px becomes 240.
                TelreZaUtils.runBarcodeTask(this, pendingBasketUrl, (int) getResources().getDimension(com.calberel.android.application.offers.R.dimen.advantage_barcode_image_width), (int) getResources().getDimension(com.calberel.android.application.offers.R.dimen.advantage_barcode_image_height));
            } else {
                // The last argument is false here, while the 111111 device-registration event
                // sends the same request with true.
                LoginUtils.sendIdentityBridgeRequest(this, getString(R.string.site_id_implicit), pendingLoginUrl, false);
            }
        }
    }


    /**
     * Dispatches events by id. 120000 reloads the shop with a new session, 120002 logs out and
     * goes home, 120003 stores a URL in garteRenUrl, 80043 fetches the login identity for a string
     * payload, and 120004 opens the basket. Other ids are ignored.
     */
    public void onEvent(IEvent iEvent) {
        if (iEvent.getEventID() == 120000) {
            // An empty string keeps the current URL, so the shop page reloads whatever was already
            // in currentUrl.
            String url = iEvent.getEventObject().toString();
            if (!TextUtils.isEmpty(url)) {
                currentUrl = url;
            }
            // The session is cleared and the holding bypass applied before loadShopPage, so the
            // page loads without the old session.
            ShopBaseActivity.clearSession();
            handleHoldingBypass();
            loadShopPage();
        } else if (iEvent.getEventID() == 120002) {
            LoginUtils.logoutUser(this);
            handleHoldingBypass();
            navigateHome();
        } else if (iEvent.getEventID() == 120003) {
            String url = (String) iEvent.getEventObject();
            garteRenUrl = url;
        } else if (iEvent.getEventID() == 80043) {
            fetchLoginIdentity((String) iEvent.getEventObject());
        } else if (iEvent.getEventID() == 120004) {
            com.nornenix.flagship.android.app.ui.AbandonedBasketHandlerActivity.openBasketPage(this, app.features.GarteRenLookup.isNativeBasketEnabled());
        }
    }

    /**
     * Handles the device registration events that follow the login and sign-up steps. Event 80023
     * is the one that reads the flags and URLs left by handleLoginMessage.
     */
    public void onEvent(com.nornenix.flagship.android.app.deviceregistration.events.IEvent event) {
        if (event.getEventID() == 111111) {
            LoginUtils.sendIdentityBridgeRequest(this, CommonNativeWebActivity.this.getString(R.string.site_id_implicit), pendingLoginUrl, true);
        } else if (event.getEventID() == 80023) {
            // The payload must be a Boolean, because the cast unboxes it. It tells whether the
            // card or sign-up services were called.
            dismissLoading();
            boolean callAdvantageOrSignUpServices = (boolean) event.getEventObject();

            // The consent is stored as a string. parseBoolean gives true only for "true" in any
            // case, so a missing preference counts as not selected.
            boolean isPerformanceSelected = Boolean.parseBoolean(PreferenceStore.getPreference(CommonNativeWebActivity.this, "APP_CONSENT_PERFORMANCE_SELECTION"));
            if (isPerformanceSelected && LoginUtils.isSessionValid()) {
                AnalyticsTracker.getInstance().setGigyaId(PreferenceStore.getStringPreference(this, "USER_UID"));
                AnalyticsTracker.getInstance().setUserId(PreferenceStore.getStringPreference(this, "USER_ID_FOR_GET_FEEDBACK"));
                FirebaseAnalytics.getInstance(this).setUserId(PreferenceStore.getStringPreference(this, "USER_ID_FOR_GET_FEEDBACK"));
                AnalyticsTracker.getInstance().setCustomUserId(PreferenceStore.getStringPreference(this, "USER_ID_FOR_GET_FEEDBACK"));
                AnalyticsTracker.getInstance().setjSessionId(PreferenceStore.getStringPreference(this, "JSESSIONID"));
                AnalyticsTracker.getInstance().setUserIsLoggedIn("true");
                AnalyticsTracker.getInstance().setAdvCardFlag(!TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber()));
                AnalyticsTracker.getInstance().setUserType("New");
            }


            // Branches are checked in order, and a successful registration wins over every other
            // outcome. Inside it, gamification, hamburger menu, native basket, basket favourites
            // and PDP favourites take precedence over the default account page.
            if (registerSucceeded) {
                // The page's return URL is used when present. Otherwise the AccountURL config
                // value is used.
                String accountUrl = TextUtils.isEmpty(pendingAccountUrl) ? app.config2.ShopUtils.lookupString("Account", "AccountURL") : pendingAccountUrl;

                if (isFromGamification) {
                    PreferenceStore.putStringPreference(this, "user_type", "New");
                    Intent challengeIntent = new Intent();
                    challengeIntent.putExtra("isFromHome", true);
                    LaunchIntentManager.launchGamificationLanding(CommonNativeWebActivity.this, challengeIntent);
                } else if (isFromHamburgerMenu) {
                    Intent moreDataIntent = new Intent();
                    LaunchIntentManager.launchMoreMenu(CommonNativeWebActivity.this, moreDataIntent);
                    finish();
                } else if (fromNativeBasket) {
                    // The stored badge count is a string, for example "0", "" or "3". The next
                    // branch reads it.
                    String count = PreferenceStore.getStringPreference(this, "SHOP_CART_BADGE_COUNT");
                    Intent intent = new Intent();
                    intent.putExtra("IS_FROM_WHICH_FLOW", "SHOP_CART");
                    if (LoginUtils.isSessionValid()) {
                        // The timer name depends on whether the session is valid, so guest and
                        // logged-in empty-basket loads are timed separately.
                        Timer coreMetrix = AppUtils.startTimer("Ntv EmptyBasket Login");
                        intent.putExtra("BTT_TIMER", coreMetrix);
                    } else {
                        Timer coreMetrix = AppUtils.startTimer("Ntv EmptyBasket Guest");
                        intent.putExtra("BTT_TIMER", coreMetrix);
                    }

                    // An empty or missing SHOP_CART_BADGE_COUNT counts as zero. Zero opens the native
                    // empty basket, and anything else opens the basket tab of the bottom navigation.
                    if (TextUtils.isEmpty(count) || Integer.valueOf(count) == 0)
                        LaunchIntentManager.launchEmptyBasket(CommonNativeWebActivity.this, intent);
                    else {
                        AnalyticsTracker.getInstance().setUserIsLoggedIn("true");
                        AnalyticsTracker.getInstance().setUserType("New");
                        Intent intentForBasketScreen = new Intent();
                        intentForBasketScreen.putExtra("IS_FROM_WHICH_FLOW", "SHOP_CART");
                        LaunchIntentManager.launchBottomNavigation(CommonNativeWebActivity.this, intentForBasketScreen);
                    }
                } else if (isBasketFavouriteRegisterFlow) {
                    // Sets a preference flag, IS_NATIVE_BASKET_PAGE_TO_REFRESH, and then closes
                    // this screen.
                    PreferenceStore.putBooleanPreference(this, "IS_NATIVE_BASKET_PAGE_TO_REFRESH", true);
                    finish();
                } else if (fromPdpFavFlow) {
                    // The account URL is handed back through the static savedSiteId before this
                    // screen finishes.
                    ShopBaseActivity.savedSiteId = accountUrl;
                    finish();
                } else {
                    // Loads the account URL here and also relaunches this activity with CLEAR_TOP.
                    // The relaunch passes the account URL as COOKIE_DOMAIN and sets the header,
                    // cart, favourite, home and alert extras, then this instance finishes.
                    CommonNativeWebActivity.this.loadAccountUrl();
                    Intent accountIntent = new Intent();
                    accountIntent.putExtra("HEADER_TEXT", "");
                    accountIntent.putExtra("COOKIE_DOMAIN", accountUrl);
                    accountIntent.putExtra("IS_CART_ICON_VISIBLE", true);
                    accountIntent.putExtra("IS_FROM_DEEPLINK", isFromDeeplink);
                    accountIntent.putExtra("IS_FAVOURITE_VISIBLE", false);
                    accountIntent.putExtra("IS_HOME_ICON_VISIBLE", true);
                    accountIntent.putExtra("IS_ACCOUNT_ALERT_ICON_VISIBLE", false);
                    accountIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Intent commonNativeWebIntent = LaunchIntentManager.commonNativeWebIntent(CommonNativeWebActivity.this, accountIntent);
                    startActivity(commonNativeWebIntent);
                    finish();
                }
            } else if (callAdvantageOrSignUpServices && !partialSucceeded) {
                openCardConfirmation(pendingBasketUrl);
            } else if (signInSucceeded && TextUtils.isEmpty(pendingBasketUrl)) {
                if (sessionWasValid) {
                    CommonNativeWebActivity.this.showAlertDialog(getString(R.string.signup_adcard_failure_for_with_login), fromNativeBasket);
                } else {
                    CommonNativeWebActivity.this.showAlertDialog(getString(R.string.signup_adcard_failure_for_without_login), fromNativeBasket);
                }
            } else if (!callAdvantageOrSignUpServices && !partialSucceeded) {
                CommonNativeWebActivity.this.showAlertDialog(getString(R.string.signup_adcard_failure), fromNativeBasket);
            }

        } else if (event.getEventID() == 80029) {
            // Event 80029 turns the alert icon flag on and loads the configured account URL. The
            // load passes the request headers, cookie host and session token.
            isAccountAlertIconVisible = true;
            String urlToLoad = app.config2.ShopUtils.lookupString("Account", "AccountURL");
            webFragment.loadUrl(urlToLoad, CommonNativeWebActivity.this.requestHeaders, cookieHost, CommonNativeWebActivity.this.getSessionToken());
        } else if (event.getEventID() == 80030) {
            // Event 80030 reloads the page's return URL, and only when handleLoginMessage stored
            // one.
            if (!TextUtils.isEmpty(pendingAccountUrl)) {
                webFragment.loadUrl(pendingAccountUrl, CommonNativeWebActivity.this.requestHeaders, cookieHost, CommonNativeWebActivity.this.getSessionToken());
            }
        } else if (event.getEventID() == 80032) {
            // 80032 and 80031 both open a string payload in the app, and 80031 records a page view
            // for it first.
            String url = (String) event.getEventObject();
            openUrlInApp(url);
        } else if (event.getEventID() == 80031) {
            String shopUrl = (String) event.getEventObject();
            trackPageView(shopUrl);
            openUrlInApp(shopUrl);
        } else if (event.getEventID() == 80026) {
            loadAccountPageAdaptive();
        } else if (event.getEventID() == 80035) {
            navigateHome();
        } else if (event.getEventID() == 80034) {
            ShopBaseActivity.clearSession();
            handleHoldingBypass();
        } else if (event.getEventID() == 80039) {
            // Event 80039 loads the default shop URL, passing 3.
            loadDefaultShopUrl(3);
        } else if (event.getEventID() == 80063) {
            // The payload must be a Boolean. True reloads the basket for the current URL, and
            // false shows the login failure dialog.
            boolean isFromEmptyBasket = (boolean) event.getEventObject();
            if (isFromEmptyBasket) {
                loadBasketPage(currentUrl);
            } else {
                showLoginErrorDialog(getString(R.string.login_failed_callback));
            }
        }
    }

    /**
     * In search mode it hides the home, favourite and cart icons and puts a visible cursor in the
     * search field, if the widget exists. Otherwise it applies the shared savedTitle. Both
     * readIntentExtras and setTitle call it after they change savedTitle.
     */
    public final void setupHeaderIcons() {
        if (app.config2.ShopUtils.isSearchMode) {
            hideHomeIconIfPresent();
            hideFavouriteIconIfPresent();
            hideCartIconIfPresent();
            if (CommonNativeWebActivity.this.searchWidgetFragment != null) {
                CommonNativeWebActivity.this.searchWidgetFragment.searchEditText.requestFocus();
                CommonNativeWebActivity.this.searchWidgetFragment.searchEditText.setCursorVisible(true);
            }

        } else {
            setPageTitle(ShopBaseActivity.savedTitle);
        }
    }

    /**
     * Handles the result of a login, registration or product status message sent by the web page.
     */
    public final void handleLoginMessage(String returnUrl, String idToken, String advCard, String status, String dob, String eventType) {
        // Starts as the first comma-separated item of returnUrl, and may be replaced by the second
        // item in the no-token branch.
        String accountUrl;

        // Both failure statuses are matched case-insensitively, log their own failure kind and
        // show the same dialog, and no state is changed.
        if ("failed".equalsIgnoreCase(status) || "REGISTER_FAILURE".equalsIgnoreCase(status)) {
            if ("failed".equalsIgnoreCase(status)) {
                AppHelper.reportSignupFailure(logTag);
            } else {
                AppHelper.reportRegistrationFailure(logTag);
            }
            showAlertDialog(getString(R.string.registration_not_successful), fromNativeBasket);
        } else {

            // Example: returnUrl "acct,login" gives "acct" here. The no-token branch later reads
            // "login" from index 1.
            accountUrl = ShopBaseActivity.getCommaSeparatedItem(0, returnUrl);

            // These fields are shared with the EventBus handlers, which read them after the
            // identity or login request completes.
            garteRenUrl = "";
            pendingAccountUrl = accountUrl;
            pendingLoginUrl = idToken;

            // With an id token, advCard becomes the card number pendingBasketUrl, and the status
            // sets at most one of the three outcome flags.
            if (!TextUtils.isEmpty(idToken)) {
                pendingBasketUrl = advCard;
                if ("REGISTER_SUCCESS".equalsIgnoreCase(status)) {
                    registerSucceeded = true;
                    AnalyticsEventSender.sendEvent(CommonNativeWebActivity.this, HoldingPageLookup.getFlavor(), "retail");
                } else if ("partialSuccess".equalsIgnoreCase(status)) {
                    partialSucceeded = true;
                    AppHelper.reportPartialSignupError(logTag);
                } else if ("success".equalsIgnoreCase(status)) {
                    signInSucceeded = true;
                    if (LoginUtils.isSessionValid()) {
                        PreferenceStore.putBooleanPreference(this, "MFA_CHECK", true);
                    }
                }
                // The analytics label is "lcp" when no card number came with the message and
                // "retail" when one did.
                if ("partialSuccess".equalsIgnoreCase(status) || "success".equalsIgnoreCase(status)) {
                    AnalyticsEventSender.sendEvent(CommonNativeWebActivity.this, HoldingPageLookup.getFlavor(), TextUtils.isEmpty(pendingBasketUrl) ? "lcp" : "retail");
                }

                if (LoginUtils.isSessionValid()) {
                    sessionWasValid = true;
                }
                if (TextUtils.isEmpty(pendingBasketUrl) && "success".equalsIgnoreCase(status)) {
                    AppHelper.reportSignupMissingCardError(logTag);
                }

                // With both a card number and a date of birth, it refreshes the session state and
                // submits a "link" login request with the country code and device id. Otherwise it
                // sends the identity bridge request with the token.
                if (!TextUtils.isEmpty(pendingBasketUrl) && !TextUtils.isEmpty(dob)) {
                    refreshSessionState();
                    com.calberel.android.framework.component.transaction.WorkFlowEngine.WorkFlow workflow = com.calberel.android.application.offers.utils.OfferUtils.buildWorkFlow(4, false);
                    app.utils.AppUtils.submitLoginRequest(workflow, advCard, dob, TelreZaUtils.getCountryCode(), app.utils.AppUtils.getBootsDeviceId(), "link", idToken);
                } else {
                    LoginUtils.sendIdentityBridgeRequest(this, CommonNativeWebActivity.this.getString(R.string.site_id_implicit), idToken, false);
                }
            } else if (!LoginUtils.isSessionValid()) {
                // Without a token and without a session, an implicit-login success cannot go
                // further and shows the failure dialog. A partialSuccess status does nothing here.
                if ("success".equalsIgnoreCase(status) && "implicitLoginMessageHandler".equalsIgnoreCase(eventType)) {
                    showAlertDialog(getString(R.string.registration_not_successful), fromNativeBasket);
                } else if (!"partialSuccess".equalsIgnoreCase(status)) {
                    accountUrl = ShopBaseActivity.getCommaSeparatedItem(1, returnUrl);
                    // It stays in this web view when the second item is a login screen URL, or
                    // when the return URL is a basket checkout URL and the user chose to continue
                    // as a guest. Otherwise it opens the login screen and finishes.
                    if (ShopBaseActivity.isLoginScreenUrl(accountUrl) || (ShopBaseActivity.isBasketCheckoutUrl(pendingAccountUrl) && PreferenceStore.getBooleanPreference(this, "IS_CONTINUE_AS_GUEST", Boolean.FALSE))) {
                        webFragment.loadUrl(pendingAccountUrl, CommonNativeWebActivity.this.requestHeaders, cookieHost, CommonNativeWebActivity.this.getSessionToken());
                    } else {
                        Intent loginIntent = new Intent();
                        loginIntent.putExtra(LoginUtils.loginWindowFullSizeKey, false);
                        loginIntent.putExtra("COOKIE_DOMAIN", pendingAccountUrl);
                        loginIntent.putExtra(LoginUtils.loginIsFromAdaptiveCallbackKey, true);
                        loginIntent.putExtra(LoginUtils.loginIsFromSignUpKey, true);
                        // Checkout logins carry the return URL so the login screen can resume
                        // checkout.
                        if (ShopBaseActivity.isLoginScreenUrl(accountUrl) || ShopBaseActivity.isBasketCheckoutUrl(pendingAccountUrl)) {
                            loginIntent.putExtra(LoginUtils.loginFromCheckoutFlowKey, true);
                            loginIntent.putExtra(LoginUtils.loginCheckoutUrlKey, pendingAccountUrl);
                        }
                        //For SuperBasket checkout URLs the sign-up text is not shown.
                        String mFromUrl = pendingAccountUrl;
                        // The config value is a comma-separated list matched case-insensitively as
                        // substrings after trimming. Example: list "checkout, pay" and return URL
                        // ".../Checkout/step1" match "checkout", so sign-up is turned off.
                        String splitStr[] = (app.config2.ShopUtils.lookupString("Shop", "SuperBasketCheckOutUrl")).split(",");
                        for (int i = 0; i < splitStr.length; i++) {
                            if (mFromUrl != null && mFromUrl.toLowerCase().contains(splitStr[i].trim().toLowerCase())) {
                                loginIntent.putExtra(LoginUtils.loginIsFromSignUpKey, false);
                                break;
                            }
                        }
                        loginIntent.putExtra("IS_FROM_NATIVE_BASKET", fromNativeBasket);
                        LaunchIntentManager.launchLoginOnce(CommonNativeWebActivity.this, loginIntent);
                        finish();
                    }
                }
            } else if( LoginUtils.isSessionValid()) {
                // With a valid session and no token, product-status messages store their values in
                // static fields of ShopBaseActivity and finish. For pmed, the status, advCard and
                // dob arguments carry the page's status, invokeAddtoBasket and formId.
                if ("pmedproductStatusHandler".equalsIgnoreCase(eventType)) {
                    ShopBaseActivity.savedStoreId = status;
                    ShopBaseActivity.savedSource = advCard;
                    ShopBaseActivity.savedCampaign = dob;
                    finish();
                } else if ("vatproductStatusHandler".equalsIgnoreCase(eventType)) {
                    // For vat, the page's status string is what lands in savedSiteId.
                    ShopBaseActivity.savedSiteId = status;
                    finish();
                } else {
                    // Any other message with a valid session and no token migrates cookies, clears
                    // the session and reloads the shop page.
                    String newBasketDomain = app.config2.ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
                    SessionCookieHelper.resolveUrl(newBasketDomain);
                    AppHelper.migrateCookies();
                    ShopBaseActivity.clearSession();
                    handleHoldingBypass();
                    loadShopPage();
                }
            }
        }
    }

    /**
     * Depends on webFragment, which onCreate looks up before its first call. It does nothing when
     * the intent has no extras, so the flags then keep their earlier values.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        Bundle args = intent.getExtras();
        if (args != null) {
            cookieDomain = args.getString("COOKIE_DOMAIN");
            currentUrl = cookieDomain;

            try {
                // A missing or malformed URL is logged, and cookieHost is left as it was.
                cookieHost = new URL(cookieDomain).getHost();
            } catch (MalformedURLException e) {
                StoreUtils.logErrorMessage(e, "CommonNativeWebActivity");
            }
            // The spinner is cancelable unless the launcher passes cancelableSpinner false.
            webFragment.setBooleanProperty("cancelableSpinner", args.getBoolean("cancelableSpinner", true));
            if (!args.isEmpty() && args.containsKey("IS_FROM_DEEPLINK")) {
                isFromDeeplink = args.getBoolean("IS_FROM_DEEPLINK");
            } else {
                isFromDeeplink = false;
            }

            if (!args.isEmpty() && args.containsKey("webview_navigation_can_go_back")) {
                canGoBack = args.getBoolean("webview_navigation_can_go_back");
            } else {
                canGoBack = false;
            }

            // Going by the code, a true IS_CART_ICON_VISIBLE calls setCartBadgeVisible(false), and
            // false hides the cart icon.
            if (args.getBoolean("IS_CART_ICON_VISIBLE")) {
                setCartBadgeVisible(false);
            } else {
                hideCartIconIfPresent();
            }
            // A true IS_FAVOURITE_VISIBLE sets favouriteIcon to GONE directly. A false one calls
            // hideFavouriteIconIfPresent.
            if (args.getBoolean("IS_FAVOURITE_VISIBLE")) {
                favouriteIcon.setVisibility(View.GONE);
            } else {
                hideFavouriteIconIfPresent();
            }
            if (args.getBoolean("IS_HOME_ICON_VISIBLE")) {
                hideHomeIcon();
            } else {
                hideHomeIconIfPresent();
            }
            // The bottom navigation calls run in this order. Order history and advice show it, and
            // registration or native PDP then hide it, so a hiding flag is applied after a showing
            // one.
            if (args.getBoolean("IS_FROM_ORDER_HISTORY")) {
                setBottomNavVisible(true);
            }
            if (args.getBoolean("IS_FROM_ADVICE_ACTIVITY")) {
                setBottomNavVisible(true);
            }
            if (args.getBoolean("IS_FROM_REGISTRATION")) {
                setBottomNavVisible(false);
            }
            if (args.getBoolean("IS_FROM_REGISTRATION")) {
                setBottomNavVisible(false);
            }
            if (args.getBoolean("IS_FROM_NATIVE_PDP")) {
                setBottomNavVisible(false);
            }
            if (args.getBoolean(LoginUtils.loginFromPdpFavFlowKey)) {
                fromPdpFavFlow = true;
            }
            if (args.getBoolean("IS_FROM_NATIVE_BASKET")) {
                fromNativeBasket = true;
            }
            // savedTitle is static and changes only when HEADER_TEXT is non-empty, so a launch
            // without it keeps the previous screen's title.
            if (!TextUtils.isEmpty(args.getString("HEADER_TEXT"))) {
                ShopBaseActivity.savedTitle = args.getString("HEADER_TEXT");
            }
            isAccountAlertIconVisible = args.getBoolean("IS_ACCOUNT_ALERT_ICON_VISIBLE", false);
            isFromGamification = args.getBoolean(LoginUtils.loginIsFromGamificationUrlKey, false);
            isFromHamburgerMenu = args.getBoolean(LoginUtils.loginFromHamburgerMenuKey, false);
            // Assigned unconditionally, so fromNativeBasket ends up holding this key's value,
            // default false, and that is what later code reads.
            fromNativeBasket = args.getBoolean(LoginUtils.loginIsFromNativeEmptyBasketKey, false);
            isBasketFavouriteRegisterFlow = args.getBoolean(LoginUtils.loginFromBasketFavouriteRegisterFlowKey, false);
            isFromOrderConfirmation = args.getBoolean("IS_FROM_NATIVE_ORDER_CONFIRMATION",false);
            isFromOrderCancellation = args.getBoolean("IS_FROM_NATIVE_ORDER_CANCELLATION",false);
            // Runs after savedTitle and the flags are set, so the header shows the new title or
            // search state.
            setupHeaderIcons();
            // onCreate hides the search widget before this call, so it is shown only when
            // SHOW_SEARCH_BAR is true.
            if (args.getBoolean("SHOW_SEARCH_BAR")) {
                findViewById(R.id.search_widget_fragment).setVisibility(View.VISIBLE);
            }
            isHamburgerMenuOpen = args.getBoolean("IS_HAMBURGER_MENU_OPEN", false);
        }
    }

    @Override
    public final int getLayoutResId() {
        // Layout used by the base activity. It must contain search_widget_fragment, web_fragment,
        // overlay_layout and continue_shopping, which this class looks up by id.
        return R.layout.shop_web_activity_layout;
    }

    @Override
    public final void onResetView() {
        // Re-reads the launch extras, then clears the search field's cursor and suggestions. The
        // keyboard is hidden only while the activity is not finishing.
        readIntentExtras();
        CommonNativeWebActivity.this.searchWidgetFragment.searchEditText.setCursorVisible(false);
        CommonNativeWebActivity.this.searchWidgetFragment.searchEditText.dismissDropDown();
        if (!isFinishing()) {
            AppHelper.hideKeyboard(CommonNativeWebActivity.this, CommonNativeWebActivity.this.searchWidgetFragment.searchEditText.getWindowToken());
        }
        setPageTitle(ShopBaseActivity.savedTitle);
    }

    @Override
    public final void onToggle(boolean isExpanded) {
        // Intentionally empty.
    }

    @Override
    public final void setHeaderVisibility(int visibility) {
        // The overlay and the web fragment are shown alternately. VISIBLE shows the overlay and
        // hides the web view, while GONE or INVISIBLE hides the overlay and shows the web view.
        findViewById(R.id.overlay_layout).setVisibility(visibility);
        if (visibility == View.VISIBLE) findViewById(R.id.web_fragment).setVisibility(View.GONE);
        else findViewById(R.id.web_fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 restarts the barcode scan whatever the result code. Every other result goes
        // to the web fragment.
        if (requestCode == REQUEST_CODE) {
            searchWidgetFragment.startBarcodeScan(this, false);
        } else {
            CommonNativeWebActivity.this.webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        // From the native basket, back only finishes. Otherwise it leaves search mode or moves the
        // web page up, and then may go home.
        if (fromNativeBasket) {
            finish();
        } else {
            if (app.config2.ShopUtils.isSearchMode) {
                resetSearchState();
            } else {
                webFragment.handleUpsNavigation(0);
            }
            int tabIndex = OneTrustIabHelper.selectedIndex;
            //to handle back on basket/checkout page
            if (ShopBaseActivity.savedTitle.equalsIgnoreCase("Basket") || (tabIndex == 4 && !ShopBaseActivity.savedTitle.equalsIgnoreCase("Checkout"))) {
                navigateHome();
            } else if (isFromOrderConfirmation) {
                navigateHome();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the cached OneTrust value before anything else runs.
        OneTrustIabHelper.cachedValue = null;
        btTimer = getIntent().getParcelableExtra("BTT_TIMER");
        // Stops after super.onCreate when the activity is already finishing, so no fragment setup
        // or page load happens.
        if (DeviceUtils.isActivityFinishing(this)) return;
        // Session receivers are registered on the main thread 100 ms later, not during onCreate.
        new Handler(getMainLooper()).postDelayed(() -> {
            registerSessionReceivers();
        }, 100);
        pendingOmnitureName = "";
        // Both fragments must be found before readIntentExtras, which uses webFragment and may
        // show the search widget hidden here.
        searchWidgetFragment = (ShopSearchWidgetFragment) getSupportFragmentManager().findFragmentById(R.id.search_widget_fragment);
        searchWidgetFragment.suggestionController = this;
        findViewById(R.id.search_widget_fragment).setVisibility(View.GONE);
        webFragment = (CommonWebFragment) getSupportFragmentManager().findFragmentById(R.id.web_fragment);
        readIntentExtras();
        webFragment.isFromDeeplink = isFromDeeplink;
        // A new arguments bundle replaces the fragment's arguments with a fresh timer and selected
        // launch extras.
        Bundle args = new Bundle();
        Timer coreMetrix = AppUtils.startTimer("Ntv Brandlister Adaptivebrandpage");
        args.putParcelable("BTT_TIMER", coreMetrix);
        args.putBoolean("IS_FROM_DEEPLINK", isFromDeeplink);
        args.putBoolean("IS_FROM_ORDER_HISTORY", getIntent().getBooleanExtra("IS_FROM_ORDER_HISTORY", false));
        args.putBoolean("IS_FROM_PRO_DERM_SKIN_SCAN_FLOW", getIntent().getBooleanExtra("IS_FROM_PRO_DERM_SKIN_SCAN_FLOW", false));
        args.putString("PRO_DERM_ANALYTIC_SCREEN_NAME", getIntent().getStringExtra("PRO_DERM_ANALYTIC_SCREEN_NAME"));
        args.putString("UserType", getIntent().getStringExtra("UserType"));
        webFragment.setArguments(args);
        webFragment.setCordovaWebViewKeyListener(backKeyListener);
        webFragment.setSpinnerKeyListener(spinnerKeyListener);
        webFragment.pageListener = new DispatchHolder(this, 4);
        // The offline dialog appears only when there is a URL to load. Its buttons are wired to a
        // try-again action and to dismiss.
        if (!TextUtils.isEmpty(cookieDomain) && !AppHelper.isNetworkConnected(this)) {
            String title = "";
            String content = getString(R.string.common_ui_alert_InternetConnection);
            String btmLeft = getString(R.string.alert_button_try_again);
            String btmRight = getString(R.string.alert_button_close);
            CustomDialog.showAlert(this, title, content, btmLeft, new DialogActionClickListener(this, 1), btmRight, new DismissDialogClickListener(4));
        }

        // override the behavior of the system back button
        OnBackPressedCallback mBackPressCallback = new BackPressHandler(this,1);
        // The callback is tied to this activity's lifecycle and is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, mBackPressCallback);
        // External URLs load directly with an empty host and token. A valid session coming from
        // the login flow opens the URL in the app, and everything else loads the shop page.
        if (isExternalUrl(cookieDomain)) {
            webFragment.loadUrl(cookieDomain, requestHeaders, "", "");
        } else if (LoginUtils.isSessionValid() && PreferenceStore.getBooleanPreference(this, "IS_FROM_LOGIN_FLOW", Boolean.FALSE)) {
            openUrlInApp(cookieDomain);
        } else {
            loadShopPage();
        }
        Button button = findViewById(R.id.continue_shopping);
        button.setOnClickListener(new BackToShopClickListener(this));
        setAiAssistantPrompt("AdaptiveScreen","");

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Syncs session cookies, marks the web activity as closed, schedules timer task 0, and
        // clears the verify-logon and PDP page-load state.
        SessionCookieHelper.syncSessionCookies();
        app.config2.ShopUtils.webActivityClosed = true;
        CompositeHandler.getInstance().scheduleTimerTask(0);
        WebViewPreferenceManager.clearVerifyLogonState(CommonNativeWebActivity.this);
        ShopUtils.clearPdpPageLoadFlags();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button checks, in order, search mode, native basket, order confirmation
        // and order cancellation, then falls back to moving the web page up. Each path returns
        // true.
        if (item.getItemId() == android.R.id.home) {
            if (app.config2.ShopUtils.isSearchMode) {
                resetSearchState();
                return true;
            } else {
                if (fromNativeBasket) {
                    finish();
                    return true;
                }
                if(isFromOrderConfirmation){
                    navigateHome();
                    return true;
                }
                if(isFromOrderCancellation){
                    Intent intent= new Intent();
                    LaunchIntentManager.launchShopBasket(this, intent);
                    finish();
                    return true;
                }
                webFragment.handleUpsNavigation(0);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 analyticsTracker = FeedbackController.buildPassiveForm(this);
        // Tags the feedback form with the AdaptiveScreen screen name before reporting the screen
        // change.
        analyticsTracker.b_2 = "AdaptiveScreen";
        analyticsTracker.p().onScreenChanged("AdaptiveScreen");
        // Extras are re-read on each resume, so header icons and flags are applied again.
        readIntentExtras();
        // When the appointment preference exists and is false, it is set to true and the screen
        // finishes. finish does not return, so the rest of onResume still runs.
        if (PreferenceStore.hasPreference(this,"coming_back_to_appoinment") &&
                !PreferenceStore.getBooleanPreference(this,"coming_back_to_appoinment",Boolean.FALSE)){
            PreferenceStore.putBooleanPreference(this, "coming_back_to_appoinment", true);
            finish();
        }
        try {
            CookieManager cm = CookieManager.getInstance();
            String basketURL = app.config2.ShopUtils.lookupString("Shop", "Shop_cart_url");
            // The configured basket URL goes through resolveUrl before parsing, and the cookie is
            // read for that resolved URL.
            basketURL = SessionCookieHelper.resolveUrl(basketURL);
            URL url = new URL(basketURL);
            String cookie = cm.getCookie(String.valueOf(url));
            // When the basket URL has cookies but none containing _bdccookie_source, the app-state
            // cookie (TrackingCookies.buildCookieHeader) is set. Any failure, including a malformed URL,
            // is only logged.
            if(!TextUtils.isEmpty(cookie) && !cookie.contains("_bdccookie_source")){
                cm.setCookie(app.common2.AppHelper.cookieDomain, app.util2.AppUtils.appendSecureFlag(app.tracking.TrackingCookies.buildCookieHeader(this, false, false)));
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "CommonNativeWebActivity");
        }
        // Restores the cart badge on every resume, after the cookie check.
        restoreBasketBadge();
        // The appointment screen is tracked only when the shared title is exactly "Appointment
        // booking".
        if ("Appointment booking".equals(ShopBaseActivity.savedTitle)) {
            AppHelper.trackScreen(this, getResources().getString(R.string.appointment_activity_tag));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Marks the launch timer interactive on each start. The EventBus registration here and the
        // unregistration in onStop limit the onEvent handlers to the visible period.
        AppUtils.markTimerInteractive(btTimer);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // The brand code is captured before the title is applied. The Basket branch below uses it
        // as the cookie name.
        String id = this.brandCode;
        super.setTitle(title);
        String stitle = title.toString();
        // The page sends messages as the document title, so each marker is tested with contains
        // and stripped by its length. Example: "nativeLoginMessageHandler" has 25 characters, so
        // substring(25) leaves the return URL, and the token stays empty.
        if (stitle.contains("nativeLoginMessageHandler")) {
            handleLoginMessage(stitle.substring(25), "", "", "", "", "nativeLoginMessageHandler");
        } else if (stitle.contains("implicitLoginMessageHandler")) {
            // "implicitLoginMessageHandler" has 27 characters, and the rest must be a JSON object.
            // A key that is absent stays "".
            String evenmessage = stitle.substring(27);
            try {
                JSONObject json = new JSONObject(evenmessage);
                String idToken = "";
                String advCard = "";
                String status = "";
                String dob = "";
                String returnUrl = "";

                if (json.has("id_token")) {
                    idToken = json.getString("id_token");
                }
                if (json.has("returnUrl")) {
                    returnUrl = json.getString("returnUrl");
                }
                if (json.has("advCardNo")) {
                    advCard = json.getString("advCardNo");
                }
                if (json.has("status")) {
                    status = json.getString("status");
                }
                if (json.has("dob")) {
                    dob = json.getString("dob");
                }
                handleLoginMessage(returnUrl, idToken, advCard, status, dob, "implicitLoginMessageHandler");
            } catch (JSONException ex) {
                // Malformed JSON is only logged, and no login handling happens.
                StoreUtils.logError(ex, "CommonNativeWebActivity");
            }
        } else if (stitle.contains("!@ (")) {
            // Cart count marker. Example: "Basket !@ (3.0)" gives indexOf 7 and a start of 11,
            // which leaves "3.0)". Cutting at ')' gives "3.0", and the split leaves "3".
            int startIndex = stitle.indexOf("!@") + 4;
            String valueToCheck = stitle.substring(startIndex);
            int endIndex = valueToCheck.indexOf(')');
            valueToCheck = valueToCheck.substring(0, endIndex);
            if (valueToCheck.contains(".")) {
                valueToCheck = valueToCheck.split("\\.")[0];
            }
            String count = PreferenceStore.getStringPreference(this, "SHOP_CART_BADGE_COUNT");
            try {
                // A toast appears when the count rises above the stored badge count. Example:
                // stored "2" and new "3" shows it. A stored "" with a new "0" reaches
                // Integer.valueOf(""), and the caught exception means no toast.
                if ((TextUtils.isEmpty(count) && Integer.valueOf(valueToCheck) > 0) || Integer.valueOf(valueToCheck) > Integer.valueOf(count)) {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_container));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.cart_added);
                    Toast toast = new Toast(this);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                }
            } catch (NumberFormatException e) {
                e.getMessage();
            }

            // The badge is updated only for a value that isCount accepts. A non-zero count always
            // updates it, and zero updates it only on a cart badge URL.
            if (!isCount(valueToCheck)) {
                // the title carries no usable count
            } else if (Integer.parseInt(valueToCheck) != 0) {
                updateCartBadge(valueToCheck);
            } else if (Integer.parseInt(valueToCheck) == 0 && AppHelper.isShopCartBadgeUrl(this)) {
                updateCartBadge(valueToCheck);
            } else if (Integer.parseInt(valueToCheck) == 0 && getIntent().getExtras() != null && getIntent().hasExtra("IS_FROM_ORDER_HISTORY") && getIntent().getBooleanExtra("IS_FROM_ORDER_HISTORY", false) && ShopBaseActivity.savedTitle.equalsIgnoreCase("Basket")) {
                String holdingJsonData = PreferenceStore.getStringPreference(this, "HOLDING_PAGE_RESPONCES");
                int key = HoldingPageLookup.findPageIndex("BASKET", holdingJsonData);
                if (key != -1) {
                    Intent intent = new Intent();
                    LaunchIntentManager.launchGarteRen(this, intent, key);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("IS_FROM_WHICH_FLOW", "SHOP");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (LoginUtils.isSessionValid()) {
                        Timer coreMetrix = AppUtils.startTimer("Ntv EmptyBasket Login");
                        intent.putExtra("BTT_TIMER", coreMetrix);
                    } else {
                        Timer coreMetrix = AppUtils.startTimer("Ntv EmptyBasket Guest");
                        intent.putExtra("BTT_TIMER", coreMetrix);
                    }
                    LaunchIntentManager.launchEmptyBasket(this, intent);
                }
            }
            // Recorded for every cart count marker, including a count of zero.
            PermissionNotificationUtils.recordEvent(getString(com.calberel.mobile.android.cui.R.string.bootsOmnitureItemAddedShop));
        } else if (stitle.contains("vatproductStatusHandler")) {
            // "vatproductStatusHandler" has 23 characters. The product id is passed as returnUrl
            // and the status as the status.
            String evenmessage = stitle.substring(23);
            try {
                JSONObject json = new JSONObject(evenmessage);
                String status = "";
                String sItemId = "";
                String param2 = "";
                if (json.has("status")) {
                    status = json.getString("status");
                }
                if (json.has("productId")) {
                    sItemId = json.getString("productId");
                }
                handleLoginMessage(sItemId, "", "", status, param2, "vatproductStatusHandler");
            } catch (JSONException ex) {
                StoreUtils.logError(ex, "CommonNativeWebActivity");
            }
        } else if (stitle.contains("pmedproductStatusHandler")) {
            // The whole title is parsed as a PmedResponse whose response is a JSON array string,
            // and only its first object is read. An empty array throws JSONException, which is
            // logged.
            PmedResponse result = JsonHelper.fromJson(PmedResponse.class, stitle);
            try {
                JSONArray jsonArray = new JSONArray(result.getResponse());
                JSONObject json = jsonArray.getJSONObject(0);
                String formId = "";
                String status = "";
                String sItemId = "";
                String invokeAddtoBasket = "";
                String formType = "";
                if (json.has("status")) {
                    status = json.getString("status");
                }
                if (json.has("productId")) {
                    sItemId = json.getString("productId");
                }
                if (json.has("formId")) {
                    formId = json.getString("formId");
                }
                if (json.has("invokeAddtoBasket")) {
                    invokeAddtoBasket = json.getString("invokeAddtoBasket");
                }
                if (json.has("formType")) {
                    formType = json.getString("formType");
                }
                // Arguments are passed as productId to returnUrl, invokeAddtoBasket to advCard,
                // status to status and formId to dob, which handleLoginMessage copies into static
                // fields.
                handleLoginMessage(sItemId, "", invokeAddtoBasket, status, formId, "pmedproductStatusHandler");
            } catch (JSONException ex) {
                StoreUtils.logError(ex, "CommonNativeWebActivity");
            }
        } else if (stitle.contains("returnToNativeJourney")) {
            // "returnToNativeJourney" has 21 characters. The JSON key names come from string
            // resources.
            String evenmessage = stitle.substring(21);
            try {
                JSONObject json = new JSONObject(evenmessage);
                String pdpUrl = "";
                String sItemId = "";
                String productType = "";
                if (json.has(getString(R.string.str_pdp_url))) {
                    pdpUrl = json.getString(getString(R.string.str_pdp_url));
                }
                if (json.has(getString(R.string.str_parent_code))) {
                    sItemId = json.getString(getString(R.string.str_parent_code));
                }
                if (json.has(getString(R.string.str_product_type))) {
                    productType = json.getString(getString(R.string.str_product_type));
                }
                String holdingJsonData = PreferenceStore.getStringPreference(this, "HOLDING_PAGE_RESPONCES");
                int key = HoldingPageLookup.findPageIndex("SHOP_CEP", holdingJsonData);
                int index;
                Intent intent = new Intent();
                // When a SHOP_CEP holding page exists, the SHOP holding page opens if found.
                // Otherwise a usable pdpUrl is loaded in this web view.
                if (key != -1) {
                    index = HoldingPageLookup.findPageIndex("SHOP", PreferenceStore.getStringPreference(this, "HOLDING_PAGE_RESPONCES"));
                    if (index != -1) {
                        LaunchIntentManager.launchGarteRen(this, intent, index);
                    } else {
                        // A URL is loaded only if it is non-empty, contains '/' and passes
                        // URLUtil.isValidUrl. Otherwise nothing happens.
                        if (!TextUtils.isEmpty(pdpUrl) && pdpUrl.contains("/") && URLUtil.isValidUrl(pdpUrl)) {
                            currentUrl = pdpUrl;
                            loadCurrentPage();
                        }
                    }
                } else {
                    //PDP handling
                    boolean isPdpLoaded = TextUtils.isEmpty(sItemId) || !ShopUtils.isBrandNativeEnabled(this, productType) || ShopUtils.isProductInFallbackList(this, sItemId.replace(".P", ""));
                    if (isPdpLoaded) {
                        //PDP is loaded through fallback to web flow
                        if (!TextUtils.isEmpty(pdpUrl) && pdpUrl.contains("/") && URLUtil.isValidUrl(pdpUrl)) {
                            currentUrl = pdpUrl;
                            loadCurrentPage();
                        }
                    } else {
                        //PDP is opened natively
                        ShopUtils.openProductDetails(sItemId);
                    }
                }
            } catch (JSONException ex) {
                StoreUtils.logError(ex, "CommonNativeWebActivity");
            }
        } else if (stitle.contains("navigateToNativeBasket")) {
            int key;
            // The holding page looked up is BASKET when the native basket is on and SHOP when it
            // is off. A found index opens that holding page with the basket header.
            if (app.features.GarteRenLookup.isNativeBasketEnabled()) {
                String holdingJsonData = PreferenceStore.getStringPreference(getApplicationContext(), "HOLDING_PAGE_RESPONCES");
                key = HoldingPageLookup.findPageIndex("BASKET", holdingJsonData);
            } else {
                String holdingJsonData = PreferenceStore.getStringPreference(getApplicationContext(), "HOLDING_PAGE_RESPONCES");
                key = HoldingPageLookup.findPageIndex("SHOP", holdingJsonData);
            }
            if (key != -1) {
                Intent intent = new Intent();
                intent.putExtra("HEADER_TEXT", getString(R.string.basket));
                LaunchIntentManager.launchGarteRen(this, intent, key);
            } else {
                if (app.features.GarteRenLookup.isNativeBasketEnabled()) {
                    Intent intent = new Intent();
                    intent.putExtra("IS_FROM_SKIN_CARE_AND_BEAUTY", true);
                    LaunchIntentManager.launchShopBasket(this, intent);
                } else {
                    // Without a holding page or a native basket, the web cart URL is loaded with
                    // the coremetrics tag appended directly, with no separator added.
                    StringBuilder basketURL = new StringBuilder();
                    String coremetrixKey = app.config2.ShopUtils.lookupString("Shop", "BottomnNav_Basket_Coremetrics_tag");
                    basketURL.append(SessionCookieHelper.resolveUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_cart_url")));
                    basketURL.append(coremetrixKey);
                    currentUrl = basketURL.toString();
                    loadCurrentPage();
                }
            }
        } else if (stitle.contains("closeRevieveJourney")) {
            // This marker closes the screen.
            finish();
        } else if (stitle.contains("queueitPageMessageHandler") || stitle.contains("garteRenMessageHandler")) {
            //Do nothing
        } else {
            // Any title that is not a marker is stored in savedTitle, except "Appointment
            // booking", "Sign In" and "My account". Those three leave the previous title in place
            // but still reach the header setup below.
            if (!"Appointment booking".equalsIgnoreCase(stitle) &&
                    !"Sign In".equalsIgnoreCase(stitle) &&
                    !"My account".equalsIgnoreCase(stitle)) {
                ShopBaseActivity.savedTitle = stitle;

                if (stitle.equalsIgnoreCase(getString(R.string.my_orders)) || ShopBaseActivity.savedTitle.equalsIgnoreCase(getString(R.string.hamburger_my_favourites)) || ShopBaseActivity.savedTitle.equalsIgnoreCase(getString(R.string.appointment_activity_tag))) {
                    // My orders, favourites and appointment select bottom navigation item 4. The
                    // personal information, address book, card details and sign-up titles make the
                    // bottom navigation invisible.
                    selectNavItem(4);
                } else if (ShopBaseActivity.savedTitle.equalsIgnoreCase(getString(R.string.edit_personal_information_title)) || ShopBaseActivity.savedTitle.equalsIgnoreCase("Address Book") || ShopBaseActivity.savedTitle.equalsIgnoreCase(getString(R.string.my_card_details)) || ShopBaseActivity.savedTitle.equalsIgnoreCase(getString(R.string.str_sign_up))) {
                    bottomNavigationView.setVisibility(View.INVISIBLE);
                }
            }
            /*HANDLE HEADERS*/
            setupHeaderIcons();
            // An order confirmation resets the badge to 0, clears the offer code cookies for the
            // resolved shop domain and records the checkout.
            if (stitle.equalsIgnoreCase("Order confirmation")) {
                updateCartBadge("0");
                String cookieDomain = app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url");
                cookieDomain = SessionCookieHelper.resolveUrl(cookieDomain);
                clearOfferCodeCookies(cookieDomain);
                AnalyticsManager2.getInstance().trackCheckout(this, null);
            }
            if (stitle.equalsIgnoreCase("Basket")) {
                String basketname = SessionCookieHelper.resolveUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url"));
                // On the Basket title, the badge is reset to 0 when the brand-code cookie exists
                // on the resolved shop domain and its value is empty or "0".
                boolean flagbasket = SessionCookieHelper.hasCookie(basketname, id);
                String countbasket = SessionCookieHelper.getCookieValue(basketname, id);
                if (flagbasket && (TextUtils.isEmpty(countbasket) || countbasket.equalsIgnoreCase("0"))) {
                    updateCartBadge("0");
                }
            }
        }
    }
}
