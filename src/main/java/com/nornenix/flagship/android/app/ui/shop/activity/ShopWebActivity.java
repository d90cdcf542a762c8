/*
 * Hosts the shop web page in a CommonWebFragment under a search widget and turns the messages that
 * page writes into its title into native actions: login and sign-up handling, cart badge updates,
 * product page launches and page-specific cleanup. onCreate reads the launching intent's extras
 * into the flag fields, wires the fragments and header icons, builds the cart URL and picks the
 * first URL to load. setTitle then decodes each title the page sets and hands login and product
 * status messages to handleLoginMessage, which fills the pending URLs and the sign-up outcome
 * flags. EventBus events, delivered only between onStart and onStop, later read those values to
 * reload pages, log out or show the post-sign-up dialogs. Static flags in shared utility classes,
 * such as returnToSearch, carry state from one instance of this screen to the next.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ActivityHistory;
import com.nornenix.flagship.android.app.modernization.BackPressHandler;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.utils.AnalyticsManager2;
import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.event.IEvent;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.offers.transaction.response.LogInServerResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.model.PmedResponse;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.ui.fragment.CommonWebFragment;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;

import de.greenrobot.event.EventBus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.calberel.android.cui.model.CustomDialog;
import analytics.AnalyticsEventSender;
import app.common2.AppHelper;
import app.session3.SessionCookieHelper;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import json.JsonHelper;
import app.login3.LoginUtils;
import holding.HoldingPageLookup;
import app.login.listeners.OneTrustIabHelper;
import app.navigation2.AppUtils;


public class ShopWebActivity extends ShopBaseActivity {
    /**
     * Set by both the back key and the toolbar home button; onDestroy reads it together with
     * isFromSearchFragment to decide whether to raise the static returnToSearch flag.
     */
    public boolean backPressed;
    /**
     * Set when the launching extras merely contain GOTO_HOME, whatever its value; back and home
     * then call handleUpsNavigation(1) instead of 0.
     */
    public boolean gotoHome = false;
    /**
     * Set by the mere presence of GOTO_SETTINGS; its branch calls handleUpsNavigation(0) like the
     * default branch but skips the search-term tracking.
     */
    public boolean gotoSettings = false;
    /**
     * Copied from the IS_FROM_DEEPLINK extra, false when absent, then given to the web fragment
     * both as a field and in its arguments, and forwarded by openDeepLink to the next instance.
     */
    public boolean isFromDeeplink;
    /**
     * Taken from the COOKIE_DOMAIN extra and passed to each loadUrl call that sends the cookie
     * header; it is null when the extra is missing.
     */
    public String cookieDomain;
    /**
     * openDeepLink launches every new instance with this set to true; combined with backPressed it
     * makes onDestroy set returnToSearch.
     */
    public boolean isFromSearchFragment;
    public boolean isFromShopSearch;
    public boolean isFromIntegratedShop;
    /**
     * When set, both the back key and the toolbar home button go straight to navigateHome.
     */
    public boolean isFromNativeOrderConfirmation;
    public boolean isFromNativeOrderCancellation;
    public boolean isFromAemShopBannerClick;
    /**
     * These three flags let a zero cart count in setTitle open the empty basket screen, but only
     * when the earlier badge branches did not take the count.
     */
    public boolean isFromReorderPage;
    public boolean isFromPdpToBasketFlow;
    public boolean isFromBasketPage;
    public boolean accountAlertIconVisible;
    // The outcome of the sign-up and register flows, set by handleLoginMessage and read when the
    // login server answers.
    public boolean registerSucceeded;
    public boolean signupSucceeded;
    public boolean signupPartiallySucceeded;
    /**
     * Set when a session is already valid while a sign-up message with a token is handled; it
     * picks which of the two missing-card alert texts the 80023 event shows.
     */
    public boolean signedInDuringSignup;
    /**
     * Built by buildShopUrl and read in onResume to look up the cart cookies; it stays null if the
     * first build fails.
     */
    public URL shopCartUrl;
    /**
     * Used as the log tag for JSON errors in setTitle's implicit login branch.
     */
    public final String tag = getClass().getSimpleName();
    public String headerText;

    /**
     * Comes from the BTT_TIMER extra; onStart marks it interactive and onResume ends it.
     */
    public Timer bttTimer;

    /**
     * Both key listeners get this activity and are attached to the web fragment in onCreate.
     */
    public final ShopWebKeyListener cordovaKeyListener = new ShopWebKeyListener(this);
    public final ShopWebDialogKeyListener spinnerKeyListener = new ShopWebDialogKeyListener(this);

    /**
     * Acts only while the activity is at least RESUMED, so answers that arrive while it is started
     * but paused are dropped. A null response, a missing payload or a failure retries through an
     * identity bridge request with the token kept in pendingLoginUrl, with the last flag false.
     */
    public void onEvent(final LogInServerResponse pResponse) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (pResponse == null || pResponse.getLoginResponse() == null || !pResponse.isSuccess()) {
                LoginUtils.sendIdentityBridgeRequest(this, getString(R.string.site_id_implicit), pendingLoginUrl, false);

            } else if (pResponse.isSuccess()) {

                // On success the session id and customer number are stored. A non-empty TelreZa
                // value from the response replaces pendingBasketUrl; otherwise the card number set
                // by handleLoginMessage is saved unchanged.
                TelreZaUtils.saveSessionId(pResponse.getLoginResponse().getSessionID());
                TelreZaUtils.saveCustomerNumber(pResponse.getLoginResponse().getCustomerNumber());
                if (!TextUtils.isEmpty(pResponse.getLoginResponse().getTelreZa())) {
                    pendingBasketUrl = pResponse.getLoginResponse().getTelreZa();
                }
                TelreZaUtils.saveTelreZaNumber(pendingBasketUrl);
                if (!TextUtils.isEmpty(pResponse.getLoginResponse().getCustomerNumber())) {
                    PermissionNotificationUtils.saveCustomerId(pResponse.getLoginResponse().getCustomerNumber());
                }
                // getDimension returns pixels as a float and the cast truncates, so 180.7 px
                // becomes 180 before both sizes go to the barcode task for the value in
                // pendingBasketUrl.
                int widthinPX = (int) getResources().getDimension(
                        R.dimen.advantage_barcode_image_width);
                int heightinPX = (int) getResources().getDimension(
                        R.dimen.advantage_barcode_image_height);
                TelreZaUtils.runBarcodeTask(this, pendingBasketUrl, widthinPX, heightinPX);
            }
        }
    }

    /**
     * Dispatches on the event id; ids not listed here are ignored.
     */
    public void onEvent(final IEvent pEvent) {

        if (pEvent.getEventID() == 120000) {

            // The event object's text replaces currentUrl only when it is non-empty, so an empty
            // value reloads the previous URL after the session is cleared.
            final String queueUrl = pEvent.getEventObject().toString();
            if (!TextUtils.isEmpty(queueUrl)) {
                currentUrl = queueUrl;
            }
            clearSession();
            handleHoldingBypass();
            loadShopPage();

        } else if (pEvent.getEventID() == 120002) {
            // Replaces ShopServiceManager's pending operation list with an empty one before the
            // user is logged out and sent home.
            ShopServiceManager.pendingOperations = new ArrayList<>();

            LoginUtils.logoutUser(this);
            handleHoldingBypass();
            navigateHome();

        } else if (pEvent.getEventID() == 120003) {
            // Only stores the URL; this event starts no load.
            garteRenUrl = (String) pEvent.getEventObject();

        } else if (pEvent.getEventID() == 120004) {
            ShopUtils.openCart(this);

        }
    }

    /**
     * Dispatches on the registration event id; ids not listed here are ignored.
     */
    public void onEvent(final com.nornenix.flagship.android.app.deviceregistration.events.IEvent pEvent) {

        if (pEvent.getEventID() == 111111) {
            // Repeats the identity bridge request with the stored token, with the last flag true,
            // unlike the false used after a failed login answer.
            LoginUtils.sendIdentityBridgeRequest(this, getString(R.string.site_id_implicit), pendingLoginUrl, true);
        } else if (pEvent.getEventID() == 80023) {
            dismissLoading();
            loadAccountUrl();
            // r is the event's Boolean result; it is only consulted when the register flow did not
            // succeed.
            final boolean r = (boolean) pEvent.getEventObject();
            // After a successful register the account URL named by the page message is loaded,
            // falling back to the configured AccountURL when it is empty.
            if (registerSucceeded) {

                if (!TextUtils.isEmpty(pendingAccountUrl)) {
                    webFragment.loadUrl(pendingAccountUrl, requestHeaders, cookieDomain, app.common2.AppHelper.buildCookieHeader(this));
                } else {
                    webFragment.loadUrl(app.config2.ShopUtils.lookupString("Account", "AccountURL"), requestHeaders, cookieDomain, app.common2.AppHelper.buildCookieHeader(this));
                }

            } else {
                // Traces: r true and no partial success opens card confirmation for
                // pendingBasketUrl; a full "success" with no card shows a missing-card text chosen
                // by signedInDuringSignup; r false and no partial success shows the general
                // failure; a partial success with none of these shows nothing.
                if (r && !signupPartiallySucceeded) {

                    openCardConfirmation(pendingBasketUrl);
                } else if (signupSucceeded && TextUtils.isEmpty(pendingBasketUrl)) {

                    if (signedInDuringSignup) {
                        showAlertDialog(getString(R.string.signup_adcard_failure_for_with_login), false);

                    } else {
                        showAlertDialog(getString(R.string.signup_adcard_failure_for_without_login), false);
                    }
                } else if (!r && !signupPartiallySucceeded) {
                    showAlertDialog(getString(R.string.signup_adcard_failure), false);

                }
            }

        } else if (pEvent.getEventID() == 80029) {
            accountAlertIconVisible = true;
            final String accountUrl = app.config2.ShopUtils.lookupString("Account", "AccountURL");
            webFragment.loadUrl(accountUrl, requestHeaders, cookieDomain, app.common2.AppHelper.buildCookieHeader(this));

        } else if (pEvent.getEventID() == 80030) {
            final String url = pendingAccountUrl;
            if (!TextUtils.isEmpty(url)) {
                webFragment.loadUrl(url, requestHeaders, cookieDomain, app.common2.AppHelper.buildCookieHeader(this));
            }

        } else if (pEvent.getEventID() == 80032) {
            openUrlInApp((String) pEvent.getEventObject());

        } else if (pEvent.getEventID() == 80031) {
            trackPageView((String) pEvent.getEventObject());
            // returnToSearch decides whether the URL opens in a fresh instance through
            // openDeepLink or in this instance.
            if (app.config2.ShopUtils.returnToSearch) {
                openDeepLink((String) pEvent.getEventObject());
            } else {
                openUrlInApp((String) pEvent.getEventObject());
            }

        } else if (pEvent.getEventID() == 80026) {
            loadAccountPageAdaptive();

        } else if (pEvent.getEventID() == 80035) {
            navigateHome();

        } else if (pEvent.getEventID() == 80034) {
            clearSession();
            handleHoldingBypass();

        } else if (pEvent.getEventID() == 80039) {
            loadDefaultShopUrl(3);

        } else if (pEvent.getEventID() == 80063) {
            // The event object is a Boolean: true loads the basket at currentUrl, false shows the
            // login error dialog.
            if ((boolean) pEvent.getEventObject()) {
                loadBasketPage(currentUrl);
            } else {
                showLoginErrorDialog(getString(R.string.login_failed_callback));
            }
        }
    }

    /**
     * Empties the search box, drops its focus and closes its suggestions; called after the header
     * icons load a page here and when certain page titles arrive.
     */
    public final void clearSearchField() {
        searchWidgetFragment.searchEditText.setText("");
        searchWidgetFragment.searchEditText.clearFocus();
        searchWidgetFragment.searchEditText.dismissDropDown();
    }

    /**
     * The cart URL is the resolved Shop_cart_url followed directly by a tag, with no separator
     * added; integrated-shop launches use their own tag. A MalformedURLException is logged and
     * leaves shopCartUrl with its previous value. Runs in onCreate and on every onResume.
     */
    public final void buildShopUrl() {

        String shopContinueUrl = app.config2.ShopUtils.lookupString("Shop", "Shop_Tier1_Coremetrics_tag");
        if (isFromIntegratedShop)
            shopContinueUrl = app.config2.ShopUtils.lookupString("Shop", "Integrated_Shop_Coremetrics_tag");
        final String shopUrl = SessionCookieHelper.resolveUrl(app.config2.ShopUtils.lookupString(
                "Shop", "Shop_cart_url"));

        try {
            shopCartUrl = new URL(shopUrl + shopContinueUrl);

        } catch (final MalformedURLException e) {
            StoreUtils.logErrorMessage(e, "ShopWebActivity");
        }
    }

    /**
     * Opens the URL in a new instance rather than this one; COOKIE_DOMAIN is the URL's host, and
     * the two search flags are forced true so the new instance raises returnToSearch when it is
     * closed by back. A malformed URL is logged and nothing is started.
     */
    public final void openDeepLink(String deepLinkUrl) {
        try {
            final URL pURLMy = new URL(deepLinkUrl);
            Intent intent = new Intent(this, ShopWebActivity.class);
            intent.putExtra("WEB_URL", pURLMy.toString());
            intent.putExtra("COOKIE_SET", true);
            intent.putExtra("IS_FROM_DEEPLINK", isFromDeeplink);
            intent.putExtra("COOKIE_DOMAIN", pURLMy.getHost());
            intent.putExtra("IS_FROM_ISM_FLOW", searchActive);
            intent.putExtra("IS_FROM_SHOP_SEARCH", true);
            intent.putExtra("is_from_search_fragment", true);
            startActivity(intent);
        } catch (final MalformedURLException e) {
            StoreUtils.logErrorMessage(e, "ShopSearchListActivity");
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.shop_web_activity_layout;
    }

    /**
     * Handles the messages setTitle decodes, with parameters reused by each handler: pmed passes
     * productId, invokeAddtoBasket as cardNo and formId as dob; vat passes productId as url; the
     * native handler passes only url. The status first selects failure, then the presence of
     * token, then the session state.
     */
    public final void handleLoginMessage(String url, String token, String cardNo, String status, String dob, String postMessageHandler) {
        // "failed" reports a sign-up failure and "REGISTER_FAILURE" a registration failure; both
        // show the same alert and leave the pending fields untouched.
        if ("failed".equalsIgnoreCase(status) || "REGISTER_FAILURE".equalsIgnoreCase(status)) {

            if ("failed".equalsIgnoreCase(status)) {
                AppHelper.reportSignupFailure(logTag);
            } else {
                AppHelper.reportRegistrationFailure(logTag);
            }

            showAlertDialog(getString(R.string.registration_not_successful), false);
        } else {
            // The first comma-separated item of url becomes pendingAccountUrl, and the token is
            // kept so failed login answers can retry the identity bridge with it.
            garteRenUrl = "";
            pendingAccountUrl = getCommaSeparatedItem(0, url);
            pendingLoginUrl = token;
            // A token marks a sign-up or register answer; the card number is kept as
            // pendingBasketUrl for the login answer and the 80023 event.
            if (!TextUtils.isEmpty(token)) {
                pendingBasketUrl = cardNo;
                if ("REGISTER_SUCCESS".equalsIgnoreCase(status)) {
                    registerSucceeded = true;
                    AnalyticsEventSender.sendEvent(this, HoldingPageLookup.getFlavor(), "retail");

                } else if ("partialSuccess".equalsIgnoreCase(status)) {
                    signupPartiallySucceeded = true;
                    AppHelper.reportPartialSignupError(logTag);
                } else if ("success".equalsIgnoreCase(status)) {
                    signupSucceeded = true;
                    if (LoginUtils.isSessionValid()) {
                        PreferenceStore.putBoolean(ShopWebActivity.this, "MFA_CHECK", true);
                    }
                }

                // Sign-up analytics uses "lcp" when no card number came back and "retail"
                // otherwise; register success above always sends "retail".
                if ("partialSuccess".equalsIgnoreCase(status) || "success".equalsIgnoreCase(status)) {
                    AnalyticsEventSender.sendEvent(this, HoldingPageLookup.getFlavor(),
                            TextUtils.isEmpty(pendingBasketUrl) ? "lcp" : "retail");
                }

                if (LoginUtils.isSessionValid()) {
                    signedInDuringSignup = true;
                }

                if (TextUtils.isEmpty(pendingBasketUrl) && "success".equalsIgnoreCase(status)) {
                    AppHelper.reportSignupMissingCardError(logTag);
                }
                // With both a card number and a date of birth the session state is refreshed and a
                // link login request is submitted; otherwise the token goes straight to an
                // identity bridge request.
                if (!TextUtils.isEmpty(pendingBasketUrl) && !TextUtils.isEmpty(dob)) {
                    refreshSessionState();
                    app.utils.AppUtils.submitLoginRequest(com.calberel.android.application.offers.utils.OfferUtils.buildWorkFlow(4, false), cardNo, dob, TelreZaUtils.getCountryCode(), app.utils.AppUtils.getBootsDeviceId(), "link", token);
                } else {
                    LoginUtils.sendIdentityBridgeRequest(this, getString(R.string.site_id_implicit), token, false);
                }
            } else if (!LoginUtils.isSessionValid()) {
                if ("success".equalsIgnoreCase(status) && "implicitLoginMessageHandler".equalsIgnoreCase(postMessageHandler)) {
                    showAlertDialog(getString(R.string.registration_not_successful), false);
                } else if ("partialSuccess".equalsIgnoreCase(status)) {

                } else {
                    // The page loads in place when the second comma item is a login screen URL, or
                    // for a guest on a basket checkout URL; the finishing and fragment checks
                    // guard only that second alternative.
                    if (isLoginScreenUrl(getCommaSeparatedItem(1, url))
                            || (isBasketCheckoutUrl(pendingAccountUrl)
                            && PreferenceStore.getBoolean(ShopWebActivity.this, "IS_CONTINUE_AS_GUEST", Boolean.FALSE)
                            && !isFinishing() && webFragment != null && webFragment.isAdded())) {
                        webFragment.loadUrl(pendingAccountUrl, requestHeaders, cookieDomain, app.common2.AppHelper.buildCookieHeader(this));

                    } else {
                        // The native login opens at reduced size as an adaptive callback, with
                        // checkout extras only for login screen or checkout URLs; its
                        // COOKIE_DOMAIN extra carries the pending account URL itself.
                        Intent intent = new Intent();
                        intent.putExtra(LoginUtils.loginWindowFullSizeKey, false);
                        intent.putExtra(LoginUtils.loginIsFromAdaptiveCallbackKey, true);

                        if (isLoginScreenUrl(getCommaSeparatedItem(1, url)) || isBasketCheckoutUrl(pendingAccountUrl)) {
                            intent.putExtra(LoginUtils.loginFromCheckoutFlowKey, true);
                            intent.putExtra(LoginUtils.loginCheckoutUrlKey, pendingAccountUrl);
                        }
                        intent.putExtra("COOKIE_DOMAIN", pendingAccountUrl);
                        intent.putExtra(LoginUtils.loginIsFromShopWebActivityFlowKey, true);
                        LaunchIntentManager.launchLoginOnce(ShopWebActivity.this, intent);

                    }
                }
            } else if (LoginUtils.isSessionValid()) {
                // With a session, pmed stores status, invokeAddtoBasket and formId in the saved
                // fields and finishes, and vat stores status in the static savedSiteId and
                // finishes. Any other handler migrates cookies, clears the session and reloads the
                // shop page.
                if ("pmedproductStatusHandler".equalsIgnoreCase(postMessageHandler)) {
                    savedStoreId = status;
                    savedSource = cardNo;
                    savedCampaign = dob;
                    finish();
                } else if ("vatproductStatusHandler".equalsIgnoreCase(postMessageHandler)) {
                    ShopBaseActivity.savedSiteId = status;
                    finish();
                } else {
                    SessionCookieHelper.resolveUrl(app.config2.ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"));
                    AppHelper.migrateCookies();
                    clearSession();
                    handleHoldingBypass();
                    loadShopPage();
                }
            }
        }
    }

    /**
     * Hides the search cursor and suggestions, and hides the keyboard unless the activity is
     * finishing.
     */
    @Override
    public final void onResetView() {
        searchWidgetFragment.searchEditText.setCursorVisible(false);
        searchWidgetFragment.searchEditText.dismissDropDown();

        if (!isFinishing())
            AppHelper.hideKeyboard(ShopWebActivity.this, searchWidgetFragment.searchEditText.getWindowToken());

    }

    /**
     * A visible overlay hides the web fragment; any other value shows the web fragment again and
     * empties the search box.
     */
    @Override
    public final void setHeaderVisibility(int pVisibility) {
        findViewById(R.id.overlay_layout).setVisibility(pVisibility);
        if (pVisibility == View.VISIBLE) {
            findViewById(R.id.web_fragment).setVisibility(View.GONE);
        } else {
            findViewById(R.id.web_fragment).setVisibility(View.VISIBLE);
            searchWidgetFragment.searchEditText.setText("");
            searchWidgetFragment.searchEditText.clearFocus();
        }
    }

    /**
     * Request code 100 restarts a barcode scan from the search widget instead of forwarding; all
     * other results go to the web fragment.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100) {
            searchWidgetFragment.startBarcodeScan(ShopWebActivity.this, false);
        } else {
            webFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Checks run in order: a "Basket" title, selectedIndex 4 on any page but "Checkout", or a
     * native order confirmation go home; then returnToSearch resets the search state; otherwise
     * the web fragment navigates up.
     */
    @Override
    public final void onBackPressed() {
        backPressed = true;
        if (savedTitle.equalsIgnoreCase("Basket")
                || (OneTrustIabHelper.selectedIndex == 4 && !savedTitle.equalsIgnoreCase("Checkout"))
                || isFromNativeOrderConfirmation) {
            navigateHome();
        } else if (app.config2.ShopUtils.returnToSearch) {
            resetSearchState();

        } else {
            if (gotoHome) {
                webFragment.handleUpsNavigation(1);
            } else if (gotoSettings) {
                webFragment.handleUpsNavigation(0);
            } else {
                webFragment.handleUpsNavigation(0);
                // Only the default branch tracks a search term, formed from the header text plus a
                // fixed string resource suffix.
                if (headerText != null && !headerText.isEmpty()) {
                    final String searchTerm = headerText + getString(R.string.bootsOmnitureShopSearchTerm);
                    getApplication();
                    TrackingUtils.trackEvent(searchTerm, null, null, null);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneTrustIabHelper.cachedValue = null;
        setTitle("");
        bttTimer = (Timer) getIntent().getParcelableExtra("BTT_TIMER");

        // Returns before any fragment wiring when the activity is already finishing; the title and
        // bttTimer are set before this check.
        if (DeviceUtils.isActivityFinishing(this)) return;

        final Handler mainHandler = new Handler(getMainLooper());

        final Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                registerSessionReceivers();
            }
        };
        // registerSessionReceivers runs on the main thread 100 ms after posting, so after onCreate
        // has returned.
        mainHandler.postDelayed(myRunnable, 100);
        pendingOmnitureName = "";
        searchWidgetFragment = (ShopSearchWidgetFragment) getSupportFragmentManager().findFragmentById(R.id.search_widget_fragment);
        // The web screen, like CommonNativeWebActivity, does nothing when the suggestions toggle.
        searchWidgetFragment.suggestionController = isExpanded -> { };
        webFragment = (CommonWebFragment) getSupportFragmentManager().findFragmentById(R.id.web_fragment);
        webFragment.setCordovaWebViewKeyListener(cordovaKeyListener);
        webFragment.setSpinnerKeyListener(spinnerKeyListener);

        final Bundle _Extras = getIntent().getExtras();
        // Each new instance clears the static returnToSearch before reading extras, so a value
        // left by a destroyed instance only lasts until another ShopWebActivity is created.
        app.config2.ShopUtils.returnToSearch = false;
        if (_Extras != null) {
            cookieDomain = _Extras.getString("COOKIE_DOMAIN");
            searchActive = _Extras.getBoolean("IS_FROM_ISM_FLOW");
            isFromShopSearch = _Extras.getBoolean("IS_FROM_SHOP_SEARCH", false);
            isFromSearchFragment = _Extras.getBoolean("is_from_search_fragment", false);
            isFromNativeOrderConfirmation = _Extras.getBoolean("IS_FROM_NATIVE_ORDER_CONFIRMATION", false);
            isFromNativeOrderCancellation = _Extras.getBoolean("IS_FROM_NATIVE_ORDER_CANCELLATION", false);
            isFromAemShopBannerClick = _Extras.getBoolean("IS_FROM_AEM_SHOP_BANNER_CLICK", false);

            if (_Extras.containsKey("MEET_UR_PHARMACIST")) {
                getSupportActionBar().setHomeAsUpIndicator(com.calberel.mobile.android.cui.R.drawable.wag_close_icon);
            }

            if (_Extras.containsKey("HEADER")) {
                final boolean showHeaderText = _Extras.getBoolean("HEADER");
                if (showHeaderText && _Extras.containsKey("HEADER_TEXT")) {
                    headerText = _Extras.getString("HEADER_TEXT");
                    setTitle(headerText);
                }
            }
            if (_Extras.containsKey("SHOP_CATEGORY_TIER_FROM_INTEGRATED_SHOP")) {
                isFromIntegratedShop = _Extras.getBoolean("SHOP_CATEGORY_TIER_FROM_INTEGRATED_SHOP");
            }

            if (!_Extras.isEmpty() && _Extras.containsKey("IS_FROM_DEEPLINK"))
                isFromDeeplink = _Extras.getBoolean("IS_FROM_DEEPLINK");
            else
                isFromDeeplink = false;

            // WEB_URL becomes currentUrl even when empty; offline with a non-empty URL shows a
            // retry dialog whose listener gets the URL and cookie domain, while loading below
            // still goes ahead.
            if (_Extras.containsKey("WEB_URL")) {
                final String pURL = _Extras.getString("WEB_URL");
                currentUrl = pURL;
                if (!TextUtils.isEmpty(pURL)) {
                    if (!AppHelper.isNetworkConnected(this)) {
                        CustomDialog.showAlert(this, "",
                                getString(R.string.common_ui_alert_InternetConnection),
                                getString(R.string.alert_button_try_again),
                                new DialogActionClickListener(this, 1, pURL, _Extras.getString("COOKIE_DOMAIN")),
                                getString(R.string.alert_button_close),
                                new DismissDialogClickListener(19));
                    }
                }
                hideHomeIcon();
            }
            if (_Extras.containsKey("GOTO_HOME")) {
                gotoHome = true;
            }
            if (_Extras.containsKey("GOTO_SETTINGS")) {
                gotoSettings = true;
            }
            // The web spinner can be cancelled unless the extras set cancelableSpinner to false.
            webFragment.setBooleanProperty("cancelableSpinner", _Extras.getBoolean("cancelableSpinner", true));

            accountAlertIconVisible = _Extras.getBoolean("IS_ACCOUNT_ALERT_ICON_VISIBLE", false);


            fromNativeBasket = _Extras.getBoolean("IS_FROM_NATIVE_BASKET", false);
            isFromBasketPage = _Extras.getBoolean("IS_FROM_BASKET_PAGE", false);
            isFromReorderPage = _Extras.getBoolean("IS_FROM_REORDER_PAGE", false);
            isFromPdpToBasketFlow = _Extras.getBoolean("IS_FROM_PDP_TO_BASKET_FLOW", false);

        }
        // A fresh timer is started here for the fragment and travels in its arguments together
        // with the deep-link flag.
        webFragment.isFromDeeplink = isFromDeeplink;
        final Bundle bundle = new Bundle();
        final Timer favPageBttTimer = AppUtils.startTimer("Ntv Brandlister Adaptivebrandpage");
        bundle.putParcelable("BTT_TIMER", favPageBttTimer);
        bundle.putBoolean("IS_FROM_DEEPLINK", isFromDeeplink);
        webFragment.setArguments(bundle);

        webFragment.pageListener = new FavouriteAndReviewCallbacks(ShopWebActivity.this);
        webFragment.setupWebChromeClient();

        final BackPressHandler callback = new BackPressHandler(this, 2);
        getOnBackPressedDispatcher().addCallback(this, callback);

        // The cart URL is built before the first load so onResume can use it.
        buildShopUrl();
        setAiAssistantPrompt("AdaptiveScreen", "");

        // External URLs load without a cookie domain or cookie header; other URLs open directly
        // only with a valid session and the IS_FROM_LOGIN_FLOW preference set, otherwise
        // loadShopPage runs.
        if (isExternalUrl(currentUrl)) {
            webFragment.loadUrl(currentUrl, requestHeaders, "", "");
        } else {
            if (LoginUtils.isSessionValid() && PreferenceStore.getBoolean(this,
                    "IS_FROM_LOGIN_FLOW", Boolean.FALSE)) {
                openUrlInApp(currentUrl);
            } else {
                loadShopPage();
            }
        }
        final Button continueShopping = (Button) findViewById(R.id.continue_shopping);
        continueShopping.setOnClickListener(new ShopLandingClickListener(this));
        // When findPageIndex returns an index for SHOP, the holding page opens at that index with
        // a Basket header instead of the cart; only a -1 result goes on to the cart flow.
        cartBadgeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int pagePosition = HoldingPageLookup.findPageIndex("SHOP", PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
                if (pagePosition != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("HEADER_TEXT", getString(R.string.basket));
                    LaunchIntentManager.launchGarteRen(ShopWebActivity.this, intent, pagePosition);
                } else {
                    if (checkInternetConnection(true)) {
                        try {
                            ShopUtils.trackViewCart(ShopWebActivity.this, "Basket Header");
                            final String tag = app.config2.ShopUtils.lookupString("Shop", "Adaptive_Shop_Coremetrics_tag");
                            final String url = SessionCookieHelper.resolveUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_cart_url")) + tag;
                            // Signed-out users who have not chosen guest checkout get the login
                            // web view for the cart URL.
                            if (!LoginUtils.isSessionValid() && !PreferenceStore.getBoolean(ShopWebActivity.this, "IS_CONTINUE_AS_GUEST", Boolean.FALSE)) {

                                openLoginWebView(url, true, false);
                            } else {
                                // The icon is disabled for 2000 ms, so repeated taps within that
                                // window do nothing.
                                cartBadgeMenu.setEnabled(false);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cartBadgeMenu.setEnabled(true);
                                    }
                                }, 2000);
                                if (!TextUtils.isEmpty(pendingOmnitureName)) {
                                    final String omnitureName = pendingOmnitureName;
                                    getApplication();
                                    TrackingUtils.trackEvent(omnitureName, null, null, null);
                                } else {
                                    final String basketTag = getString(R.string.bootsOmnitureShopBasket);
                                    getApplication();
                                    TrackingUtils.trackEvent(basketTag, null, null, null);
                                }
                                // currentUrl becomes the cart URL before it opens either in a new
                                // instance, when returnToSearch is set, or here.
                                currentUrl = url;
                                if (app.config2.ShopUtils.returnToSearch) {
                                    openDeepLink(url);
                                } else {
                                    loadShopPage();
                                    clearSearchField();
                                }
                            }
                        } catch (final Exception ex) {
                            // Any exception in this block is caught and dropped; the tap then has
                            // no further effect.
                            ex.toString();
                        }
                    }
                }
            }
        });
        // Same holding-page check with a favourites header; the URL joins two configured values
        // before resolving, and only signed-in users load it here.
        favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int pagePosition = HoldingPageLookup.findPageIndex("SHOP", PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));

                if (pagePosition != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("HEADER_TEXT", getString(R.string.hamburger_my_favourites));
                    LaunchIntentManager.launchGarteRen(ShopWebActivity.this, intent, pagePosition);
                } else {
                    if (checkInternetConnection(false)) {
                        try {
                            ShopUtils.trackViewCart(ShopWebActivity.this, "Favourites Header");
                            final String favouriteTag = app.config2.ShopUtils.lookupString("Shop", "My_favourite_url");
                            final String shopContinueTag = app.config2.ShopUtils.lookupString("Shop", "Shop_favourite");
                            final String tag = favouriteTag + shopContinueTag;
                            final String url = SessionCookieHelper.resolveUrl(tag);

                            if (LoginUtils.isSessionValid()) {
                                favouriteIcon.setEnabled(false);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        favouriteIcon.setEnabled(true);
                                    }
                                }, 2000);
                                currentUrl = url;
                                loadShopPage();
                                clearSearchField();
                            } else {
                                openLoginWebView(url, false, false);
                            }
                        } catch (final Exception ex) {
                            ex.toString();
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Session cookies are synced and the static shopWebDestroyed flag is set on every destroy.
        SessionCookieHelper.syncSessionCookies();
        app.config2.ShopUtils.shopWebDestroyed = true;
        // returnToSearch is raised only for an instance opened from search and left by back or
        // home.
        if (isFromSearchFragment && backPressed) {
            app.config2.ShopUtils.returnToSearch = true;
        }
        CompositeHandler.getInstance().scheduleTimerTask(0);
        ShopUtils.clearPdpPageLoadFlags();
        WebViewPreferenceManager.clearVerifyLogonState(this);
    }

    /**
     * Native basket launches just finish, order confirmation and cancellation go home, and
     * returnToSearch resets the search. Otherwise it navigates up like the back key; the gotoHome
     * and gotoSettings cases then also reach super.onOptionsItemSelected.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backPressed = true;
            if (fromNativeBasket) {
                finish();
                return true;
            }
            if (isFromNativeOrderConfirmation) {
                navigateHome();
                return true;
            }
            if (isFromNativeOrderCancellation) {
                navigateHome();
                return true;
            }

            if (app.config2.ShopUtils.returnToSearch) {
                resetSearchState();
                return true;
            } else {
                if (gotoHome) {
                    webFragment.handleUpsNavigation(1);
                } else if (gotoSettings) {
                    webFragment.handleUpsNavigation(0);
                } else {
                    webFragment.handleUpsNavigation(0);
                    if (headerText != null && !headerText.isEmpty()) {
                        final String searchTerm = headerText + getString(R.string.bootsOmnitureShopSearchTerm);
                        getApplication();
                        TrackingUtils.trackEvent(searchTerm, null, null, null);
                    }
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the web fragment after the activity's own handling.
        webFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 screenTracker = FeedbackController.buildPassiveForm(this);
        screenTracker.b_2 = "AdaptiveScreen";
        screenTracker.p().onScreenChanged("AdaptiveScreen");
        // Ends the launch timer and rebuilds the cart URL on every resume.
        AppUtils.endTimer(bttTimer);
        if (isFromShopSearch) {
            AppHelper.trackScreen(this, getResources().getString(R.string.store_search_tag));
        }
        buildShopUrl();

        // If the first ActivityHistory entry is ProductDetailsPageActivity, it is removed and this
        // screen restarts with the same intent plus FLAG_ACTIVITY_NEW_TASK; the cookie step below
        // still runs before finish takes effect.
        if (ActivityHistory.stack.get(0).equalsIgnoreCase("ProductDetailsPageActivity")) {
            ActivityHistory.stack.remove(0);
            final Intent intent = getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        // add the bdc cookie when it is missing

        final CookieManager cookieManager;
        cookieManager = CookieManager.getInstance();

        // When shopCartUrl is null the concatenation looks up the text "null". The cookie is added
        // only when the cart URL already has cookies and none of them contains
        // "_bdccookie_source".
        String cookieValue = cookieManager.getCookie(shopCartUrl + "");
        if (!TextUtils.isEmpty(cookieValue)) {
            if (!cookieValue.contains("_bdccookie_source")) {
                cookieManager.setCookie(app.common2.AppHelper.cookieDomain, app.util2.AppUtils.appendSecureFlag(app.common2.AppHelper.buildCookieHeader(this)));
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(bttTimer);
        // Registering here and unregistering in onStop limits onEvent delivery to the started
        // state.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // the web page passes its messages and cart count through the title
    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        // Markers are tested with contains in this order, so a title holding two markers goes to
        // the earlier branch.
        final String pageTitle = title.toString();

        if (pageTitle.contains("nativeLoginMessageHandler")) {
            // Skips the 25 characters of the marker, so the URL must follow it at the start; with
            // all other fields empty, handleLoginMessage takes its no-token path.
            handleLoginMessage(pageTitle.substring(25), "", "", "", "", "nativeLoginMessageHandler");
        } else if (pageTitle.contains("implicitLoginMessageHandler")) {
            // Skips the 27-character marker and parses the rest as JSON; missing keys stay empty
            // strings, and invalid JSON is logged with nothing handled.
            final String messageBody = pageTitle.substring(27);
            try {
                final JSONObject entries = new JSONObject(messageBody);
                String returnUrl = "";
                String idToken = "";
                String dob = "";
                String advancedCard = "";
                String status = "";

                if (entries.has("returnUrl")) {
                    returnUrl = entries.getString("returnUrl");
                }
                if (entries.has("id_token")) {
                    idToken = entries.getString("id_token");
                }
                if (entries.has("advCardNo")) {
                    advancedCard = entries.getString("advCardNo");
                }
                if (entries.has("status")) {
                    status = entries.getString("status");
                }
                if (entries.has("dob")) {
                    dob = entries.getString("dob");

                }

                handleLoginMessage(returnUrl, idToken, advancedCard, status, dob, "implicitLoginMessageHandler");


            } catch (JSONException jse) {
                StoreUtils.logError(jse, tag);
            }
        } else if (pageTitle.contains("!@ (")) {
            // Cart count: for a title ending in "!@ (3)" the four characters from "!@" are skipped
            // and the text up to ")" gives "3"; "2.0" becomes "2".
            if (findViewById(R.id.search_widget_fragment) != null)
                findViewById(R.id.search_widget_fragment).setVisibility(View.GONE);

            final String headerSearch = pageTitle.substring(pageTitle.indexOf("!@") + 4);
            String value = headerSearch.substring(0, headerSearch.indexOf(')'));

            if (value.contains(".")) {
                final String[] valueArray = value.split("\\.");
                value = valueArray[0];
            }

            final String shopCartBadgeCount = PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT");

            // The toast shows when no count is stored and the new one is positive, or the new
            // count exceeds the stored one, as stored "2" and new "3". A non-numeric value or
            // stored count throws NumberFormatException, which is caught, and no toast shows.
            try {
                if ((TextUtils.isEmpty(shopCartBadgeCount) && Integer.valueOf(value) > 0) || (Integer.valueOf(value)) > Integer.valueOf(shopCartBadgeCount)) {
                    final View toast = getLayoutInflater().inflate(
                            R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_container));
                    ((TextView) toast.findViewById(R.id.text))
                            .setText(R.string.cart_added);
                    final Toast displayToast = new Toast(this);
                    displayToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    displayToast.setDuration(Toast.LENGTH_SHORT);
                    displayToast.setView(toast);
                    displayToast.show();
                }
            } catch (NumberFormatException e) {
                e.getMessage();
            }

            // A nonzero count updates the badge; zero updates it only on a cart badge URL;
            // otherwise zero from the basket, reorder or PDP-to-basket flows opens the empty
            // basket screen, timed separately for signed-in users and guests.
            if (!isCount(value)) {
                // the title carries no usable count
            } else if (Integer.parseInt(value) != 0) {
                updateCartBadge(value);
            } else if (Integer.parseInt(value) == 0 && AppHelper.isShopCartBadgeUrl(this)) {
                updateCartBadge(value);
            } else if (
                    (isFromBasketPage || isFromReorderPage || isFromPdpToBasketFlow) && !TextUtils.isEmpty(value) && Integer.parseInt(value) == 0) {
                Intent intent = new Intent();
                intent.putExtra("IS_FROM_WHICH_FLOW", "SHOP_CART");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // separate timers for signed-in users and guests
                if (LoginUtils.isSessionValid()) {
                    Timer eyupTimer =
                            AppUtils.startTimer("Ntv EmptyBasket Login");
                    intent.putExtra("BTT_TIMER", eyupTimer);

                } else {
                    Timer eyupTimer =
                            AppUtils.startTimer("Ntv EmptyBasket Guest");
                    intent.putExtra("BTT_TIMER", eyupTimer);

                }
                LaunchIntentManager.launchEmptyBasket(ShopWebActivity.this, intent);

            }
            PermissionNotificationUtils.addTag(getString(com.calberel.mobile.android.cui.R.string.bootsOmnitureItemAddedShop));
        } else if (pageTitle.contains("vatproductStatusHandler")) {
            // Skips the 23-character marker; productId goes in as url and status as status.
            final String messageBody = pageTitle.substring(23);
            try {
                final JSONObject entries = new JSONObject(messageBody);

                String productId = "";
                String status = "";


                if (entries.has("status")) {
                    status = entries.getString("status");
                }
                if (entries.has("productId")) {
                    productId = entries.getString("productId");
                }


                handleLoginMessage(productId, "", "", status, "", "vatproductStatusHandler");

            } catch (JSONException jse) {
                StoreUtils.logError(jse, "CommonNativeWebActivity");
            }

        } else if (pageTitle.contains("pmedproductStatusHandler")) {
            // The whole title is parsed into a PmedResponse whose response text must be a JSON
            // array; only its first object is read, and an empty array throws a JSONException that
            // is logged.
            final PmedResponse pId = JsonHelper.fromJson(PmedResponse.class, pageTitle);
            try {
                final JSONArray entries = new JSONArray(pId.getResponse());
                JSONObject object = entries.getJSONObject(0);
                String productId = "";
                String status = "";
                String formId = "";
                String invokeAddToBasket = "";

                if (object.has("status")) {
                    status = object.getString("status");
                }
                if (object.has("productId")) {
                    productId = object.getString("productId");
                }
                if (object.has("formId")) {
                    formId = object.getString("formId");
                }
                if (object.has("invokeAddtoBasket")) {
                    invokeAddToBasket = object.getString("invokeAddtoBasket");
                }
                if (object.has("formType")) {
                    object.getString("formType");
                }

                handleLoginMessage(productId, "", invokeAddToBasket, status, formId, "pmedproductStatusHandler");

            } catch (JSONException jse) {
                StoreUtils.logError(jse, "CommonNativeWebActivity");
            }
        } else if (pageTitle.contains("returnToNativeJourney")) {
            try {
                // Skips the 21-character marker; the JSON keys come from string resources.
                final String messageBody = pageTitle.substring(21);
                final JSONObject entries = new JSONObject(messageBody);
                String pdpUrl = "", parentCode = "", productType = "";
                if (entries.has(getString(R.string.str_pdp_url)))
                    pdpUrl = entries.getString(getString(R.string.str_pdp_url));
                if (entries.has(getString(R.string.str_parent_code)))
                    parentCode = entries.getString(getString(R.string.str_parent_code));
                if (entries.has(getString(R.string.str_product_type)))
                    productType = entries.getString(getString(R.string.str_product_type));
                int cepGarteRenPosition = HoldingPageLookup.findPageIndex(
                        "SHOP_CEP",
                        PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
                Intent intent = new Intent();

                // With a SHOP_CEP holding page, the SHOP holding page opens when one exists,
                // otherwise a valid PDP URL containing "/" opens as a cookie web page.
                if (cepGarteRenPosition != -1) {
                    int shopGarteRenPosition = HoldingPageLookup.findPageIndex(
                            "SHOP",
                            PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
                    if (shopGarteRenPosition != -1) {

                        LaunchIntentManager.launchGarteRen(this, intent, shopGarteRenPosition);
                    } else {
                        if (!TextUtils.isEmpty(pdpUrl) && pdpUrl.contains("/") && URLUtil.isValidUrl(pdpUrl))
                            ShopUtils.openCookieWebPage(this, pdpUrl);
                    }
                } else {
                    // The web PDP is used when parentCode is empty, native brand pages are off for
                    // the product type, or the code is in the fallback list; "12345.P" is checked
                    // as "12345" but opened natively as "12345.P".
                    boolean fallBackPdp = false;
                    fallBackPdp = TextUtils.isEmpty(parentCode)
                            || !ShopUtils.isBrandNativeEnabled(this, productType) ||
                            ShopUtils.isProductInFallbackList(this, parentCode.replace(".P", ""));
                    if (fallBackPdp) {
                        if (!TextUtils.isEmpty(pdpUrl) && pdpUrl.contains("/") && URLUtil.isValidUrl(pdpUrl))
                            ShopUtils.openCookieWebPage(this, pdpUrl);
                    } else
                        ShopUtils.openProductDetails(parentCode);

                }
            } catch (JSONException e) {
                StoreUtils.logError(e, "ShopWebActivity");
            }
        } else if (pageTitle.contains("queueitPageMessageHandler") || pageTitle.contains("garteRenMessageHandler")) {
            // queue and holding page messages are not handled here
        } else {
            // "Sign In" and "My account" titles are not stored; other titles become savedTitle,
            // which the back key checks.
            if (("Sign In".equalsIgnoreCase(pageTitle) || "My account".equalsIgnoreCase(pageTitle))) {

            } else {
                savedTitle = pageTitle;
                setPageTitle(pageTitle);
            }
            if (pageTitle.equalsIgnoreCase("Checkout") || pageTitle.equalsIgnoreCase("Order confirmation") || pageTitle.equalsIgnoreCase("Register") || pageTitle.equalsIgnoreCase("Forgotten password"))
                clearSearchField();

            if (findViewById(R.id.search_widget_fragment) != null)
                findViewById(R.id.search_widget_fragment).setVisibility(View.GONE);
            // An order confirmation resets the badge to zero, clears offer code cookies for the
            // shop domain and tracks the checkout.
            if (pageTitle.equalsIgnoreCase("Order confirmation")) {
                final String _shopDomainURL = SessionCookieHelper.resolveUrl(app.config2.ShopUtils
                        .lookupString("Shop", "Shop_domain_url"));
                updateCartBadge("0");
                clearOfferCodeCookies(_shopDomainURL);
                AnalyticsManager2.getInstance().trackCheckout(this, null);
            }
            if (pageTitle.equalsIgnoreCase("Basket")) {
                String basketValue;
                final String shopDomainURL = SessionCookieHelper.resolveUrl(app.config2.ShopUtils
                        .lookupString("Shop", "Shop_domain_url"));
                // On the Basket page the badge is reset only when the brandCode cookie exists and
                // its value is empty or "0"; without that cookie the badge is left as it is.
                final boolean flag = SessionCookieHelper.hasCookie(shopDomainURL, brandCode);
                basketValue = SessionCookieHelper.getCookieValue(shopDomainURL, brandCode);

                if (flag) {
                    if (TextUtils.isEmpty(basketValue) || basketValue.equalsIgnoreCase("0")) {
                        updateCartBadge("0");
                    }
                }
            }
        }
    }
}
