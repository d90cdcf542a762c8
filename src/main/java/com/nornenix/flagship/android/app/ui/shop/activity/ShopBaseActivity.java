/*
 * Base class for the shop screens. onCreate puts the subclass layout inside the bottom-navigation
 * frame, binds the toolbar, search widget and cart badge, and adds an account web fragment beside
 * the subclass's webFragment. Page loads go through loadShopPage and loadCurrentPage. These read
 * the shop-domain cookies, the session and the verify-logon state, then load a page, load the
 * default shop page first, or request a new token, with retry counters capped by config. Text
 * passed to setTitle also carries basket counts and message-handler signals that finish login,
 * logout or queue flows. The static saved* fields and app.config2.ShopUtils flags are shared by
 * every shop activity.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteMisuseException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nornenix.flagship.android.app.ActivityLifecycleTracker;
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;
import com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.LoginIdentityRequest;
import com.nornenix.flagship.android.app.ui.shop.widget.CountBadgeMenu;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.gigya.android.sdk.Gigya;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.application.offers.model.TelreZaModel;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.ui.fragment.CommonWebFragment;
import com.calberel.android.cui.util.HtmlLinkUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;

import app.context.CookieHelper;
import app.chatbot.ShopConfig;
import android.appcompat.base.BottomNavBaseActivity;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.common2.AppHelper;
import app.consent.ConsentHelper;
import app.consent.ConsentListener;
import app.cookies.PrefsCookieStore;
import app.util2.AppUtils;
import com.calberel.android.cui.model.CustomDialog;
import badges.MyCardBadgeEvent;
import app.login.listeners.OneTrustIabHelper;
import app.ui.listeners.DialogDismissListener;
import app.login3.LoginUtils;
import app.ui.widget.MiscHelpers;
import app.session3.SessionCookieHelper;
import app.basket.ComposeHelpers;
import app.tracking.TrackingCookies;
import app.ui.typeface.TypefaceCache;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.SQLNonTransientException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.cordova.WebViewBaseFragment;

public abstract class ShopBaseActivity extends BottomNavBaseActivity
{
    /**
     * Static, so one value is shared by every shop activity. setSearchMode(true) stores the search
     * title here, setSearchMode(false) and resetSearchState show it again, and onBackPressed
     * compares it with "Shop".
     */
    public static String savedTitle;
    public static String savedCampaign = "";
    public static String savedSiteId = "";
    public static String savedSource = "";
    public static String savedStoreId = "";
    public static boolean refreshCache;
    public String pendingLoginUrl;
    public String pendingBasketUrl;
    public String pendingAccountUrl;
    public boolean refreshPending;
    /**
     * When non-empty it is used instead of currentUrl by loadAccountPage and by the
     * garteRenMessageHandler branch of setTitle.
     */
    public String garteRenUrl;
    /**
     * One-shot timer made by restartSessionTimer; stopSessionTimer cancels it and sets it to null,
     * and onDestroy calls stopSessionTimer.
     */
    public CountDownTimer sessionTimer;
    /**
     * openCardConfirmation copies this into the card model before it starts the next screen.
     */
    public boolean fromHamburgerMenu;
    public OTPublishersHeadlessSDK privacySdk;
    // Set by the mic consent dialog from ConsentHelper.consentGiven; the retry button reuses the SDK when it is set.
    public boolean garteRenFlag;
    public boolean oneTrustInitialized;
    public boolean oneTrustDataDownloaded;
    // Set while the product page reloads its favourites; the search list's basket callback reads it.
    public boolean loadingFlag;
    public boolean tooltipShown;
    /**
     * When true, a camera permission denial with no rationale to show does not open the camera
     * permission dialog.
     */
    public boolean permissionDenied;
    public LinearLayout searchWidgetContainer;
    public ImageView voiceSearchIcon;
    public boolean favouritesOpened;
    public ImageView barcodeSearchIcon;
    public FontTextView textSearchView;
    public ImageView homeIcon;
    public AlertDialog alertDialog;
    /**
     * Bound in onCreate; setCartBadgeVisible uses it without a null check, so every layout needs
     * shop_cart_icon.
     */
    public CountBadgeMenu cartBadgeMenu;
    public com.adobe.marketing.mobile.analytics.internal.m analyticsTooltip;
    public AppCompatImageView shareIcon;
    public AppCompatImageView cartIcon;
    public BootsAIAssistantView aiAssistantIcon;
    public BootsAIAssistantView aiAssistantPdpIcon;
    public TextView filterText;
    public TextView titleView;
    /**
     * Toolbar navigation icon captured in onCreate; setSearchMode(false) sets it back as the up
     * indicator after search mode.
     */
    public Drawable navigationIcon;
    /**
     * Lowered by one on each back or up press that takes the search-flow branch; this class does
     * not read it.
     */
    public int backStackDepth;
    public ShopSearchWidgetFragment searchWidgetFragment;
    /**
     * When true, back and up clear the shared search-flow flag and pass the event straight to the
     * superclass.
     */
    public boolean searchActive;
    public ImageView favouriteIcon;
    public ImageView headerIcon;
    public RelativeLayout headerLayout;
    /**
     * Created by loadAccountPageAdaptive to post its timeout. The login-status and garteRen
     * branches of setTitle, and onDestroy, remove its pending callbacks.
     */
    public Handler timeoutHandler;
    public boolean searchOpened;
    public boolean scanOpened;
    public boolean voiceOpened;
    public boolean fromNativeBasket;
    /** Read by the web screens' page listeners, which then show showAccountAlreadyRegisteredDialog. */
    public boolean isAccountAlreadyRegistered;
    public CommonWebFragment webFragment;
    public CommonWebFragment accountWebFragment;
    /**
     * Target page of loadShopPage, loadCurrentPage and loadAccountPage. openUrlInApp overwrites
     * it, and getMyAccountUrl and setAiAssistantPrompt parse it.
     */
    public String currentUrl;
    /**
     * Simple name of the runtime subclass, so the reports built in showLoginErrorDialog name the
     * concrete screen.
     */
    public final String logTag = getClass().getSimpleName();
    public boolean pageLoaded = false;
    public boolean loginPending = false;
    /**
     * Read from config once per instance and passed as the sort key of every searchProducts call.
     */
    public final String defaultSortKey = app.config2.ShopUtils.lookupString("Shop", "SearchMxDefaultSortKey");
    /**
     * When non-empty, trackPageView sends this name instead of the default basket page-view name.
     */
    public String pendingOmnitureName = "";
    /** Category and label of the basket-icon click tracking; both must be set for it to be sent. */
    public String trackingCategory = "";
    public String trackingLabel = "";
    /**
     * openLoginWebView passes this to the login screen as the PDP product id, and pendingCategory
     * below as the PDP screen.
     */
    public String pendingSearchTerm = "";
    public String pendingCategory = "";
    /**
     * trackPageView tracks only page names that contain this text.
     */
    public final String orderItemDisplayTag;
    public boolean basketLoaded;
    /**
     * Read from config at construction. Whether the shop-domain cookie header contains this name
     * decides the branches of loadShopPage and loadCurrentPage.
     */
    public final String gltExpCookieName;
    /**
     * Name of the cookie whose value loadShopPage and loadCurrentPage compare with "G", and
     * loadShopPage also with "R".
     */
    public final String userTypeCookieName;
    public final String brandCode;
    /**
     * One map passed with every webFragment load in this class; loads into accountWebFragment pass
     * a fresh empty map instead.
     */
    public final HashMap requestHeaders;
    /**
     * setTitle sets this to "Basket" when that title arrives. A zero basket count that follows
     * checks it, and the count branch clears it after a lightweight count request.
     */
    public String lastTitle;
    public boolean garteRenShown;
    public boolean queuePageShown;
    public boolean accountLoaded;
    public boolean cookiesSynced;
    /**
     * Counts failed login-status signals in setTitle against LoginStatusCallBackRetryCount; the
     * success signal and showLoginErrorDialog reset it to zero.
     */
    public int loginStatusRetryCount;
    /**
     * In this class it is only ever reset to zero, by the login-status success branch and by
     * showLoginErrorDialog.
     */
    public int loginRetryCount;
    /**
     * Counts reloads in loadCurrentPage against LoginCookieFailedRetryCount; showLoginErrorDialog
     * resets it.
     */
    public int cookieFailedRetryCount;
    /**
     * Sent with the identity requests in fetchLoginIdentity; it starts true and is set to true
     * again after each signed-in request.
     */
    public boolean firstCallFlag;
    public boolean retryPending;
    /**
     * When isFav is also set, openLoginWebView marks the login as coming from the adaptive
     * callback rather than from the PDP favourite flow.
     */
    public boolean isCheckoutFlow;
    public boolean adaptiveFlow;
    public boolean pdpFlow;
    /**
     * Starts true, but initSearchWidget replaces it with the IS_NATIVE_PDP_ENABLED preference,
     * which defaults to false.
     */
    public boolean nativePdpEnabled;
    public String belritraEnabled;
    /**
     * Singleton that owns the loading dialog: refreshSessionState shows it and dismissLoading
     * closes it.
     */
    public final DialogManager sessionManager;
    /**
     * Result handler of searchProducts, made with code 8.
     */
    public final SearchResultCallback searchCallback;
    /**
     * registerSessionReceivers registers it for the session-expired and session-invalid
     * broadcasts, and onDestroy unregisters it.
     */
    public final SessionExpiredReceiver sessionReceiver;
    /**
     * Handler for identity and basket-count results, made with code 6. lightWeightCallback below
     * uses code 7 for the lightweight basket count.
     */
    public final SearchResultCallback basketCallback;
    public final SearchResultCallback lightWeightCallback;

    /**
     * Passes the event's badge value unchanged to updateMyCardBadge.
     */
    public void onEvent(MyCardBadgeEvent event)
    {
        this.updateMyCardBadge(event.value);
    }

    /**
     * A response that is not a success is ignored. On success the customer info and offer count
     * are saved before the badge is set from the saved count.
     */
    public void onEvent(AppHomeResponse response)
    {
        if(response.isSuccess()) {
            SessionCookieHelper.saveCustomerInfo(this.getApplicationContext(), response.getCustInfo());
            SessionCookieHelper.saveOfferCount(this.getApplicationContext(), response);
            // The saved offer count, read back after saving, chooses the argument: a count above
            // zero passes 0, and zero or less passes 4.
            this.updateMyCardBadge(SessionCookieHelper.getOfferCount(this.getApplicationContext()) > 0 ? 0 : 4);
            SessionCookieHelper.saveCustomerInfo(this.getApplicationContext(), response.getCustInfo());
            SessionCookieHelper.saveOfferCount(this.getApplicationContext(), response);
        }
    }

    /**
     * Sets each field's starting value. The three SearchResultCallback fields share this activity
     * and differ only by code; other codes of the same class serve as page listeners and
     * navigation handlers across this class.
     */
    public ShopBaseActivity()
    {
        this.orderItemDisplayTag = "OrderItemDisplay";
        this.basketLoaded = false;
        // This config lookup runs during construction, before onCreate.
        this.gltExpCookieName = app.config2.ShopUtils.lookupString("Login", "LoginGltExpCookieName");
        this.userTypeCookieName = "UserType";
        this.brandCode = "BN";
        this.requestHeaders = new HashMap();
        this.lastTitle = "";
        this.garteRenShown = false;
        this.queuePageShown = false;
        this.accountLoaded = false;
        this.cookiesSynced = false;
        this.loginStatusRetryCount = 0;
        this.loginRetryCount = 0;
        this.cookieFailedRetryCount = 0;
        this.firstCallFlag = true;
        this.retryPending = false;
        this.isCheckoutFlow = false;
        this.adaptiveFlow = false;
        this.pdpFlow = false;
        this.nativePdpEnabled = true;
        this.belritraEnabled = "";
        this.sessionManager = DialogManager.getInstance();
        this.searchCallback = new SearchResultCallback(this, 8);
        this.sessionReceiver = new SessionExpiredReceiver();
        this.basketCallback = new SearchResultCallback(this, 6);
        this.lightWeightCallback = new SearchResultCallback(this, 7);
    }

    /**
     * Reloads the main page and the account page: the main page is garteRenUrl when set, else
     * currentUrl. With neither set, the user is sent home instead.
     */
    public static void loadAccountPage(ShopBaseActivity activity)
    {
        String s;
        if(!TextUtils.isEmpty(activity.garteRenUrl)) {
            s = activity.garteRenUrl;
        }
        else {
            s = activity.currentUrl;
        }

        if(!TextUtils.isEmpty(s)) {
            String host = "";
            try {
                // A malformed URL is logged and leaves the host empty; the load still goes ahead.
                host = new URL(s).getHost();
            } catch(MalformedURLException e) {
                String s3 = AppHelper.defaultText;
                StoreUtils.logErrorMessage(e,"CommonNativeWebActivity");
            }
            activity.webFragment.loadUrl(s, activity.requestHeaders, host, activity.getSessionToken());
            // Navigation handler code 5 is installed only by this method.
            activity.webFragment.navigationHandler = new SearchResultCallback(activity,5);

            try {
                // The account URL is the configured MyAccountURL followed by the campaign suffix
                // from getMyAccountUrl.
                String myAccount = app.config2.ShopUtils.lookupString("Account", "MyAccountURL") + activity.getMyAccountUrl();
                String s4 = AppHelper.defaultText;
                // Any failure in this block is logged; the main page load started above is not
                // undone.
                activity.accountWebFragment.setBooleanProperty("showSpinner", true);
                HashMap requestHeaders = new HashMap();
                String accountHost = new URL(myAccount).getHost();
                activity.accountWebFragment.loadUrl(myAccount, requestHeaders, accountHost, activity.getSessionToken());
                // Page listener code 4 is installed only by this method.
                activity.accountWebFragment.pageListener = new SearchResultCallback(activity, 4);
            } catch(Exception e) {
                String name = ShopBaseActivity.class.getSimpleName();
                String s3 = AppHelper.defaultText;
                StoreUtils.logErrorMessage(e,name);
            }
        }
        else {
            // With no URL to reload, navigateHome closes the loading dialog and routes home.
            activity.navigateHome();
        }
    }

    /**
     * Returns the piece at index of s split on commas, e.g. ("a,b,c", 1) gives "b". split drops
     * trailing empty pieces, so "a,b," has two pieces, and an index past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getCommaSeparatedItem(int index, String s)
    {
        String[] items = s.split(",");
        if(!TextUtils.isEmpty(items.toString())) {
            return items[index];
        }
        else {
            return "";
        }
    }

    /**
     * Compares s, ignoring case, against each trimmed entry of the comma-separated
     * BasketCheckOutUrl config. For example, with entries "/checkout, /OrderItemDisplay", the URL
     * ".../orderitemdisplay?x=1" matches the second entry. A null s returns false.
     */
    public static boolean isBasketCheckoutUrl(String s)
    {
        String basketUrl = app.config2.ShopUtils.lookupString("Shop", "BasketCheckOutUrl");
        String[] basketUrls = basketUrl.split(",");
        boolean basketCheckUrl = false;
        for(int i = 0; i < basketUrls.length; ++i) {
            if(s != null && s.toLowerCase().contains(basketUrls[i].trim().toLowerCase())) {
                basketCheckUrl = true;
                break;
            }
        }

        return basketCheckUrl;
    }

    /**
     * Same test as isBasketCheckoutUrl, run against the loginScreenName entries. A null s gives
     * false; the first trimmed entry found anywhere in s, ignoring case, gives true.
     */
    public static boolean isLoginScreenUrl(String s)
    {
        String loginUrl = app.config2.ShopUtils.lookupString("Shop", "loginScreenName");
        String[] loginUrls = loginUrl.split(",");
        boolean loginScreenUrl = false;
        for(int i = 0; i < loginUrls.length; ++i) {
            if(s != null && s.toLowerCase().contains(loginUrls[i].trim().toLowerCase())) {
                loginScreenUrl = true;
                break;
            }
        }

        return loginScreenUrl;
    }

    /**
     * Removes the WC_USERACTIVITY and WC_PERSISTENT cookies; any exception is logged and
     * swallowed.
     */
    public static void clearShopCookies()
    {
        try {
            String url = app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url");
            SessionCookieHelper.removeCookies(CookieHelper.application, "WC_USERACTIVITY");
            SessionCookieHelper.removeCookies(CookieHelper.application, "WC_PERSISTENT");
        } catch(Exception e) {
            String s3 = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e,"clearCookiesWhenCookiesInvalid Exception");
        }
    }

    public static String getFavouriteUrl()
    {
        return SessionCookieHelper.normalizeUrl(ComposeHelpers.concatPairs("Shop", "My_favourite_url", "Shop", "Shop_favourite", new StringBuilder()));
    }

    /**
     * Turns the cm_mmc value into UTM query parameters. The text is split on "_" and needs at
     * least four parts, or the result is "". Parts 0 to 3 become source, medium, campaign and
     * content. A part containing "Null" or "null" is left out, and parts after index 3 are
     * ignored.
     */
    public static String buildUtmParams(String s)
    {
        String[] split = s.split("_");
        String s2;
        if(split.length < 4) {
            s2 = "";
        }
        else {
            s2 = "";
            for(int i = 0; i < split.length; ++i) {
                if(i == 0 && !split[i].contains("Null") && !split[i].contains("null")) {
                    // Part 0 loses its last character, e.g. "webX" gives the source "web".
                    s2 = ComposeHelpers.buildTwoStrings(s2, "&utm_source=").append(split[i].trim().substring(0, split[i].trim().length() - 1)).toString();
                }
                else if(i == 1 && !split[i].contains("Null") && !split[i].contains("null")) {
                    // Parts 1 and 2 lose their first and last characters, e.g. "XemailX" gives
                    // "email". A part too short to trim throws StringIndexOutOfBoundsException,
                    // which getMyAccountUrl catches.
                    s2 = ComposeHelpers.buildTwoStrings(s2, "&utm_medium=").append(split[i].trim().substring(1, split[i].trim().length() - 1)).toString();
                }
                else if(i == 2 && !split[i].contains("Null") && !split[i].contains("null")) {
                    s2 = ComposeHelpers.buildTwoStrings(s2, "&utm_campaign=").append(split[i].trim().substring(1, split[i].trim().length() - 1)).toString();
                }
                else if(i == 3 && !split[i].contains("Null") && !split[i].contains("null")) {
                    // Part 3 loses only its first character, e.g. "Xspring" gives "spring".
                    s2 = ComposeHelpers.buildTwoStrings(s2, "&utm_content=").append(split[i].trim().substring(1, split[i].trim().length())).toString();
                }
            }
        }

        return s2;
    }

    /**
     * True when the shop-domain cookie header contains the text HoldingBypass anywhere, as a name
     * or inside a value; no cookie header gives false.
     */
    public static boolean hasHoldingBypassCookie()
    {
        String url = SessionCookieHelper.normalizeUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url"));
        String cookie = CookieManager.getInstance().getCookie(url);
        return !TextUtils.isEmpty(cookie) && cookie.contains("HoldingBypass");
    }

    /**
     * Only copies cookies into the web view through SessionCookieHelper; a failure is logged and
     * swallowed.
     */
    public static void clearSession()
    {
        try {
            SessionCookieHelper.copyCookiesToWebView();
        } catch(Exception e) {
            String name = ShopBaseActivity.class.getSimpleName();
            String s3 = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e,name);
        }
    }

    /**
     * Joins the arguments, takes the text before the first "/" as a placeholder, strips its braces
     * and looks the rest up under DomainBaseURL. For example, "{Api}/v1/items" looks up "Api" and
     * replaces every "{Api}" with the value found. Any exception returns the joined text
     * unchanged.
     */
    public static String resolveDomainUrl(String... apartUrl)
    {
        StringBuilder queryParam = new StringBuilder();
        for(String param:apartUrl) {
            queryParam.append(param);
        }
        String prop = queryParam.toString();
        try {
            String[] split = prop.split("/");
            String domain = split[0];
            String replace = domain.replace("{","").replace("}","");
            String domainUrl = app.config2.ShopUtils.lookupString("DomainBaseURL", replace);
            prop = prop.replace(domain, domainUrl);
        } catch(Exception e) {}

        return prop;
    }

    /**
     * Resets the shared sessionExpiryHandled flag, listens for the two session broadcasts on the
     * local broadcast manager, and adds a SessionTimeoutChecker for this activity to the
     * process-wide lifecycle tracker.
     */
    public final void registerSessionReceivers()
    {
        app.config2.ShopUtils.sessionExpiryHandled = false;
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("intent_action_session_expired");
        iFilter.addAction("intent_action_session_invalid");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.sessionReceiver, iFilter);
        SessionTimeoutChecker instance1 = new SessionTimeoutChecker(this);
        Application app = this.getApplication();
        // Whichever activity calls first creates the tracker and registers it with the
        // Application; later calls reuse it.
        if(ActivityLifecycleTracker.sharedInstance == null) {
            ActivityLifecycleTracker.sharedInstance = new ActivityLifecycleTracker(1);
            app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.sharedInstance);
        }
        CopyOnWriteArrayList listeners = ActivityLifecycleTracker.sharedInstance.listeners;
        // CopyOnWriteArrayList.remove works by equals, so removing before adding stops repeated
        // calls from stacking checkers whenever the new checker equals an earlier one.
        listeners.remove(instance1);
        listeners.add(instance1);
    }

    /**
     * Starts login through LaunchIntentManager.launchLoginOnce, with extras that describe the flow
     * that asked for it. From a native PLP only the favourite flag is sent. Otherwise the extras
     * carry the cookie domain, the PDP product and screen, and either the adaptive-callback key or
     * the PDP-favourite key.
     */
    public final void openLoginWebView(String domain, boolean isFav,boolean fromNativePlp)
    {
        Intent i = new Intent();
        if(!fromNativePlp) {
            i.putExtra(LoginUtils.loginWindowFullSizeKey, false);
            i.putExtra(LoginUtils.loginFromFavouriteOrCartFlowKey, true);
            i.putExtra(LoginUtils.loginFromCartFlowKey, isFav);
            i.putExtra("COOKIE_DOMAIN", domain);
            i.putExtra(LoginUtils.loginFromPdpFlowProductIdKey, pendingSearchTerm);
            i.putExtra(LoginUtils.loginFromPdpPageScreenKey, pendingCategory);
            // Only a favourite request during a checkout flow gets the adaptive-callback key;
            // every other case on this path gets the PDP-favourite key.
            if(this.isCheckoutFlow && isFav) {
                i.putExtra(LoginUtils.loginIsFromAdaptiveCallbackKey, true);
            }
            else {
                i.putExtra(LoginUtils.loginFromPdpFavFlowKey, true);
            }
        }
        else {
            // On the native PLP path, isFav is the only extra set before launch.
            i.putExtra(LoginUtils.loginFromNativePlpSlpFavouriteKey, isFav);
        }

        LaunchIntentManager.launchLoginOnce(this, i);
    }

    /**
     * Switches the toolbar into or out of search mode. Both directions return early for screens
     * other than ShopWebActivity, CommonNativeWebActivity and ShopSearchListActivity, so only
     * those three also hide the home icon.
     */
    public final void setSearchMode(boolean flag)
    {
        TrackingCookies.postEventPayload("", 80041, "");
        if(flag) {
            ShopBaseActivity.savedTitle = this.getString(R.string.search);
            this.setPageTitle(this.getString(R.string.search));
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.hideFavouriteIconIfPresent();
            // Only the landing screen hides the bottom navigation in search mode and shows it
            // again afterwards.
            if(this instanceof ShopLandingActivity) {
                this.setBottomNavVisible(false);
            }

            if(!(this instanceof ShopWebActivity) && !(this instanceof CommonNativeWebActivity)
                    && !(this instanceof ShopSearchListActivity)) {
                return;
            }

            this.hideHomeIconIfPresent();
        }
        else {
            // Leaving search restores the up indicator captured in onCreate and the title held in
            // savedTitle, and hides the cart and favourite icons; favouriteIcon must be non-null
            // here.
            this.getSupportActionBar().setHomeAsUpIndicator(this.navigationIcon);
            this.setPageTitle(ShopBaseActivity.savedTitle);
            this.setCartBadgeVisible(false);
            this.favouriteIcon.setVisibility(View.GONE);
            if(this instanceof ShopLandingActivity) {
                this.setBottomNavVisible(true);
            }

            if(!(this instanceof ShopWebActivity) && !(this instanceof CommonNativeWebActivity)
                    && !(this instanceof ShopSearchListActivity)) {
                return;
            }

            // hideHomeIcon has no null check, unlike hideHomeIconIfPresent above, so these three
            // screens need a home icon in their layout.
            this.hideHomeIcon();
        }
    }

    /**
     * Tracks a page view only for names containing OrderItemDisplay. A pending omniture name is
     * sent instead of the default basket name, and other pages send nothing.
     */
    public final void trackPageView(String pageName)
    {
        if(pageName.contains(this.orderItemDisplayTag)) {
            if(!TextUtils.isEmpty(this.pendingOmnitureName)) {
                String s = this.pendingOmnitureName;
                this.getApplication();
                String s2 = AppHelper.defaultText;
                TrackingUtils.trackEvent(s, null, null, null);
                return;
            }

            String omniture = this.getString(R.string.bootsOmnitureShopBasket);
            this.getApplication();
            String s3 = AppHelper.defaultText;
            TrackingUtils.trackEvent(omniture, null, null, null);
        }
    }

    /**
     * Clears every session first. It then reloads the default shop page into the account fragment
     * with code 3, but only on the home network, with isHoldingBypass set to "true" and no
     * HoldingBypass cookie yet.
     */
    public void handleHoldingBypass()
    {
        SessionCookieHelper.clearAllSessions();
        String holdingBypass = app.config2.ShopUtils.lookupString("Shop", "isHoldingBypass");
        if(PreferenceStore.getBoolean(this, "IS_HOME_NETWORK", false) && holdingBypass.equalsIgnoreCase("true") && !ShopBaseActivity.hasHoldingBypassCookie()) {
            this.loadDefaultShopUrl(3);
        }
    }

    /**
     * Decides how to show currentUrl. The default shop URL loads at once. Otherwise the loading
     * dialog comes up, and with a valid session: external URLs load without host or token, a due
     * refresh clears cookies and requests a token, and verify-logon cases check the shop cookies
     * before loading or requesting a token. Without a session, signed-in cookies that are left
     * over are cleared before loading.
     */
    public final void loadShopPage()
    {
        String url = SessionCookieHelper.normalizeUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url"));
        String cookie = CookieManager.getInstance().getCookie(url);
        String cookieValue = SessionCookieHelper.getCookieValue(url, this.userTypeCookieName);
        String defValue = SessionCookieHelper.normalizeUrl(app.config2.ShopUtils.lookupString("Shop", "Default_shop_url"));
        Gigya gigya = LoginUtils.gigyaInstance;
        String userId = PreferenceStore.getString(this, "USER_UID");
        // A case-insensitive match with the normalized default URL skips every session check.
        if(!TextUtils.isEmpty(this.currentUrl) && this.currentUrl.equalsIgnoreCase(defValue)) {
            this.loadCurrentPage();
            return;
        }

        // The loading dialog is shown before any branch runs; dismissLoading closes it.
        this.refreshSessionState();
        if(LoginUtils.isSessionValid()) {
            String s2 = AppHelper.defaultText;
            // A URL outside both shop URL resources loads with empty host and session-token
            // arguments.
            if(this.isExternalUrl(this.currentUrl)) {
                this.webFragment.loadUrl(this.currentUrl, this.requestHeaders, "", "");
            }
            else if(!WebViewPreferenceManager.isVerifyLogonRequired(this) && ShopServiceManager.needsSessionRefresh(this)) {
                // No verify-logon but a refresh is due: shop cookies and sessions are cleared, the
                // adaptive-journey mark is set, and a token is requested with the fifth argument
                // true, unlike the other getJwt calls in this method.
                ShopBaseActivity.clearShopCookies();
                SessionCookieHelper.clearAllSessions();
                WebViewPreferenceManager.setFromAdaptiveJourney(this);
                LoginUtils.getJwt(this, this.getString(R.string.site_id_explicit), userId, true, true, false);
            }
            else if(!WebViewPreferenceManager.isVerifyLogonRequired(this)) {
                // With neither verify-logon nor a due refresh, the page loads through
                // loadCurrentPage.
                this.loadCurrentPage();
            }
            else if(!TextUtils.isEmpty(cookie) && (("G".equalsIgnoreCase(cookieValue) && cookie.contains(this.gltExpCookieName)) || !cookie.contains(this.gltExpCookieName) || cookie.contains(this.gltExpCookieName) && !LoginUtils.isSessionValid())) {
                // Verify-logon branch with a shop cookie header. It is entered when UserType is
                // "G" alongside the expiry cookie, when the expiry cookie is absent, or when it is
                // present but the session check fails.
                String userUid = PreferenceStore.getString(this, "USER_UID");
                String s3 = SessionCookieHelper.normalizeUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url"));
                String cookie2 = CookieManager.getInstance().getCookie(s3);
                String prop = app.config2.ShopUtils.lookupString("Shop", "isHoldingBypass");
                try {
                    // On the home network, with bypass enabled and no HoldingBypass cookie, the
                    // default shop page first loads into the account fragment with code 3. The
                    // checks below still run.
                    if(!TextUtils.isEmpty(cookie2) && !cookie2.contains("HoldingBypass") && PreferenceStore.getBoolean(this, "IS_HOME_NETWORK", false) && prop.equalsIgnoreCase("true") && !ShopBaseActivity.hasHoldingBypassCookie()) {
                        this.loadDefaultShopUrl(3);
                    }

                    // With the expiry cookie present, the page loads at once, through
                    // loadPrescriptionPage on the prescription screen. Without it, a new token is
                    // requested.
                    if(!TextUtils.isEmpty(cookie2) && (TextUtils.isEmpty(cookie2) || cookie2.contains(this.gltExpCookieName))) {
                        if(this instanceof OrderPrescriptionActivity) {
                            ((OrderPrescriptionActivity)this).loadPrescriptionPage();
                        }
                        else {
                            this.loadCurrentPage();
                        }
                    }
                    else {
                        LoginUtils.getJwt(this, this.getString(R.string.site_id_explicit), userUid, true, false, false);
                    }
                } catch(Exception e) {
                    // Any exception here is logged and falls back to the same token request.
                    String name = ShopBaseActivity.class.getSimpleName();
                    String s7 = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(e,name);
                    String message = e.getMessage();
                    LoginUtils.getJwt(this, this.getString(R.string.site_id_explicit), userUid, true, false, false);
                }
            }
            else if(!TextUtils.isEmpty(cookie) && (TextUtils.isEmpty(cookie) || cookie.contains(this.gltExpCookieName))) {
                // Remaining verify-logon cases: a header with the expiry cookie and a UserType
                // other than "G" loads now, while an empty header goes on to the token request
                // below.
                this.loadCurrentPage();
            }
            else {
                LoginUtils.getJwt(this, this.getString(R.string.site_id_explicit), userId, true, false, false);
            }
        }
        else {
            // While signed out, an expiry cookie or a UserType of "R" triggers clearSession and
            // handleHoldingBypass before loading.
            if(!TextUtils.isEmpty(cookie) && (cookie.contains(this.gltExpCookieName) || "R".equalsIgnoreCase(cookieValue))) {
                ShopBaseActivity.clearSession();
                this.handleHoldingBypass();
            }

            String s9 = app.config2.ShopUtils.lookupString("Shop", "isHoldingBypass");
            // Same bypass test as elsewhere, but with code 2, which also shows the account
            // fragment's spinner; otherwise the page loads through loadCurrentPage. It uses the
            // cookie header read at the start, before the calls above.
            if(!TextUtils.isEmpty(cookie) && !cookie.contains("HoldingBypass") && PreferenceStore.getBoolean(this, "IS_HOME_NETWORK", false) && s9.equalsIgnoreCase("true") && !ShopBaseActivity.hasHoldingBypassCookie()) {
                this.loadDefaultShopUrl(2);
            }
            else {
                this.loadCurrentPage();
            }
        }
    }

    /**
     * Offline, it shows an alert whose retry button receives the search text. Online, it runs the
     * service search with searchCallback and the configured default sort key.
     */
    public final void searchProducts(String searchText)
    {
        if(!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(this, "", this.getString(R.string.common_ui_alert_InternetConnection), this.getString(R.string.alert_button_try_again), new ShopDialogClickListener(this, searchText,1), this.getString(R.string.alert_button_close), new DialogDismissListener(22));
        }
        else {
            ShopServiceManager.searchProducts(this, searchText, this.searchCallback, true, true, false, null, this.defaultSortKey, 0, false, "", false, false, false, "",false);
        }
    }

    /**
     * The signed-in user's shop cookies (WC_AUTHENTICATION and WC_USERACTIVITY) that the web pages
     * load with.
     */
    public final String getSessionToken() {
        return AppHelper.buildCookieHeader(this);
    }

    /**
     * Closes the loading dialog only while the activity is neither finishing nor destroyed; any
     * exception from the dialog is swallowed.
     */
    public void dismissLoading()
    {
        try {
            if(this.isActivityAlive()) {
                this.sessionManager.dismissDialog();
            }
        } catch(Exception e) {
            e.getLocalizedMessage();
            String s = AppHelper.defaultText;
            return;
        }

    }

    /**
     * Returns the campaign suffix for the account URL. When currentUrl carries cm_mmc, the suffix
     * is that value plus the UTM parameters; otherwise, or on any exception, it is the configured
     * MyAccountURLCmmcTag.
     */
    public final String getMyAccountUrl()
    {
        try {
            String googleAdwordsMyAccountURL = this.currentUrl;
            if(googleAdwordsMyAccountURL.contains("cm_mmc")) {
                // the offset and the text are both taken from the decoded URL
                String decoded = URLDecoder.decode(googleAdwordsMyAccountURL, "UTF-8").trim();
                // Adding 7 skips "cm_mmc=", and the value ends at the next "&"; e.g.
                // "...?cm_mmc=a_b_c_d&x=1" gives "a_b_c_d".
                String decodedUrl = decoded.substring(decoded.indexOf("cm_mmc") + 7).split("&")[0];
                String utmParams = ShopBaseActivity.buildUtmParams(decodedUrl);
                // With fewer than four parts, or every part containing null, the UTM text is empty
                // and the configured tag is returned.
                if(TextUtils.isEmpty(utmParams)) {
                    return app.config2.ShopUtils.lookupString("Account", "MyAccountURLCmmcTag");
                }

                // For example, "a_b_c_d" comes back as "&cm_mmc=a_b_c_d" followed by the UTM text.
                return "&cm_mmc=" + decodedUrl + utmParams;
            }
        } catch(Exception e) {
            // A null currentUrl throws inside the try, so it also ends on the configured tag.
            String myAccount = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e,"execute");
        }
        return app.config2.ShopUtils.lookupString("Account", "MyAccountURLCmmcTag");
    }

    public abstract int getLayoutResId();

    /**
     * Requests the user's identity. When signed in, it sends the ID token and the configured store
     * id. As a guest with a stored WC_USERACTIVITY cookie, it only fetches the lightweight basket
     * count; with no such cookie, it requests a guest identity.
     */
    public final void fetchLoginIdentity(String idToken) {
        if (LoginUtils.isSessionValid()) {
            LoginIdentityRequest loginInfoRequest = new LoginIdentityRequest();
            loginInfoRequest.setIdToken(idToken);
            String storeId = app.config2.ShopUtils.lookupString("Shop", "storeId");
            loginInfoRequest.setStoreId(storeId);
            // The first-call flag is sent as false whenever a cached grid or list holder exists.
            ShopServiceManager.requestLoginIdentity(this, loginInfoRequest, this.basketCallback, "",
                    (ShopUtils.cachedGridHolder != null || ShopUtils.cachedListHolder != null)? false : firstCallFlag);
            // Resetting to true means the next signed-in call counts as a first call again, unless
            // the caches exist.
            firstCallFlag = true;
        } else {
            String myRxUrl = app.config2.ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");

            String str7 = AppHelper.getCookieValueFromHistory(this, "WC_USERACTIVITY");
            String decodedUrl = "";
            if (!TextUtils.isEmpty(str7)) {
                try {
                    // A decoding failure is logged and leaves decodedUrl empty, which leads to the
                    // guest identity request.
                    str7 = URLDecoder.decode(str7, "UTF-8");
                    decodedUrl = str7;
                } catch (Exception e) {
                    final String defaultText = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(e, "GuestIdentity Call");
                }
            }
            if (TextUtils.isEmpty(decodedUrl)) {
                ShopServiceManager.requestGuestIdentity(this, this.basketCallback, "", firstCallFlag);
            } else {
                ShopServiceManager.fetchBasketCount(this, this.lightWeightCallback, this.basketCallback,
                        LiteWightCallFromEnum.OTHER_UNKNOWN_PLACES);
            }
        }
    }

    /**
     * Opens card confirmation with the given data wrapped in a new model, then finishes this
     * screen, so back does not return here.
     */
    public final void openCardConfirmation(String data) {
        TelreZaModel telreZaModel = new TelreZaModel(data, "", "");
        telreZaModel.setFromHamburgerMenu(fromHamburgerMenu);
        // The target class comes from the component_name_card_confirmation_activity string
        // resource set below, not from this intent factory alone.
        Intent intent = TelreZaOnBoardingActivity.createFlowIntent(15);
        AppUtils.copyDeepLinkExtras(this, intent);
        intent.putExtra("ADVANTAGE_CARD_KEY", telreZaModel);
        intent.setComponent(new ComponentName(this, getString(R.string.component_name_card_confirmation_activity)));
        intent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Card Confirmation"));
        AppUtils.copyDeepLinkExtras(this, intent);
        intent.putExtra("IS_FROM_NATIVE_BASKET", this.fromNativeBasket);
        startActivity(intent);
        finish();
    }

    /**
     * Acts only on request code 1001 with result Activity.RESULT_OK, and uses only the first
     * match.
     */
    public final void handleVoiceSearchResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // With the search preference on (it defaults to true), a spoken number has its spaces
            // removed before searchProducts; any other phrase is searched as spoken.
            if (PreferenceStore.getBoolean(this, "IS_ALGOLIA_SEARCH", true)) {
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (matches != null && !matches.isEmpty()) {
                    String query = matches.get(0);
                    if (!TextUtils.isEmpty(query)) {
                        String cleanedQuery = query.replace(" ", "");
                        // The pattern allows an optional minus and no leading zero: "5 0 1"
                        // becomes "501", while "0 1" fails the match and is searched as "0 1".
                        boolean isNumberQuery = cleanedQuery.matches("-?([1-9]\\d*)");
                        String finalQuery = isNumberQuery ? cleanedQuery : query;
                        searchProducts(finalQuery);
                    }
                }
            } else {
                // With the preference off, the web search in performSearch runs instead, marked as
                // voice, with the same space removal for numbers.
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (matches != null && !matches.isEmpty()) {
                    String query = matches.get(0);
                    if (!TextUtils.isEmpty(query)) {
                        if (!TextUtils.isEmpty(query)) {
                            String cleanedQuery = query.replace(" ", "");
                            boolean isNumberQuery = cleanedQuery.matches("-?([1-9]\\d*)");
                            if (isNumberQuery) {
                                performSearch(query.replace(" ", ""), true);
                            } else {
                                performSearch(query, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adjusts the toolbar for three page names and leaves others untouched. Checkout hides search,
     * favourite, cart, home and buttons plus the bottom navigation, and shows the up button. Order
     * confirmation shows search, buttons and navigation without up. The skincare tool page shows
     * navigation without up.
     */
    public final void updateToolbarForPage(String pageKey) {
        if (pageKey.equalsIgnoreCase("Checkout")) {
            // These findViewById results are used without null checks, so the layout must contain
            // all of these views.
            findViewById(R.id.search_widget_fragment).setVisibility(View.GONE);
            findViewById(R.id.shop_favourite).setVisibility(View.GONE);
            findViewById(R.id.shop_cart_icon).setVisibility(View.GONE);
            findViewById(R.id.shop_home_icon).setVisibility(View.GONE);
            findViewById(R.id.button_layout).setVisibility(View.GONE);
            setBottomNavVisible(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else if (pageKey.equalsIgnoreCase("Order confirmation")) {
            findViewById(R.id.shop_favourite).setVisibility(View.GONE);
            findViewById(R.id.shop_cart_icon).setVisibility(View.GONE);
            findViewById(R.id.search_widget_fragment).setVisibility(View.VISIBLE);
            findViewById(R.id.button_layout).setVisibility(View.VISIBLE);
            setBottomNavVisible(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else if (pageKey.equalsIgnoreCase(getString(R.string.skincare_diagnostic_tool))) {
            setBottomNavVisible(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Logs an analytics event named param1, with a bundle built by createBundle from param3, the
     * current user state, and param2 under productid.
     */
    public void sendTrackingEvent(String param1, String param2, String param3) {
        StoreUtils.logAnalyticsEvent(this,
                StoreUtils.createBundle(param3, "userstate", CheckoutHelper.getUserState(), "productid", param2),
                param1);
    }

    /**
     * Leaves search: clears the shared search-flow flag, restores the toolbar, lets the subclass
     * reset its view, hides the header, and calls showFailure with GONE on the search widget when
     * one exists.
     */
    public final void resetSearchState() {
        app.config2.ShopUtils.isSearchFlow = false;
        setSearchMode(false);
        onResetView();
        setHeaderVisibility(View.GONE);
        setPageTitle(savedTitle);
        if (searchWidgetFragment != null) {
            searchWidgetFragment.showFailure(View.GONE, "");
        }
    }

    public abstract void onResetView();

    /**
     * Updates the assistant icon for the current page, and does nothing when the main icon is
     * missing. On PDP the main icon hides and the PDP icon shows if the assistant is enabled and
     * PDP is not excluded. On AdaptiveScreen the page key is the path and query of currentUrl; any
     * other name is passed as it is.
     */
    public final void setAiAssistantPrompt(String pageName, String pagePath) {
        if (aiAssistantIcon == null) {
            return;
        }

        if (pageName.equalsIgnoreCase("PDP")) {
            aiAssistantIcon.setVisibility(View.GONE);
            // aiAssistantPdpIcon has no null check of its own, so layouts with the main icon need
            // the PDP icon too.
            if (ShopConfig.isVirtualAssistantEnabled() && !ShopConfig.isShopPageExcluded(pageName)) {
                aiAssistantPdpIcon.setVisibility(View.VISIBLE);
                aiAssistantPdpIcon.updatePageVisibility(pagePath);
            }
        }

        else if (pageName.equalsIgnoreCase("AdaptiveScreen")) {
            if (ShopConfig.isVirtualAssistantEnabled() && !ShopConfig.isShopPageExcluded(pageName)) {
                String currUrl = this.currentUrl;
                int requestCount = ShopUtils.pendingRequestCount;
                boolean isEmpty = TextUtils.isEmpty(currUrl);
                String urlInfo = "";
                if (!isEmpty) {
                    try {
                        URI uri = new URI(currUrl);
                        String path = uri.getPath();
                        String rawQuery = uri.getRawQuery();
                        if (path == null) {
                            path = "";
                        }
                        urlInfo = rawQuery != null && !rawQuery.isEmpty() ? path + "?" + rawQuery : path;
                    } catch (Exception e) {
                        // a malformed URL leaves the path empty
                    }
                }
                aiAssistantIcon.updatePageVisibility(urlInfo);
            }
        }

        else {
            aiAssistantIcon.updatePageVisibility(pageName);
        }

    }

    /**
     * Null-tolerant hide used by onCreate and setSearchMode; the same pattern follows for the cart
     * badge and home icon.
     */
    public final void hideFavouriteIconIfPresent() {
        if (favouriteIcon != null) {
            favouriteIcon.setVisibility(View.GONE);
        }
    }

    public final void hideCartIconIfPresent() {
        if (cartBadgeMenu != null) {
            cartBadgeMenu.setVisibility(View.GONE);
        }
    }

    public final void hideHomeIconIfPresent() {
        if (homeIcon != null) {
            homeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * True only while the activity is neither finishing nor destroyed; dismissLoading,
     * refreshSessionState and the session expiry alert check it before touching dialogs.
     */
    public final boolean isActivityAlive() {
        boolean isFinishing = isFinishing();
        if (!isFinishing) {
            boolean isDestroyed = isDestroyed();
            if (!isDestroyed) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * True when the URL is non-empty and contains neither the boots_uk_url nor the boots_roi_url
     * resource text. A URL on any other host is external; an empty or null URL is not.
     */
    public final boolean isExternalUrl(String url) {
        boolean isEmpty = TextUtils.isEmpty(url);
        if (!isEmpty) {
            String bootsUkUrl = this.getResources().getString(R.string.boots_uk_url);
            boolean contains1 = url.contains(bootsUkUrl);
            if (!contains1) {
                String bootsRoiUrl = this.getResources().getString(R.string.boots_roi_url);
                boolean contains2 = url.contains(bootsRoiUrl);
                if (!contains2) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;

    }

    /**
     * Returns the connection state. When offline it also shows an alert whose retry listener
     * receives flag, and it returns false straight away without waiting for the user.
     */
    public final boolean checkInternetConnection(boolean flag) {
        boolean networkConnected = AppHelper.isNetworkConnected(this);
        if (!networkConnected) {
            String noInternetMsg = this.getString(R.string.common_ui_alert_InternetConnection);
            String tryAgainButton = this.getString(R.string.alert_button_try_again);
            String closeButton = this.getString(R.string.alert_button_close);
            CustomDialog.showAlert(this, "", noInternetMsg, tryAgainButton, new AlertDialogClickListener(this, 1, flag), closeButton, new DismissDialogClickListener(17));
            return false;
        }

        return true;
    }

    /**
     * Closes the loading dialog, stores that home was tapped, and routes home with
     * FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing home screen in the task are
     * cleared.
     */
    public final void navigateHome() {
        dismissLoading();
        PreferenceStore.putBoolean(this, "IS_HOME_ICON_TAPPED", true);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        LaunchIntentManager.navigateWithConfig(this, getString(R.string.route_go), intent);
    }

    /**
     * Loads currentUrl according to the shop cookies. The default shop URL loads directly. A
     * header without the expiry cookie and no verify-logon loads the basket page. A valid session
     * with UserType "G" or no expiry cookie retries loadShopPage up to the config limit, then
     * shows the login error. Otherwise currentUrl loads if it is set, or only the dialog closes.
     */
    public final void loadCurrentPage() {
        String baseDomain = SessionCookieHelper.normalizeUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url"));
        String userTypeCookie = CookieManager.getInstance().getCookie(baseDomain);
        String userType = SessionCookieHelper.getCookieValue(baseDomain, this.userTypeCookieName);
        String defaultShopUrl = SessionCookieHelper.normalizeUrl(app.config2.ShopUtils.lookupString("Shop", "Default_shop_url"));
        // Same shortcut as in loadShopPage, so the two methods do not call each other again for
        // the default URL.
        if (!TextUtils.isEmpty(this.currentUrl) && this.currentUrl.equalsIgnoreCase(defaultShopUrl)) {
            String host = "";
            try {
                URL urlObj = new URL(this.currentUrl);
                host = urlObj.getHost();
            } catch (MalformedURLException e) {
                StoreUtils.logErrorMessage(e, "CommonNativeWebActivity");
            }
            this.webFragment.loadUrl(this.currentUrl, this.requestHeaders, host, this.getSessionToken());
        } else {
            boolean isEmpty = TextUtils.isEmpty(userTypeCookie);
            if (!isEmpty && !userTypeCookie.contains(this.gltExpCookieName) && !WebViewPreferenceManager.isVerifyLogonRequired(this)) {
                this.loadBasketPage(this.currentUrl);
            } else if (LoginUtils.isSessionValid() && !TextUtils.isEmpty(userTypeCookie) && ("G".equalsIgnoreCase(userType) || !userTypeCookie.contains(this.gltExpCookieName))) {
                String loginStatusFailed = this.getString(R.string.glt_exp_cookie_failed);
                // The limit comes from config; a non-numeric value throws NumberFormatException
                // out of this method.
                int retryCount = Integer.parseInt(app.config2.ShopUtils.lookupString("Login", "LoginCookieFailedRetryCount"));
                // This counter bounds the loop between loadShopPage and loadCurrentPage. With a
                // limit of 2, the page reloads twice (count 0 to 1, then 1 to 2), and the third
                // pass shows the error; showLoginErrorDialog then sets the count back to 0.
                if (this.cookieFailedRetryCount >= retryCount) {
                    this.handleHoldingBypass();
                    this.showLoginErrorDialog(loginStatusFailed);
                } else {
                    ++this.cookieFailedRetryCount;
                    this.loadShopPage();
                }
            } else if (!TextUtils.isEmpty(this.currentUrl)) {
                this.loadBasketPage(this.currentUrl);
            } else {
                // Nothing is left to load, so only the loading dialog closes.
                this.dismissLoading();
            }
        }

    }

    /**
     * Loads url into the main web fragment with the shared headers and the session-cookie token. A
     * malformed URL is logged and still loads with an empty host.
     */
    public final void loadPageUrl(String url) {
        String host = "";

        try {

            host = (new URL(url)).getHost();
        } catch (MalformedURLException e) {
            String defaultText = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, "CommonNativeWebActivity");
        }
        this.webFragment.loadUrl(url, this.requestHeaders, host, this.getSessionToken());
    }

    /**
     * Loads the account page in the background for the adaptive flow. On the home network, when
     * bypass applies, it first loads the default shop page. It then loads the account URL with a
     * spinner and no dialog, under a timeout. Any exception is logged and skips the remaining
     * steps.
     */
    public final void loadAccountPageAdaptive() {
        try {
            String baseDomain = SessionCookieHelper.normalizeUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url"));
            String userTypeCookie = CookieManager.getInstance().getCookie(baseDomain);
            String defaultText = AppHelper.defaultText;
            String holdingBypass = app.config2.ShopUtils.lookupString("Shop", "isHoldingBypass");
            // With no cookie header the default shop is not loaded first, as in loadShopPage.
            if (!TextUtils.isEmpty(userTypeCookie) && !userTypeCookie.contains("HoldingBypass") && PreferenceStore.getBoolean(this, "IS_HOME_NETWORK", false) && holdingBypass.equalsIgnoreCase("true") && !ShopBaseActivity.hasHoldingBypassCookie()) {
                this.loadDefaultShopUrl(1);
            }

            this.accountWebFragment.setBooleanProperty("showSpinner", true);
            this.accountWebFragment.setBooleanProperty("showDialog", false);
            String url = app.config2.ShopUtils.lookupString("Account", "MyAccountURL") + this.getMyAccountUrl();
            HashMap requestHeader = new HashMap();
            String host = (new URL(url)).getHost();
            this.accountWebFragment.loadUrl(url, requestHeader, host, this.getSessionToken());
            this.timeoutHandler = new Handler();
            // The timeout is adaptiveTimeOut from config, in seconds: "30" posts the task after
            // 30000 ms. A login-status or garteRen signal in setTitle that arrives first removes
            // it.
            this.timeoutHandler.postDelayed(new ShopBaseActivity$8(this), Integer.parseInt(app.config2.ShopUtils.lookupString("Login", "adaptiveTimeOut")) * 1000);
            // Code 1 is also the listener code that loadDefaultShopUrl(1) above installs; this
            // later assignment is the one that stays.
            this.accountWebFragment.pageListener = new SearchResultCallback(this,1);

        } catch (Exception e) {
            String className = ShopBaseActivity.class.getSimpleName();
            String ex = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, className);
        }
    }

    /**
     * Opens url inside the app. When signed in, a trigger_login cookie first causes the shop
     * cookies to be rewritten; then the history is cleared and the page loads directly, through a
     * token request when verify-logon is set, or after clearing cookies and requesting a fresh
     * token when a refresh is due. When signed out, the page simply loads.
     */
    public final void openUrlInApp(String url) {
        boolean sessionValid = LoginUtils.isSessionValid();
        if (sessionValid) {
            String baseDomain = SessionCookieHelper.normalizeUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url"));
            boolean hasTriggerLoginCookie = SessionCookieHelper.hasCookie(baseDomain, "trigger_login");
            if (hasTriggerLoginCookie) {
                baseDomain = SessionCookieHelper.normalizeUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url"));
                CookieManager cookieManager = CookieManager.getInstance();

                try {
                    URL urlObj = new URL(baseDomain);
                    URI uri = urlObj.toURI();
                    String cookieStr = uri.toString();
                    app.util.AppUtils.logMessage("Adaptive Utils.Java Cookie", cookieStr);
                    cookieManager.setAcceptCookie(true);
                    String existingCookie = cookieManager.getCookie(baseDomain);
                    // All cookies are cleared before the old header is replayed, so only the pairs
                    // that pass the filters below come back.
                    SessionCookieHelper.clearAllCookies();
                    if (!TextUtils.isEmpty(existingCookie)) {
                        String[] cookies = existingCookie.split(";");

                        for(int i = 0; i < cookies.length; ++i) {
                            // Each pair splits on "=" with trailing empties kept. A pair with no
                            // "=" has no value part and throws here, which ends the loop in the
                            // catch below.
                            String[] cookie = cookies[i].split("=", -1);
                            // For example, in "a=1; gac_x=2; b=DEL" the gac_x pair is removed from
                            // the stored cookies, b goes to deleteCookieIfMarked, and a is set
                            // again and saved.
                            if (!cookie[0].trim().contains("gac_") && !cookie[0].trim().contains("trigger_login")) {
                                if (!TextUtils.isEmpty(cookie[1]) && !cookie[1].trim().contains("DEL")) {
                                    // WC_USERACTIVITY is set again only while
                                    // AppHelper.isCookieExpired reports that its value has not
                                    // expired; each kept pair is saved to the preference store
                                    // either way.
                                    if (!cookie[0].trim().contains("WC_USERACTIVITY")) {
                                        cookieManager.setCookie(app.common2.AppHelper.cookieDomain, cookies[i]);
                                    } else if (!AppHelper.isCookieExpired(cookie[1].trim())) {
                                        cookieManager.setCookie(app.common2.AppHelper.cookieDomain, cookies[i]);
                                    }

                                    PrefsCookieStore cookieStore2 = new PrefsCookieStore(CookieHelper.application);
                                    cookieStore2.saveCookieString(cookies[i]);
                                } else {
                                    PrefsCookieStore cookieStore2 = new PrefsCookieStore(CookieHelper.application);
                                    cookieStore2.deleteCookieIfMarked(cookie[0], cookie[1]);
                                }
                            } else {
                                PrefsCookieStore cookieStore2 = new PrefsCookieStore(CookieHelper.application);
                                cookieStore2.removeCookiesNamed(cookies[i]);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    String defaultText = AppHelper.defaultText;
                }

                cookieManager.getCookie(baseDomain);
                String defaultText = AppHelper.defaultText;
            }

            WebViewBaseFragment webViewFragment = this.webFragment;
            if (webViewFragment != null) {
                webViewFragment.clearHistory();
            }

            // currentUrl changes before the loading dialog, so later loads in this class use the
            // new URL.
            this.currentUrl = url;
            this.refreshSessionState();
            // Verify-logon takes priority and requests a token with the fifth argument false.
            // Without it and with no refresh due, the page loads at once. A due refresh clears
            // cookies and sessions and requests a token with the fifth argument true.
            if (WebViewPreferenceManager.isVerifyLogonRequired(this) || !ShopServiceManager.needsSessionRefresh(this)) {
                if (WebViewPreferenceManager.isVerifyLogonRequired(this)) {
                    String jwt = PreferenceStore.getString(this, "USER_UID");
                    LoginUtils.getJwt(this, this.getString(R.string.site_id_explicit), jwt, true, false, false);
                } else {
                    this.loadPageUrl(url);
                }
            } else {
                ShopBaseActivity.clearShopCookies();
                SessionCookieHelper.clearAllSessions();
                WebViewPreferenceManager.setFromAdaptiveJourney(this);
                String userId = PreferenceStore.getString(this, "USER_UID");
                LoginUtils.getJwt(this, this.getString(R.string.site_id_explicit), userId, true, true, false);
            }

        } else {
            this.loadPageUrl(url);
        }
    }

    /**
     * Loads the configured AccountURL into the account fragment with a spinner and page listener
     * code 3. setTitle calls this after a successful login status on the prescription screen.
     * Failures are logged.
     */
    public final void loadAccountUrl()
    {
        try {
            URL url = new URL(app.config2.ShopUtils.lookupString("Account", "AccountURL"));
            String defaultText = AppHelper.defaultText;
            this.accountWebFragment.setBooleanProperty("showSpinner", true);
            HashMap requestHeaders = new HashMap();
            String host = url.getHost();
            this.accountWebFragment.loadUrl(url.toString(), requestHeaders, host, this.getSessionToken());
            this.accountWebFragment.pageListener = new SearchResultCallback(this,3);
        } catch(Exception e) {
            String name = ShopBaseActivity.class.getSimpleName();
            String errorMsg = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e,name);
        }
    }

    /**
     * Loads s into the main web fragment with the spinner and dialog on and navigation code 0. A
     * basket campaign URL also checks the fourth bottom-navigation item and removes the up button.
     */
    public final void loadBasketPage(String s)
    {
        if(s.contains("utm_medium=SHOP&utm_campaign=Basket")) {
            // getItem(3) needs at least four menu items, or it throws.
            this.bottomNavigationView.getMenu().getItem(3).setChecked(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(false);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        String s2 = "";
        try {
            s2 = new URL(s).getHost();
        } catch(MalformedURLException e) {
            StoreUtils.logErrorMessage(e,"CommonNativeWebActivity");
        }

        this.webFragment.loadUrl(s, this.requestHeaders, s2, this.getSessionToken());
        this.webFragment.setBooleanProperty("showSpinner", true);
        this.webFragment.setBooleanProperty("showDialog", true);
        this.webFragment.navigationHandler = new SearchResultCallback(this,0);
    }

    /**
     * Empties the stored offer codes, turns off the local-storage marker and removes the offer
     * cookies through SessionCookieHelper.
     */
    @Override
    public final void clearOfferCodeCookies(String code) {
        PreferenceStore.putString(this, "USER_ENTERED_OFFER_CODE", "");
        PreferenceStore.putString(this, "UNIQODO_ACTUALLY_OFFER_CODE", "");
        PreferenceStore.putString(this, "UNIQODO_OFFER_CODE", "");
        PreferenceStore.putString(this, "UNIQODO_OFFER_CODE_PN", "");
        PreferenceStore.putString(this, "UNIQODO_OFFER_MEDIA_CODE", "");
        PreferenceStore.putBoolean(this, "IS_UNIQODO_LOCAL_STORAGE", false);
        SessionCookieHelper.removeCookies(this,"_uqd_,pn");
    }

    /**
     * Loads the configured default shop URL into the account fragment and installs a page listener
     * whose code equals val. Callers pass 1 from loadAccountPageAdaptive, 2 from a signed-out
     * loadShopPage and 3 after holding-bypass checks; only 1 and 2 show a spinner. Failures,
     * including a malformed config URL, are logged.
     */
    public final void loadDefaultShopUrl(int val)
    {
        try {
            String urlInfo = app.config2.ShopUtils.lookupString("Shop", "Default_shop_url");
            URL shopUrl = new URL(urlInfo);
            String errorMsg = AppHelper.defaultText;
            if(val == 2 || val == 1) {
                this.accountWebFragment.setBooleanProperty("showSpinner", true);
            }

            HashMap requestHeader = new HashMap();
            String host = shopUrl.getHost();
            this.accountWebFragment.loadUrl(shopUrl.toString(), requestHeader, host, this.getSessionToken());
            this.accountWebFragment.pageListener = new SearchResultCallback(this, val);
        } catch(Exception e) {
            String name = ShopBaseActivity.class.getSimpleName();
            String className = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e,name);
        }
    }

    /**
     * Opens the basket in ShopWebActivity with a tracking tag chosen by the flags, after storing
     * the adaptive-basket value through setVerifyLogonRequired.
     */
    public final void openBasket(boolean flag, boolean flag2, boolean flag3)
    {
        WebViewPreferenceManager.setVerifyLogonRequired(this, this.getString(R.string.str_adaptive_basket));
        // Order of precedence is flag2, then flag, then flag3. With flag and flag3 both true the
        // integrated shop tag is chosen; with all three false, the native PDP tag.
        String s = flag2 ? app.config2.ShopUtils.lookupString("Shop", "Integrated_Appoinment_Coremetrics_tag") : (flag ? app.config2.ShopUtils.lookupString("Shop", "Integrated_Shop_Coremetrics_tag") : (flag3 ? app.config2.ShopUtils.lookupString("Shop", "Adaptive_Shop_Coremetrics_tag") : app.config2.ShopUtils.lookupString("Shop", "Native_PDP_ShopIcon")));

        String basketUrl = androidx.compose.animation.c_2.v(new StringBuilder(), SessionCookieHelper.normalizeUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_cart_url")), s);
        Intent i = new Intent(this, ShopWebActivity.class);
        i.putExtra("WEB_URL", basketUrl);
        try {
            URL url = new URL(basketUrl);
            i.putExtra("COOKIE_SET", true);
            i.putExtra("SHOP_CATEGORY_TIER_FROM_INTEGRATED_SHOP", flag);
            i.putExtra("COOKIE_DOMAIN", url.getHost());
            i.putExtra("IS_FROM_PDP_TO_BASKET_FLOW", true);
            // A search flow in progress also marks the basket as opened from search.
            if(app.config2.ShopUtils.isSearchFlow) {
                i.putExtra("IS_FROM_SHOP_SEARCH", true);
                i.putExtra("is_from_search_fragment", true);
            }

            this.startActivity(i);
        } catch(MalformedURLException e) {
            // A malformed basket URL starts nothing.
            String message = AppHelper.defaultText;
        }
    }

    /**
     * Starts the compose search screen by class name, in a new task, with the query and
     * isFromCategory false, sliding in from the right.
     */
    public final void openSearchCompose(String query) {
        Intent data = new Intent();
        data.putExtra("isFromCategory", false);
        data.putExtra("Shop_Search_Term_Key", query);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(this,
                com.calberel.mobile.android.bootscommon.R.anim.slide_in_right,
                com.calberel.mobile.android.bootscommon.R.anim.slide_out_left);
        Intent intent = new Intent(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName(
                this,
                "com.nornenix.flagship.android.app.modernization.ShopSearchComposeActivity"
        );
        intent.setComponent(componentName);
        startActivity(intent, options.toBundle());
        // overridePendingTransition applies the same slide pair to this activity's transition.
        overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
        );
    }

    /**
     * Opens web search results in ShopWebActivity for query with its HTML tags stripped. When
     * offline it returns without any alert, unlike searchProducts. Any exception is swallowed.
     */
    public final void performSearch(String query, boolean fromVoice) {
        String cleanedQuery = HtmlLinkUtils.stripHtmlTags(query);
        boolean networkConnected = AppHelper.isNetworkConnected(this);
        if (!networkConnected) {
            return;
        }
        // The search flow ends and the toolbar leaves search mode before the results screen opens.
        app.config2.ShopUtils.isSearchFlow = false;
        setSearchMode(false);
        setHeaderVisibility(View.GONE);

        try {
            // URLEncoder applies form encoding, so "vitamin c" becomes "vitamin+c".
            String encodedQuery = URLEncoder.encode(cleanedQuery, "UTF-8");
            String coreMetricsTag = app.config2.ShopUtils.lookupString("Shop",
                    "Shop_Search_Products_Coremetrics_tag");

            // Tag precedence: voice first, then an isIsmSearch search, else the plain search tag.
            if (fromVoice) {
                String shopVoiceSearchProductsCoremetricsTag = app.config2.ShopUtils.lookupString("Shop", "Shop_Voice_Search_Products_Coremetrics_tag");
                coreMetricsTag = shopVoiceSearchProductsCoremetricsTag;
            } else if (app.config2.ShopUtils.isIsmSearch) {
                String barcodeSearchProductsCoremetricsTag = app.config2.ShopUtils.lookupString("Shop",
                        "Ism_Search_Products_Coremetrics_tag");
                coreMetricsTag = barcodeSearchProductsCoremetricsTag;
            }

            String shopDomainUrl = app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url");
            String searchProductsListUrl = app.config2.ShopUtils.lookupString("Shop", "Search_Products_list");
            // The template takes the query and then the tag. fromHtml turns any HTML entities in
            // the encoded text back into characters.
            String formattedSearchUrl = String.format(searchProductsListUrl,
                    Html.fromHtml(encodedQuery, Html.FROM_HTML_MODE_LEGACY),
                    coreMetricsTag);
            String finalUrl = SessionCookieHelper.normalizeUrl(shopDomainUrl + formattedSearchUrl);

            URL urlObj = new URL(finalUrl);
            Intent intent = new Intent(this, ShopWebActivity.class);
            intent.putExtra("WEB_URL", urlObj.toString());
            intent.putExtra("COOKIE_SET", true);
            intent.putExtra("COOKIE_DOMAIN", urlObj.getHost());
            intent.putExtra("SearchTerm", encodedQuery);
            intent.putExtra("IS_FROM_SHOP_SEARCH", true);
            intent.putExtra("is_from_search_fragment", true);
            startActivity(intent);

            // An isIsmSearch search also closes this screen once the results screen has been
            // started.
            if (app.config2.ShopUtils.isIsmSearch) {
                finish();
            }
        } catch (Exception e) {
            String message = e.toString();
        }
    }

    /**
     * Stores the raw count text first, then shows its parsed value on the toolbar badge when
     * present, and on the basket badge. onResume and restoreBasketBadge read this stored text
     * back.
     */
    public final void updateCartBadge(String badgeCount) {
        try {
            PreferenceStore.putString(this, "SHOP_CART_BADGE_COUNT", badgeCount);
            if (cartBadgeMenu != null) {
                int parsedCount = ShopUtils.parseIntSafe(badgeCount);
                cartBadgeMenu.setCount(parsedCount);
            }
            int intCount = ShopUtils.parseIntSafe(badgeCount);
            updateBasketBadge(intCount);
        } catch (NumberFormatException e) {
            final String defaultText = AppHelper.defaultText;
        }
    }

    public abstract void setHeaderVisibility(int visibility);

    /**
     * On the landing screen, an active search goes straight to the superclass, and a search flow
     * only resets search and shows the last title from the shared history stack. On any screen
     * afterwards, a saved "Shop" title with the shared counter at zero sends the user home, unless
     * the visible title is Search.
     */
    @Override
    public void onBackPressed() {
        if (this instanceof ShopLandingActivity) {
            if (searchActive) {
                app.config2.ShopUtils.isSearchFlow = false;
                super.onBackPressed();
                return;
            }
            backStackDepth--;
            if (app.config2.ShopUtils.isSearchFlow) {
                resetSearchState();
                ArrayList historyStack = app.config2.ShopUtils.historyStack;
                if (historyStack != null && !historyStack.isEmpty()) {
                    String previousTitle = (String) androidx.compose.material3.c_2.f(1, app.config2.ShopUtils.historyStack);
                    setPageTitle(previousTitle);
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

        // This runs after super.onBackPressed, which may already be finishing the activity;
        // shop_title must exist in the layout.
        String shopTitleText = ((TextView) findViewById(R.id.shop_title))
                .getText()
                .toString();

        boolean isShopHomeTitle = !TextUtils.isEmpty(savedTitle)
                && savedTitle.equalsIgnoreCase("Shop");
        boolean isSearchTitle = shopTitleText.equalsIgnoreCase(getString(R.string.search));

        if (isShopHomeTitle && !isSearchTitle && app.config2.ShopUtils.counter == 0) {
            navigateHome();
        }
    }

    /**
     * Builds the screen. The subclass layout goes into the bottom-navigation frame, toolbar views
     * are bound and set to their starting state, and click listeners are attached. The account
     * fragment then replaces whatever was in its container, and the privacy SDK gets a consent
     * listener. Subclasses must call through, since later methods rely on these fields.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        View layoutView = this.getLayoutInflater().inflate(this.getLayoutResId(), null);
        LinearLayout framecontainer = this.findViewById(R.id.bottomnav_frameContainer);
        framecontainer.addView(layoutView);
        // Resets the holding and virtual-page markers for the new screen.
        PreferenceStore.putLong(this, "HOLDING_VIRTUAL_PAGE_CALLBACK_TIME", 0L);
        if (PreferenceStore.getBoolean(this, "IS_HOLDING_OR_VIRTUAL_PAGE", false)) {
            PreferenceStore.putBoolean(this, "IS_HOLDING_OR_VIRTUAL_PAGE", false);
        }

        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            // Captured before any title change so that setSearchMode(false) can restore it.
            this.navigationIcon = toolbar.getNavigationIcon();
            this.setTitle("");
            View line = findViewById(R.id.gray_line);
            if (line != null) {
                line.setVisibility(View.VISIBLE);
            }
        }

        this.homeIcon = (ImageView)this.findViewById(R.id.shop_home_icon);
        this.cartBadgeMenu = (CountBadgeMenu)this.findViewById(R.id.shop_cart_icon);
        this.cartIcon = (AppCompatImageView)this.findViewById(R.id.cart_icon);
        this.aiAssistantIcon = this.findViewById(R.id.boots_ai_icon);
        this.aiAssistantPdpIcon = this.findViewById(R.id.boots_ai_icon_pdp);
        this.shareIcon = this.findViewById(R.id.share_icon);
        this.titleView = (TextView)this.findViewById(R.id.shop_title);
        this.favouriteIcon = (ImageView)this.findViewById(R.id.shop_favourite);
        this.filterText = (TextView)this.findViewById(R.id.shop_filter_text);
        this.headerIcon = (ImageView)this.findViewById(R.id.header_icon);
        this.headerLayout = (RelativeLayout)this.findViewById(R.id.shop_header_layout);
        // titleView is used here without a null check, so every layout must contain shop_title.
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setFocusable(true);
        String fontName = this.getString(R.string.font_boots_sharp_bold);
        if (!TextUtils.isEmpty(fontName)) {
            this.titleView.setTypeface(TypefaceCache.loadTypeface(this, fontName));
        }

        // Starting state: bottom navigation shown, cart, favourite and filter text hidden, stored
        // badge count restored, and header shown.
        this.setBottomNavVisible(true);
        this.hideCartIconIfPresent();
        this.hideFavouriteIconIfPresent();
        if (this.filterText != null) {
            this.filterText.setVisibility(View.GONE);
        }

        this.restoreBasketBadge();
        this.showHeader();
        View filterHeader = this.findViewById(R.id.shop_filter_header_layout);
        filterHeader.setVisibility(View.GONE);
        this.homeIcon.setOnClickListener(new HeaderHomeClickListener(this));
        this.cartBadgeMenu.setOnClickListener(new ShopBaseActivity$2(this));
        this.favouriteIcon.setOnClickListener(new ShopBaseActivity$3(this));
        this.cartIcon.setOnClickListener(new NavigationClickListener(this));
        this.searchWidgetContainer = (LinearLayout)this.findViewById(R.id.view_search_widget);
        this.textSearchView = (FontTextView)this.findViewById(R.id.tv_shop_text_search);
        this.barcodeSearchIcon = (ImageView)this.findViewById(R.id.img_shop_barcode_search);
        this.voiceSearchIcon = (ImageView)this.findViewById(R.id.img_shop_voice_search);
        // Search-widget listeners are attached only when all three views exist;
        // ShopMicClickListener codes 0, 1 and 2 go to the text, voice and barcode views.
        if (this.textSearchView != null && this.voiceSearchIcon != null && this.barcodeSearchIcon != null) {
            this.textSearchView.setOnClickListener(new ShopMicClickListener(this,0));
            this.voiceSearchIcon.setOnClickListener(new ShopMicClickListener(this,1));
            this.initSearchWidget();
            View barcodeView = this.barcodeSearchIcon;
            // The barcode view watches window focus through BelritraTooltipFocusListener.
            barcodeView.getViewTreeObserver().addOnWindowFocusChangeListener(new BelritraTooltipFocusListener(this, barcodeView));
            this.barcodeSearchIcon.setOnClickListener(new ShopMicClickListener(this,2));
        }

        // The account fragment is a fresh CommonWebFragment on each onCreate, placed in
        // base_dummy_url_fragment_container.
        CommonWebFragment fragment = new CommonWebFragment();
        this.accountWebFragment = fragment;
        int containerId = R.id.base_dummy_url_fragment_container;
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        // Flag 1 is POP_BACK_STACK_INCLUSIVE; with a null name it pops the whole back stack before
        // the fragment is swapped in.
        supportFragmentManager.popBackStackImmediate((String)null, 1);
        FragmentTransaction mFragTransaction = supportFragmentManager.beginTransaction();
        // executePendingTransactions after each commit makes the removal and then the replace take
        // effect before onCreate continues.
        mFragTransaction.remove(fragment);
        mFragTransaction.commit();
        supportFragmentManager.executePendingTransactions();
        mFragTransaction = supportFragmentManager.beginTransaction();
        mFragTransaction.replace(containerId, fragment);
        mFragTransaction.commit();
        supportFragmentManager.executePendingTransactions();
        // privacySdk keeps the SDK instance; the consent listener gets the same instance and a new
        // ConsentHelper.
        OTPublishersHeadlessSDK sdk = this.privacySdk = new OTPublishersHeadlessSDK(this);
        ConsentHelper privacyManager = new ConsentHelper();
        ConsentListener consentListener = new ConsentListener(this, sdk, privacyManager);
        this.privacySdk.addEventListener(this, consentListener);
    }

    /**
     * Undoes what this class started: closes the loading dialog, removes pending adaptive timeout
     * tasks, unregisters the session broadcast receiver and stops the session timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dismissLoading();
        Handler handler = this.timeoutHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages((Object)null);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionReceiver);
        this.stopSessionTimer();
    }

    /**
     * The up button first pops both shared stacks. In an active search it hides the keyboard and
     * defers to the superclass; in a search flow it resets search and consumes the event;
     * otherwise it finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            app.config2.ShopUtils.popHistory();
            app.config2.ShopUtils.popPageStack();
            if (searchActive) {
                app.config2.ShopUtils.isSearchFlow = false;
                AppHelper.hideKeyboard(this, titleView.getWindowToken());
                return super.onOptionsItemSelected(item);
            }
            if (app.config2.ShopUtils.isSearchFlow) {
                --this.backStackDepth;
                this.resetSearchState();
                return true;
            }
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoading();
        // Transition animation is turned off while the bottom navigation shows.
        if (bottomNavigationView.getVisibility() == View.VISIBLE) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Request code 2 is the camera request. If granted, the scanner opens in the shared scan mode;
     * if denied with no rationale to show, the permission dialog opens unless permissionDenied is
     * set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            if (PermissionNotificationUtils.hasAllPermissions(permissions)) {
                ShopUtils.openBarcodeScanner(this, app.config2.ShopUtils.barcodeScanMode);
            } else if (!PermissionNotificationUtils.shouldShowRationale(this, permissions) && !permissionDenied) {
                ShopUtils.showCameraPermissionDialog(this);
            }
        }
    }

    /**
     * Refreshes the badges from the stored count and checks the bottom-navigation item that
     * matches the shared selected index.
     */
    @Override
    public void onResume() {
        super.onResume();
        // cartBadgeMenu must have been found in onCreate.
        if (this.cartBadgeMenu.getVisibility() == View.VISIBLE) {
            this.restoreBasketBadge();
        }

        // updateCartBadge stores the same text again and sets both badges from it.
        if (!TextUtils.isEmpty(PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT"))) {
            this.updateCartBadge(PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT"));
        }

        LoginUtils.isSessionValid();
        // Selected index 2 checks item 1, 4 checks item 3, 5 checks item 4, and any other value,
        // including 0, checks item 0.
        int selectedIndex = OneTrustIabHelper.selectedIndex;
        if (selectedIndex == 2) {
            MiscHelpers.setItemChecked(bottomNavigationView, 1, true);
        } else if (selectedIndex == 4) {
            MiscHelpers.setItemChecked(bottomNavigationView, 3, true);
        } else if (selectedIndex == 5) {
            MiscHelpers.setItemChecked(bottomNavigationView, 4, true);
        } else {
            MiscHelpers.setItemChecked(bottomNavigationView, 0, true);
        }

    }

    /**
     * Shows pageName as the toolbar title and adjusts the toolbar for it. Empty names and the
     * three message-handler strings are ignored; setTitle handles those as signals.
     */
    public final void setPageTitle(String pageName) {
        if (!TextUtils.isEmpty(pageName) && !pageName.contains("loginStatusMessageHandler") && !pageName.contains("implicitLoginMessageHandler") && !pageName.contains("nativeLoginMessageHandler")) {
            // On ShopWebActivity the button layout is shown only for "Confirmation" and "Order
            // Confirmation", ignoring case.
            if (this instanceof ShopWebActivity) {
                if (!pageName.equalsIgnoreCase("Confirmation") && !pageName.equalsIgnoreCase("Order Confirmation")) {
                    this.findViewById(R.id.button_layout).setVisibility(View.GONE);
                } else {
                    this.findViewById(R.id.button_layout).setVisibility(View.VISIBLE);
                }
            }

            View assistantView = this.aiAssistantIcon;
            if (assistantView != null && assistantView.getVisibility() == View.VISIBLE) {
                // For example, a 30-character name shows as its first 25 characters plus "...", 28
                // characters in all.
                TextView shopTitle = (TextView)this.findViewById(R.id.shop_title);
                int requestCount = ShopUtils.pendingRequestCount;
                // leave room for the assistant icon
                shopTitle.setText(pageName.length() > 25 ? pageName.substring(0, 25) + "..." : pageName);
            } else {
                TextView shopTitle = (TextView)this.findViewById(R.id.shop_title);
                shopTitle.setText(pageName);
            }

            // Native web screens and other non-Shop pages hide the cart and navigation for
            // checkout, order confirmation, register and forgotten password, then apply
            // updateToolbarForPage. The plain "Shop" page only updates the assistant prompt.
            if (this instanceof CommonNativeWebActivity) {
                if (pageName.equalsIgnoreCase("Checkout") || pageName.equalsIgnoreCase("Order confirmation") || pageName.equalsIgnoreCase("Register") || pageName.equalsIgnoreCase("Forgotten password")) {
                    this.findViewById(R.id.shop_cart_icon).setVisibility(View.GONE);
                    this.setBottomNavVisible(false);
                }

                this.updateToolbarForPage(pageName);
            } else if (pageName.equalsIgnoreCase("Shop")) {
                // An empty name falls to the last branch of setAiAssistantPrompt, which passes "".
                setAiAssistantPrompt("", "");
            } else {
                // The search widget is made visible first, so updateToolbarForPage can hide it
                // again for checkout.
                if (this.findViewById(R.id.search_widget_fragment) != null) {
                    this.findViewById(R.id.search_widget_fragment).setVisibility(View.VISIBLE);
                }

                if (pageName.equalsIgnoreCase("Checkout") || pageName.equalsIgnoreCase("Order confirmation") || pageName.equalsIgnoreCase("Register") || pageName.equalsIgnoreCase("Forgotten password")) {
                    this.findViewById(R.id.shop_cart_icon).setVisibility(View.GONE);
                    this.setBottomNavVisible(false);
                }

                this.updateToolbarForPage(pageName);
            }

        }
    }

    /**
     * Ends a failed login attempt: resets all three retry counters, closes the loading dialog,
     * records an exception for known causes and shows the generic error alert.
     */
    public final void showLoginErrorDialog(String errorText) {
        this.loginStatusRetryCount = 0;
        this.loginRetryCount = 0;
        this.cookieFailedRetryCount = 0;
        this.dismissLoading();
        // Only the exception class tells the causes apart in the recorded reports, since all three
        // share one message format. Login failure, ajax callback failure and expiry-cookie failure
        // each get their own type; any other text records nothing.
        boolean success = errorText.equalsIgnoreCase(this.getString(R.string.login_failed_callback));
        String logMessage = logTag;

        if (success) {
            String stringDefaultText = AppHelper.defaultText;
            String stringMsg = androidx.core.graphics.a_2.D(logMessage, " - showAlertDialog  - ", errorText, " - ");
            AppHelper.recordException(new SQLiteFullException(stringMsg));
        } else if (errorText.equalsIgnoreCase(this.getString(R.string.ajax_callback_failed))) {
            String stringDefaultText = AppHelper.defaultText;
            String stringMsg = androidx.core.graphics.a_2.D(logMessage, " - showAlertDialog  - ", errorText, " - ");
            AppHelper.recordException(new SQLiteMisuseException(stringMsg));
        } else if (errorText.equalsIgnoreCase(this.getString(R.string.glt_exp_cookie_failed))) {
            String stringDefaultText = AppHelper.defaultText;
            String stringMsg = androidx.core.graphics.a_2.D(logMessage, " - showAlertDialog  - ", errorText, " - ");
            AppHelper.recordException(new SQLNonTransientException(stringMsg));
        }
        // The OK button's listener is made with code 1; there is no second button.
        CustomDialog.showAlert(this, "", this.getString(R.string.error_common_msg), this.getString(R.string.alert_ok), new DialogDismissClickListener(this, 1), null, null);
    }

    /**
     * Closes the loading dialog, then shows the account-already-registered message with a button
     * to add a card and one to dismiss.
     */
    public final void showAccountAlreadyRegisteredDialog() {
        this.dismissLoading();
        String alreadyRegisteredPlatinumTitle = this.getString(R.string.login_account_already_registered_title);
        String alreadyRegisteredPlatinumMsg = this.getString(R.string.login_account_already_registered_content);
        String addCardBtnLabel = this.getString(R.string.login_account_add_card);
        // Listener code 0 backs the add-card button.
        DialogDismissClickListener addCardListener = new DialogDismissClickListener(this, 0);

        String dismiss = this.getString(R.string.dismiss);
        DismissDialogClickListener dismissListener = new DismissDialogClickListener(16);
        CustomDialog.showAlert(this, alreadyRegisteredPlatinumTitle, alreadyRegisteredPlatinumMsg, addCardBtnLabel, addCardListener, dismiss, dismissListener);
    }

    /**
     * GONE, unlike INVISIBLE, also gives up the navigation bar's space in the layout.
     */
    public final void setBottomNavVisible(boolean val) {
        if (val) {
            this.bottomNavigationView.setVisibility(View.VISIBLE);
        } else {
            this.bottomNavigationView.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps the activity's own title empty and reads the text as a signal. "Basket" sets up the
     * basket toolbar, and a "...!@ (n)" suffix updates the basket count. Message-handler names
     * finish the login status, reload after a detour, open the queue page, or log out after
     * deactivation.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle("");
        String stringTitle = title.toString();
        titleHandled: {
            if (stringTitle.equalsIgnoreCase("Basket")) {
                this.getSupportActionBar().setDisplayShowHomeEnabled(false);
                this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                this.setBottomNavVisible(true);
                lastTitle = stringTitle;
            } else if (stringTitle.contains("!@ (")) {
                // titles of the form "...!@ (n)" carry the basket item count
                stringTitle = stringTitle.substring(stringTitle.indexOf("!@") + 4);
                // indexOf("!@") + 4 skips "!@ (", and the count runs up to ")" (char 41).
                // "Basket!@ (3)" gives "3", and "Basket!@ (2.0)" gives "2" after the dot split.
                String countText = stringTitle.substring(0, stringTitle.indexOf(41));
                if (countText.contains(".")) {
                    countText = countText.split("\\.")[0];
                }

                String badgeCount = PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT");
                // A countText that does not parse as an int skips the count handling.
                if (!isCount(countText)) {
                    break titleHandled;
                }
                // A positive count goes straight to the badge.
                if (Integer.parseInt(countText) > 0) {
                    this.updateCartBadge(countText);
                } else {
                    // A zero count right after the Basket title checks whether the stored badge
                    // URL contains an entry of the configured update list. If the stored count is
                    // 1, a lightweight count is requested instead of showing zero.
                    if ("Basket".equalsIgnoreCase(lastTitle) && Integer.parseInt(countText) == 0) {
                        String defaultText = AppHelper.defaultText;
                        String badgeCountUrl = PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT_URL");
                        String updateUrls = app.config2.ShopUtils.lookupString("Shop", "lightWeightCartCountApiCallUpdateURL");
                        if (!TextUtils.isEmpty(updateUrls)) {
                            // The loop stops at the first entry found in the stored URL; if the
                            // stored count is not 1, the zero check below still runs.
                            for (String updateUrl : updateUrls.split(",")) {
                                if (!TextUtils.isEmpty(badgeCountUrl) && !TextUtils.isEmpty(updateUrl) && badgeCountUrl.contains(updateUrl)) {
                                    if (Integer.parseInt(badgeCount) == 1) {
                                        ShopServiceManager.fetchBasketCount(this.getApplicationContext(),
                                                this.lightWeightCallback, this.basketCallback, LiteWightCallFromEnum.ADAPTIVE_BASKET_PAGE_CALLBACK);
                                        lastTitle = "";
                                        break titleHandled;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // Otherwise, a zero reaches the badge only when AppHelper.isShopCartBadgeUrl
                    // agrees.
                    if (Integer.parseInt(countText) == 0 && AppHelper.isShopCartBadgeUrl(this)) {
                        this.updateCartBadge(countText);
                    }
                }
            }
        }

        // These handler checks run on stringTitle, which the count branch above may have cut down
        // to its count text.
        if (stringTitle.contains("loginStatusMessageHandler")) {
            // 25 is the length of "loginStatusMessageHandler", so
            // "loginStatusMessageHandlerfailed" gives "failed"; any text before the name shifts
            // the cut.
            String loginStatus = stringTitle.substring(25);
            // Success resets the retry counters, cancels the adaptive timeout, and loads the
            // account page on the prescription screen or currentUrl elsewhere.
            if ("success".equalsIgnoreCase(loginStatus)) {
                this.loginStatusRetryCount = 0;
                this.loginRetryCount = 0;
                Handler handler = this.timeoutHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages((Object)null);
                }

                if (this instanceof OrderPrescriptionActivity) {
                    this.loadAccountUrl();
                } else {
                    this.loadCurrentPage();
                }
            } else if ("failed".equalsIgnoreCase(loginStatus)) {
                Handler handler = this.timeoutHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages((Object)null);
                }

                String loginFailed = this.getString(R.string.login_failed_callback);
                int retryLimit = Integer.parseInt(app.config2.ShopUtils.lookupString("Login", "LoginStatusCallBackRetryCount"));
                int retryCount = this.loginStatusRetryCount;
                // With LoginStatusCallBackRetryCount set to 2, two failures reload through
                // loadShopPage, and the third calls handleHoldingBypass and shows the login error.
                if (retryCount >= retryLimit) {
                    this.handleHoldingBypass();
                    this.showLoginErrorDialog(loginFailed);
                } else {
                    this.loginStatusRetryCount = retryCount + 1;
                    this.loadShopPage();
                }
            }

        } else if (stringTitle.contains("garteRenMessageHandler")) {
            // The adaptive timeout is cancelled, and the basket page loads garteRenUrl, or
            // currentUrl when garteRenUrl is empty.
            Handler handler = this.timeoutHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages((Object)null);
            }

            this.loadBasketPage(!TextUtils.isEmpty(this.garteRenUrl) ? this.garteRenUrl : this.currentUrl);
        } else if (stringTitle.contains("queueitPageMessageHandler") && LoginUtils.isSessionValid()) {
            OneTrustIabHelper.cachedValue = null;
            Intent queueIntent = new Intent();
            queueIntent.putExtra("INTENT_HOME_ALERT_VIRTUAL_QUEUE_FLOW", true);
            LaunchIntentManager.navigateWithConfig(this, this.getString(R.string.route_go), queueIntent);
            this.overridePendingTransition(R.anim.zoom_enter, R.anim.static_anim);
            ActivityCompat.finishAffinity(this);
        } else if (stringTitle.contains("deactivateAccountMessageHandler")) {
            // Deactivation drops pending service operations and tracks the event. The logout URL
            // with the user id loads into the account fragment with listener code 2; then the user
            // is logged out, sessions are cleared, and home and a full-size login open.
            ShopServiceManager.pendingOperations = new ArrayList();
            CheckoutHelper.trackScreen(this, this.getString(R.string.omniture_logout_account_deactivate));

            try {
                SessionCookieHelper.copyCookiesToWebView();
                String logoutUrl = app.config2.ShopUtils.lookupString("Login", "logoutUrl");
                Gigya gigya = LoginUtils.gigyaInstance;
                // The configured logoutUrl is a format template that takes the stored user id.
                String loginUrl = String.format(logoutUrl, PreferenceStore.getString(this, "USER_UID"));
                String fullLogoutUrl = app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url") + loginUrl;
                String defaultText = AppHelper.defaultText;
                this.accountWebFragment.setBooleanProperty("showSpinner", false);
                HashMap headerData = new HashMap();
                String host = (new URL(fullLogoutUrl)).getHost();
                this.accountWebFragment.loadUrl(fullLogoutUrl, headerData, host, this.getSessionToken());
                // A failure while building the logout load is logged, and the logout steps below
                // still run.
                this.accountWebFragment.pageListener = new SearchResultCallback(this, 2);
            } catch (Exception e) {
                String className = ShopBaseActivity.class.getSimpleName();
                String defaultText = AppHelper.defaultText;
                StoreUtils.logErrorMessage(e, className);
            }

            LoginUtils.logoutUser(this);
            this.handleHoldingBypass();
            this.navigateHome();
            Intent loginIntent = new Intent();
            loginIntent.putExtra("LOGIN_WINDOW_FULL_SIZE", true);
            LaunchIntentManager.launchLoginOnce(this, loginIntent);
        }
    }

    /**
     * cartBadgeMenu must already be bound, as onCreate does.
     */
    public final void setCartBadgeVisible(boolean visible) {
        if (visible) {
            this.cartBadgeMenu.setVisibility(View.VISIBLE);
        } else {
            this.cartBadgeMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a click as an analytics event named eventName, with the tracking category and label.
     */
    public final void trackClickEvent(String eventName, String category, String label) {
        StoreUtils.logAnalyticsEvent(this, StoreUtils.createTrackingBundle("category", category, "label", label), eventName);
    }

    /**
     * True when value parses as an int: "3" and "-1" pass, while "3.5", "" and null fail. setTitle
     * calls it before parsing the count.
     */
    protected static boolean isCount(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Cancels and drops the timer. With no timer it does nothing, so calling it repeatedly has no
     * further effect.
     */
    public final void stopSessionTimer() {
        if (this.sessionTimer != null) {
            this.sessionTimer.cancel();
            this.sessionTimer = null;
        }
    }

    /**
     * The signed-in session is checked again a minute from now, as when the app comes to the
     * foreground.
     */
    public final void restartSessionTimer() {
        stopSessionTimer();
        // A single 60000 ms tick with an empty onTick, so only onFinish does any work, one minute
        // after start.
        this.sessionTimer = new CountDownTimer(60000L, 60000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Runs a new SessionTimeoutChecker's foreground check for this activity.
                new SessionTimeoutChecker(ShopBaseActivity.this).onForeground();
            }
        }.start();
    }

    /**
     * Tells the user that the signed-in session is about to expire; OK starts the next check.
     */
    public static void showSessionExpiryAlert(ShopBaseActivity activity) {
        // Nothing is shown once the activity is finishing or destroyed, so no next check gets
        // scheduled from here either.
        if (activity.isActivityAlive()) {
            CustomDialog.showAlert(activity, "", activity.getString(R.string.shop_session_expiry_message),
                    activity.getString(R.string.button_ok), (dialog, which) -> {
                        dialog.dismiss();
                        activity.restartSessionTimer();
                    }, null, null);
        }
    }

    /**
     * While the activity is alive, closes any loading dialog and then shows the session manager's
     * dialog; loadShopPage and openUrlInApp call this before deciding what to load.
     */
    public final void refreshSessionState()
    {
        if(this.isActivityAlive()) {
            this.dismissLoading();
            this.sessionManager.showDialog(this);
        }
    }

    /**
     * Reads the search-widget switches from config and preferences; the config lookup runs again
     * on every call.
     */
    public final void initSearchWidget()
    {
        this.belritraEnabled = app.config2.ShopUtils.lookupString("Shop", "isBelritraEnabled");
        this.nativePdpEnabled = PreferenceStore.getBoolean(this, "IS_NATIVE_PDP_ENABLED", false);
        if(PreferenceStore.getBoolean(this, "IS_BELRITRA_TOOLTIP_MESSAGE_VIEWED", false) && this.analyticsTooltip != null) {
            this.analyticsTooltip.l();
        }

        // Only "false", ignoring case, hides the barcode icon; a missing config value does not.
        if("false".equalsIgnoreCase(this.belritraEnabled) && this.barcodeSearchIcon != null) {
            this.barcodeSearchIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the layout has no search-widget container.
     */
    public final void setSearchWidgetVisible(boolean visible)
    {
        if (this.searchWidgetContainer == null) {
            return;
        }
        if (visible) {
            this.searchWidgetContainer.setVisibility(View.VISIBLE);
        } else {
            this.searchWidgetContainer.setVisibility(View.GONE);
        }
    }

    /**
     * headerLayout must have been bound in onCreate; there is no null check.
     */
    public final void showHeader()
    {
        this.headerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike hideHomeIconIfPresent, this needs homeIcon to be non-null.
     */
    public final void hideHomeIcon()
    {
        this.homeIcon.setVisibility(View.GONE);
    }

    /**
     * Shows the stored badge count on the toolbar badge when it exists, and on the basket badge.
     * An empty stored count changes nothing, and any exception is swallowed.
     */
    @Override
    public final void restoreBasketBadge()
    {
        String shopBadgeNumberCount = PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT");

        try {
            if(!TextUtils.isEmpty(shopBadgeNumberCount)) {
                CountBadgeMenu count = this.cartBadgeMenu;
                if(count != null) {
                    count.setCount(ShopUtils.parseIntSafe(shopBadgeNumberCount));
                }

                this.updateBasketBadge(ShopUtils.parseIntSafe(shopBadgeNumberCount));
            }
        } catch(Exception ex) {
            String defaultText = AppHelper.defaultText;
        }

    }

    /**
     * Shows errorMsg with a single OK button whose AlertDialogClickListener is made with code 0
     * and the retry flag.
     */
    public final void showAlertDialog(String errorMsg, boolean retry)
    {
        CustomDialog.showAlert(this, "", errorMsg, this.getString(R.string.alert_ok), new AlertDialogClickListener(this,0,retry), null, null);
    }
}
