/*
 * Issues the shop's network calls as static methods: basket add, update, remove and count,
 * favourites add, update, delete and list, order history, buy-again, gamification, product search
 * and event posts. Each is built with ServiceRequestBuilder and run through NetworkManager2 with a
 * response handler. Before sending, most of them ask needsSessionRefresh whether the logged-in
 * cookie has lapsed. If it has, they pass their event group to handleRequestError, which queues it
 * in pendingOperations and starts a user or guest identity request. The session-checked calls
 * first save their arguments in static fields, so retryPendingRequests can replay every queued
 * group from them, while resetAndNotifyError ends a failed cycle by reporting to the stored
 * callbacks and clearing the queue. All of this state is static and shared by every caller, and
 * only the abandoned-basket preference write is synchronized.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.ResourceBusyException;
import android.os.ParcelFormatException;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;
import app.context.CookieHelper;
import callback.BasketCallback;
import app.callbacks.BrowserSwitchRequest;
import com.adobe.marketing.mobile.t_2;
import com.adobe.marketing.mobile.u_2;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.home.activity.GamificationLandingActivity;
import com.nornenix.flagship.android.app.ui.home.activity.GamificationScreenTracker;
import com.nornenix.flagship.android.app.ui.shop.activity.RebuyOrchCallback;
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFragmentCallback;
import com.nornenix.flagship.android.app.ui.shop.model.BasketRequest;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.BasketUpdateRequest;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteRequest;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteShareRequest;
import com.nornenix.flagship.android.app.ui.shop.model.GetFailResponse;
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityRequest;
import com.nornenix.flagship.android.app.ui.shop.model.LoginIdentityRequest;
import com.nornenix.flagship.android.app.ui.shop.model.ShopRequestPaging;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchAdParams;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchIndices;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchRequestBase;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchRequestProducts;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarEvent;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarEventData;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarEventRequest;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarExperience;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitor;
import com.nornenix.flagship.android.app.utils.GamificationUtils;
import com.nornenix.flagship.android.shop.ui.shop.R;
import com.solretix.util.fc_2;
import com.gigya.android.sdk.Gigya;
import com.google.common.reflect.x_2;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;

import app.config2.ShopUtils;
import cz.msebera.android.httpclient.client.HttpResponseException;
import app.dispatch2.CallbackHandler;
import app.features.GarteRenLookup;
import jwt.JwtResponseHandler;
import app.login3.LoginUtils;
import app.dispatch.TaggedDispatcher;
import app.offers.dispatch.DispatchHolder;
import perf.PerfTracker;
import prefs.livedata.BasketClickPreferences;
import requests.ServiceRequestBuilder;
import app.callback3.ResponseCallback;
import app.session3.SessionCookieHelper;
import app.tracking.TrackingCookies;
import app.navigation2.AppUtils;
import app.common2.AppHelper;

import java.net.URLDecoder;
import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so the class is used only through its name and all callers share one
 * copy of the saved request fields below.
 */
public abstract class ShopServiceManager extends SessionCookieHelper {
    /**
     * Event-group names such as "AddToBasket" or "BasketPage" that wait on an identity refresh.
     * handleRequestError adds to it, retryPendingRequests removes each group it replays, and
     * resetAndNotifyError clears it. The list is raw-typed, but only strings are added in this
     * class.
     */
    public static ArrayList pendingOperations = new ArrayList<>();
    /**
     * True while an identity request started by handleRequestError is outstanding, so later
     * session failures only queue their group. resetAndNotifyError and the catch in
     * requestLoginIdentity set it back to false.
     */
    public static boolean inProgress = false;
    /**
     * Saved flags from the last basket call, which retryPendingRequests passes back on replay.
     * loggedIn is refreshed by most calls. basketCheckoutPending steers requestLoginIdentity to
     * the start-up URL for a BasketCheckout.
     */
    public static boolean updateBasketFlag, basketNotifyFlag, loggedIn, basketCheckoutPending;
    /** Set once the app's startup basket fetch has been triggered (AtoZBrandActivity's focus runnable). */
    public static boolean startupTriggered;
    /**
     * loginRetryCount and refreshRetryCount give a logged-in user two identity refreshes, and
     * guestIdentityRetryCount gives a guest one. searchRetryCount caps retrySearch,
     * sessionRetryCount is loaded from config, and the two orderHistory values hold the last
     * order-history query for replay.
     */
    public static int retryCount, guestIdentityRetryCount, loginRetryCount, refreshRetryCount, orderHistoryPageSize, orderHistoryPage, sessionRetryCount, searchRetryCount;
    /**
     * Identifiers from the last call of each kind, read back by retryPendingRequests so a replay
     * targets the same item or group.
     */
    public static String basketEventGroup, basketItemId, favouriteItemId, favouriteItemIdToDelete;
    /**
     * These start as empty strings. searchUserToken is sent as the x-search-usertoken header and
     * as retailer-visitor-id. The three error-message fields are what resetAndNotifyError hands to
     * the order and shop callbacks.
     */
    public static String searchUserToken = "", orderId = "", orderHistoryErrorMessage = "", orderDetailErrorMessage = "", shopErrorMessage = "";
    /**
     * Last add-to-basket, basket-update and favourite bodies. Replays send these same objects,
     * including the notification flag the basket calls set on them.
     */
    public static BasketRequest basketRequest;
    public static BasketUpdateRequest basketUpdateRequest;
    public static FavouriteRequest favouriteRequest;
    /**
     * Callbacks from the last calls. resetAndNotifyError reports failure to each one whose group
     * is queued, and nulls favouriteCallback and nativeFavouriteCallback after reporting.
     */
    public static BasketCallback basketErrorCallback, basketCheckoutCallback, wishlistCallback,
            favouriteCallback, nativeFavouriteCallback;
    /**
     * Receivers for order history, order detail and buy-again. On failure the order receivers get
     * the stored message strings, and buy-again gets error 1234.
     */
    public static DispatchHolder orderHistoryCallback;
    public static TaggedDispatcher orderDetailCallback;
    public static RebuyOrchCallback buyAgainCallback;

    /**
     * Share request and fragment callback kept so a queued "ShareNativeFavourite" can be replayed.
     * While shopFragmentCallback is set, it also receives shopErrorMessage from every
     * resetAndNotifyError call.
     */
    public static FavouriteShareRequest sharedFavourite;
    public static ShopFragmentCallback shopFragmentCallback;
    /**
     * resetAndNotifyError tells this callback of failure only while "BasketPage" is queued.
     */
    public static u_2 pendingCallback;
    /**
     * Arguments of the last fetchGamificationOpportunity call, kept for replay.
     * gamificationErrorMessage is the JSON body that resetAndNotifyError parses to choose the
     * error it shows.
     */
    public static String gamificationFingerprint, gamificationAuthToken, gamificationCardId, gamificationErrorMessage, gamificationBypass;
    /**
     * Gives resetAndNotifyError the landing activity whose views it changes on a gamification
     * failure.
     */
    public static GamificationScreenTracker gamificationListener;

    /**
     * Caller kind from the last fetchBasketCount. saveAbandonedBasketTimestamp writes only when
     * this is null or DEFAULT.
     */
    public static LiteWightCallFromEnum liteWightCallFrom;

    /**
     * Each fetchBasketCount replaces this with a new timer.
     */
    public static Timer analyticsTimer;

    /**
     * Fetches the native favourites list with a GET and hands the reply to
     * GetNativeFavouriteCallback. The callback is stored first, so a queued "GetNativeFavourite"
     * can be replayed with it and resetAndNotifyError can report to it.
     */
    public static void fetchNativeFavourites(Context context, BasketCallback callback) {
        try {
            loggedIn = LoginUtils.isSessionValid();
            nativeFavouriteCallback = callback;
            // The orchestrator path is a format string with one placeholder, filled with the
            // site_id resource.
            String serviceURL = String.format(buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"),
                    ShopUtils.lookupString("Favourite", "FavouriteItem_Orchestrastor_GetApi")),
                    context.getResources().getString(R.string.site_id));
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            // An expired session defers the fetch and queues the group with no direct callback.
            // The stored nativeFavouriteCallback is what a replay or a failed cycle reaches.
            if (needsSessionRefresh(context)) {
                handleRequestError(null, LoginUtils.isSessionValid(), context, null, "GetNativeFavourite");
                return;
            }
            ServiceRequestBuilder builder;
            // Both branches build the same GET; the "true" flag only adds the HoldingBypass header
            // with its adaptive value. A null flag throws here and ends in the catch.
            if (isHoldingBypass.equalsIgnoreCase("true")) {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.GET;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                builder.body = "";
            } else {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.GET;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.body = "";
            }
            ServiceRequest request = builder.build();
            // The tracker is started on the request URL just before execute and handed to the
            // response handler.
            PerfTracker contextLogging = new PerfTracker();
            contextLogging.setUrl(serviceURL);
            contextLogging.start();
            NetworkManager2.execute(context, request, new GetNativeFavouriteCallback(callback, context, contextLogging));
        } catch (Exception exception) {
            // Any exception while building or sending, including missing config values, ends as
            // error 1234 "Service Unavailable" on the stored callback.
            nativeFavouriteCallback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * Asks for the gamification opportunity of one card with a GET that has the card id in its
     * path. The caller's bypass value, auth token and fingerprint go out as headers, and
     * GamificationCallback gets the reply.
     */
    public static void fetchGamificationOpportunity(Context context, String cardId, String authToken, String holdingBypass,
            String fingerprint, GamificationScreenTracker listener, BasketCallback callback) {
        // All arguments are stored before the session check, so a queued "GetGamification" is
        // replayed with the same card, token and fingerprint, and resetAndNotifyError can reach
        // the listener's activity.
        gamificationListener = listener;
        gamificationCardId = cardId;
        gamificationAuthToken = authToken;
        gamificationBypass = holdingBypass;
        gamificationFingerprint = fingerprint;
        try {
            if (needsSessionRefresh(context)) {
                handleRequestError(null, LoginUtils.isSessionValid(), context, callback, "GetGamification");
                return;
            }
            // The opportunity path has one placeholder, the card id.
            String serviceURL = String.format(buildUrl(ShopUtils.lookupString("TelreZa", "opportunity_gamification")), cardId);
            ServiceRequestBuilder builder = new ServiceRequestBuilder(serviceURL);
            builder.verb = HttpVerb.GET;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("HoldingBypass", holdingBypass);
            builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
            // The token and fingerprint are sent exactly as passed. The session check above does
            // not renew them, so a replay reuses the stored values.
            builder.addHeader("x-auth-token", authToken);
            builder.addHeader("X-AUTH-FINGERPRINT", fingerprint);
            builder.addHeader("channel", "Mobile");
            // The client id here comes from the Login config section, not the Shop section that
            // the basket and favourite calls use.
            builder.addHeader("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));
            NetworkManager2.execute(context, builder.build(), new GamificationCallback(context, callback));
        } catch (Exception exception) {
        }
    }

    /**
     * POSTs a guest identity request carrying only the configured storeId. fc_2 receives the
     * context, request, event group, callback and tracker through its fields before execute is
     * called.
     */
    public static void requestGuestIdentity(Context context, BasketCallback callback, String eventGroup, boolean update) {
        try {
            String serviceURL = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
            serviceURL = buildUrl(serviceURL, ShopUtils.lookupString("Shop", "Guest_Identity"));
            GuestIdentityRequest guestIdentityRequest = new GuestIdentityRequest();
            guestIdentityRequest.setStoreId(ShopUtils.lookupString("Shop", "storeId"));
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            ServiceRequestBuilder builder;
            if (isHoldingBypass.equalsIgnoreCase("true")) {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.POST;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("channel", "Mobile");
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                builder.body = guestIdentityRequest.toJson();
            } else {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.POST;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("channel", "Mobile");
                builder.body = guestIdentityRequest.toJson();
            }
            ServiceRequest request = builder.build();
            PerfTracker contextLogging = new PerfTracker();
            contextLogging.setUrl(serviceURL);
            contextLogging.start();
            // With update set, AppHelper.migrateCookies runs after the request is built and before
            // it is sent. Both calls from handleRequestError pass true.
            if (update) {
                AppHelper.migrateCookies();
            }
            fc_2 handler = new fc_2();
            handler.a = context;
            handler.c_4 = request;
            handler.b_2 = eventGroup;
            handler.d = callback;
            handler.e = contextLogging;
            NetworkManager2.execute(context, request, handler);
        } catch (Exception exception) {
            // The callback may be null, because fetchFavourites and fetchNativeFavourites queue
            // with none. resetAndNotifyError still reaches the stored callbacks of the queued
            // groups.
            if (callback != null) {
                callback.onError(1234, "Service Unavailable");
            }
            resetAndNotifyError();
        }
    }

    /**
     * Creates the logged-in identity by POSTing loginIdentityRequest to one of two endpoints
     * chosen from the event group and config. a_2 receives the context, request, group, callback,
     * body, update flag and tracker through its fields.
     */
    public static void requestLoginIdentity(Context context, LoginIdentityRequest loginIdentityRequest, BasketCallback callback, String loginIdentity, boolean update) {
        try {
            // A session that LoginUtils still reports valid, but whose WC_USERACTIVITY cookie
            // fails isCookieStillValid, is cleared first, so the identity call starts without it.
            String cookies = AppHelper.getCookieValueFromHistory(context, "WC_USERACTIVITY");
            if (LoginUtils.isSessionValid() && !AppHelper.isCookieStillValid(cookies)) {
                app.common2.AppUtils.clearSession(context, Boolean.TRUE);
            }

            // sessionRetryCount is reloaded from config on each call. A non-numeric value throws
            // and ends in the catch.
            String creationRetryCount = ShopUtils.lookupString("Shop", "session_creation_re_try_count");
            if (creationRetryCount != null) {
                sessionRetryCount = Integer.parseInt(creationRetryCount);
            }
            String serviceURL = "";
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            String enableLiAtStartup = ShopUtils.lookupString("Login", "disableLIOnStartup");
            // With disableLIOnStartup set to "false": a BasketCheckout while basketCheckoutPending
            // goes to disableLIUrl formatted with "app-start-up", and any other BasketCheckout,
            // UpdateItems, DeleteItem, VariantChange or OfferCode goes to Login_Identity. Any
            // other group goes to disableLIUrl. With any other flag value, every group goes to
            // Login_Identity.
            if (loginIdentity.equalsIgnoreCase("BasketCheckout") && basketCheckoutPending && enableLiAtStartup.equalsIgnoreCase("false")) {
                serviceURL = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
                serviceURL = buildUrl(serviceURL, ShopUtils.lookupString("Login", "disableLIUrl"));
                serviceURL = String.format(serviceURL, "app-start-up");
            } else if (loginIdentity.equalsIgnoreCase("BasketCheckout") || loginIdentity.equalsIgnoreCase("UpdateItems") || loginIdentity.equalsIgnoreCase("DeleteItem") || loginIdentity.equalsIgnoreCase("VariantChange") || loginIdentity.equalsIgnoreCase("OfferCode") || !enableLiAtStartup.equalsIgnoreCase("false")) {
                serviceURL = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
                serviceURL = buildUrl(serviceURL, ShopUtils.lookupString("Shop", "Login_Identity"));
            } else {
                serviceURL = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
                serviceURL = buildUrl(serviceURL, ShopUtils.lookupString("Login", "disableLIUrl"));
                serviceURL = String.format(serviceURL, "app-start-up");
            }
            ServiceRequestBuilder builder;
            if (isHoldingBypass.equalsIgnoreCase("true")) {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.POST;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("channel", "Mobile");
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                builder.body = loginIdentityRequest.toJson();
            } else {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.POST;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("channel", "Mobile");
                builder.body = loginIdentityRequest.toJson();
            }
            ServiceRequest request = builder.build();
            PerfTracker contextLogging = new PerfTracker();
            contextLogging.setUrl(serviceURL);
            contextLogging.start();
            // Cookies are migrated between building and sending, as in requestGuestIdentity.
            if (update) {
                AppHelper.migrateCookies();
            }
            com.onetrust.otpublishers.headless.UI.TVUI.datautils.a_2 handler = new com.onetrust.otpublishers.headless.UI.TVUI.datautils.a_2(0);
            handler.c = context;
            handler.d = request;
            handler.a = loginIdentity;
            handler.e = callback;
            handler.f = loginIdentityRequest;
            handler.b_2 = update;
            handler.g = contextLogging;
            NetworkManager2.execute(context, request, handler);
        } catch (Exception e4) {
            // inProgress is cleared so later session failures can start a new refresh.
            // resetAndNotifyError then fails the queued groups and empties the queue.
            inProgress = false;
            if (callback != null) {
                callback.onError(1234, "Service Unavailable");
            }
            resetAndNotifyError();
        }
    }

    /**
     * Passes a non-blank state string to t_2.a together with a new ShopServiceCallback. Null,
     * empty or whitespace-only input does nothing. searchProducts calls this with the search URL
     * while searchUserToken is empty.
     */
    public static void trackAdobeState(Context ctx, String adobeState) {
        if (adobeState != null && !adobeState.trim().isEmpty()) {
            t_2.a(new ShopServiceCallback(ctx, 0), adobeState);
        }
    }

    /**
     * Recovers from session failures. A null throwable means the caller found the session expired
     * before sending; otherwise the HTTP status decides, and only 401 enters the retry ladder.
     * Logged-in users get up to two JWT refreshes through requestUserIdentity before failing.
     * Guests get one requestGuestIdentity call, and none at all when
     * GUEST_IDENTITY_CALL_TRIGGERED_HOMEPAGE is stored.
     */
    public static void handleRequestError(Throwable throwable, boolean loggedInUser, Context context, BasketCallback callback, String eventGroup) {
        // While a refresh runs, later failures only add their group once and return. They share
        // the outcome of the running refresh: a replay through retryPendingRequests or a failure
        // through resetAndNotifyError.
        if (inProgress) {
            if (!TextUtils.isEmpty(eventGroup) && !pendingOperations.contains(eventGroup))
                pendingOperations.add(eventGroup);
            return;
        }
        // The first failure owns the refresh. The queue is reset to just its group, so nothing
        // left from an earlier cycle is replayed or reported.
        inProgress = true;
        if (!TextUtils.isEmpty(eventGroup)) {
            if (pendingOperations == null) {
                pendingOperations = new ArrayList<>();
            }

            if (!pendingOperations.isEmpty()) {
                pendingOperations.clear();
            }

            pendingOperations.add(eventGroup);
        }

        //handle retry logic during user session error
        if (throwable == null) {
            if (loggedInUser) {
                // Logged-in ladder, with both counters starting at 0. The first failure clears
                // sessions, requests a JWT and sets loginRetryCount to 1. The second resets it to
                // 0, refreshes again and sets refreshRetryCount to 1. The third resets
                // refreshRetryCount and fails the cycle.
                if (loginRetryCount == 0) {
                    clearAllSessions();
                    requestUserIdentity(context, eventGroup, callback);
                    loginRetryCount++;
                } else {
                    loginRetryCount = 0;
                    if (refreshRetryCount == 0) {
                        clearAllSessions();
                        requestUserIdentity(context, eventGroup, callback);
                        refreshRetryCount++;
                    } else {
                        refreshRetryCount = 0;
                        if (isBasketPageActive()) {
                            // The direct callback is told only while "BasketPage" is queued.
                            // resetAndNotifyError then tells the stored callbacks of every queued
                            // group.
                            callback.onError(1234, "Service Unavailable");
                        }
                        resetAndNotifyError();
                    }
                }
            } else {
                // Guest ladder: one requestGuestIdentity call, made only when
                // guestIdentityRetryCount is 0 and the homepage preference is unset. A second
                // failure, or a stored preference, resets the counter and fails the cycle.
                String IS_GUEST_USER_CALL_INITIATED = PreferenceStore.getString(context, "GUEST_IDENTITY_CALL_TRIGGERED_HOMEPAGE");
                if (guestIdentityRetryCount == 0 && IS_GUEST_USER_CALL_INITIATED == null) {
                    requestGuestIdentity(context, callback, eventGroup, true);
                    guestIdentityRetryCount++;
                } else {
                    guestIdentityRetryCount = 0;
                    if (isBasketPageActive()) {
                        callback.onError(1234, "Service Unavailable");
                    }
                    resetAndNotifyError();
                }
            }
            // The expired-session case ends here. The code below only handles failures that came
            // back with a throwable.
            return;
        }

        int code;
        try {
            // Failures that are not HttpResponseException fail the cast, are logged, and take code
            // 0, which leads to the immediate-failure branch.
            code = ((HttpResponseException) throwable).getStatusCode();
        } catch (Exception e) {
            String simpleName = ShopServiceManager.class.getSimpleName();
            String logTag = AppHelper.logTag;
            StoreUtils.logError(simpleName, throwable);
            code = 0;
        }
        // A 401 first records a non-fatal with an exception type specific to the event group,
        // giving each group its own type in crash reports. It then runs the same ladder as an
        // expired session.
        if (code == 401) {
            if (eventGroup.equalsIgnoreCase("RemoveFromBasket")) {
                String logTag = AppHelper.logTag;
                String message = androidx.core.graphics.a_2.D("s", " -trackNonFatalForRetryLogicError - ", eventGroup,
                        " - 401 Error code for retry logic");
                AppHelper.recordNonFatal(new IllegalArgumentException(message));
            } else if (eventGroup.equalsIgnoreCase("AddToBasket")) {
                String logTag = AppHelper.logTag;
                String message = androidx.core.graphics.a_2.D("s", " -trackNonFatalForRetryLogicError - ", eventGroup,
                        " - 401 Error code for retry logic");
                AppHelper.recordNonFatal(new IllegalAccessError(message));
            } else if (eventGroup.equalsIgnoreCase("UpdateBasket")) {
                String logTag = AppHelper.logTag;
                String message = androidx.core.graphics.a_2.D("s", " -trackNonFatalForRetryLogicError - ", eventGroup,
                        " - 401 Error code for retry logic");
                AppHelper.recordNonFatal(new IllegalAccessException(message));
            } else if (eventGroup.equalsIgnoreCase("AddToWishlist")) {
                String logTag = AppHelper.logTag;
                String message = androidx.core.graphics.a_2.D("s", " -trackNonFatalForRetryLogicError - ", eventGroup,
                        " - 401 Error code for retry logic");
                AppHelper.recordNonFatal(new IllegalMonitorStateException(message));
            } else if (eventGroup.equalsIgnoreCase("RemoveFromWishlist")) {
                String logTag = AppHelper.logTag;
                String message = androidx.core.graphics.a_2.D("s", " -trackNonFatalForRetryLogicError - ", eventGroup,
                        " - 401 Error code for retry logic");
                AppHelper.recordNonFatal(new IllegalStateException(message));
            } else if (eventGroup.equalsIgnoreCase("UpdateWishlist")) {
                String logTag = AppHelper.logTag;
                String message = androidx.core.graphics.a_2.D("s", " -trackNonFatalForRetryLogicError - ", eventGroup,
                        " - 401 Error code for retry logic");
                AppHelper.recordNonFatal(new ResourceBusyException(message));
            } else if (eventGroup.equalsIgnoreCase("GetOrderHistory")) {
                String logTag = AppHelper.logTag;
                String message = androidx.core.graphics.a_2.D("s", " -trackNonFatalForRetryLogicError - ", eventGroup,
                        " - 401 Error code for retry logic");
                AppHelper.recordNonFatal(new PackageManager.NameNotFoundException(message));
            } else if (eventGroup.equalsIgnoreCase("OrderDetail")) {
                String logTag = AppHelper.logTag;
                String message = androidx.core.graphics.a_2.D("s", " -trackNonFatalForRetryLogicError - ", eventGroup,
                        " - 401 Error code for retry logic");
                AppHelper.recordNonFatal(new ParcelFormatException(message));
            } else if (eventGroup.equalsIgnoreCase("GetBuyAgainList")) {
                // GetBuyAgainList reports through reportBuyAgainError with the
                // "buy_again_list_401" key instead of a recorded exception.
                String msg = "buy_again_list_401";
                AppHelper.reportBuyAgainError("s", "trackNonFatalForRetryLogicError", eventGroup, "401 Error code for retry logic", msg);
            }
            // Same two-step logged-in ladder and one-step guest path as in the expired-session
            // case above.
            if (loggedInUser) {
                if (loginRetryCount == 0) {
                    String logTag = AppHelper.logTag;
                    clearAllSessions();
                    requestUserIdentity(context, eventGroup, callback);
                    loginRetryCount++;
                } else {
                    String logTag = AppHelper.logTag;
                    loginRetryCount = 0;
                    if (refreshRetryCount == 0) {
                        clearAllSessions();
                        requestUserIdentity(context, eventGroup, callback);
                        refreshRetryCount++;
                    } else {
                        refreshRetryCount = 0;
                        if (isBasketPageActive()) {
                            callback.onError(1234, "Service Unavailable");
                        }
                        resetAndNotifyError();
                    }
                }
            } else {
                String IS_GUEST_USER_CALL_INITIATED = PreferenceStore.getString(context, "GUEST_IDENTITY_CALL_TRIGGERED_HOMEPAGE");
                if (guestIdentityRetryCount == 0 && IS_GUEST_USER_CALL_INITIATED == null) {
                    requestGuestIdentity(context, callback, eventGroup, true);
                    guestIdentityRetryCount++;
                } else {
                    guestIdentityRetryCount = 0;
                    if (isBasketPageActive()) {
                        callback.onError(1234, "Service Unavailable");
                    }
                    resetAndNotifyError();
                }
            }
        } else {
            // Any status other than 401, including 0 from a non-HTTP failure, ends the cycle
            // without a retry.
            if (isBasketPageActive()) {
                callback.onError(1234, "Service Unavailable");
            }
            resetAndNotifyError();
        }
    }

    /**
     * This check gates the direct error callbacks in handleRequestError and resetAndNotifyError.
     */
    public static boolean isBasketPageActive() {
        return pendingOperations.contains("BasketPage");
    }

    /**
     * Guests get false. For a logged-in user, the URL-decoded WC_USERACTIVITY cookie is split on
     * commas, and its sixth field is read as an epoch-millisecond expiry. An expiry at or after
     * now gives false. A missing cookie, fewer than six fields, a blank or "null" field, or a past
     * expiry gives true. A decode failure gives false, and a non-numeric field throws out to the
     * caller's catch.
     */
    public static boolean needsSessionRefresh(Context context) {
        if (!LoginUtils.isSessionValid()) return false;
        ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
        String cookies = AppHelper.getCookieValueFromHistory(context, "WC_USERACTIVITY");
        String decodedCookies = "";
        if (!TextUtils.isEmpty(cookies)) {
            try {
                decodedCookies = URLDecoder.decode(cookies, "UTF-8");
            } catch (Exception exception) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(decodedCookies)) {
            String[] cookieParts = decodedCookies.split(",");
            if (cookieParts.length > 5) {
                String expiryTimestamp = cookieParts[5];
                if (!TextUtils.isEmpty(expiryTimestamp)) {
                    String codeStr = "null";
                    if (!expiryTimestamp.equalsIgnoreCase(codeStr)) {
                        // Example: with a cookie of "a,b,c,d,e,1500" and a current time of 2000,
                        // 1500 is before now, so the check falls through to true and the caller
                        // refreshes.
                        long expiryTime = Long.parseLong(expiryTimestamp);
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        if (expiryTime >= currentTime) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Parses basket response JSON with Gson and returns the first message's code. For example, a
     * first messageCode of "998" gives 998. No messages, unparsable JSON or a non-numeric code
     * gives 0, and the exception is logged.
     */
    public static Integer parseBasketMessageCode(String basketResponse) {
        int messageCode = 0;
        try {
            BasketResponse response1 = (BasketResponse) new Gson().fromJson(basketResponse,
                    TypeToken.getParameterized(BasketResponse.class).getType());
            // Gson returns null for empty input. The resulting exception is caught and 0 is
            // returned.
            if ((response1.getMessages() != null) && (!response1.getMessages().isEmpty())) {
                String messageCodeString = response1.getMessages().get(0).getMessageCode();
                return Integer.parseInt(messageCodeString);
            }
        } catch (Exception exception) {
            String logTag = AppHelper.logTag;
            StoreUtils.logException(exception, "s");
        }
        return messageCode;
    }

    /**
     * The first message's code as an int, like parseBasketMessageCode: no messages or a
     * non-numeric code give 0.
     */
    public static int getBasketMessageCode(List<BasketResponse.Message> messages) {
        try {
            if (messages != null && !messages.isEmpty()) {
                return Integer.parseInt(messages.get(0).getMessageCode());
            }
        } catch (NumberFormatException exception) {
            // A null code also throws NumberFormatException from parseInt, so it gives 0 as well.
            // Other exceptions, such as a null entry, reach the caller.
            StoreUtils.logException(exception, "s");
        }
        return 0;
    }

    /**
     * Deletes one favourite with a DELETE whose path is formatted with the site id, ID and
     * favouriteId, in that order. WishlistCallback is given mode 2, where addFavourite passes 0
     * and updateFavourite passes 1.
     */
    public static void deleteFavourite(Context context, String favouriteId, String ID, BasketCallback callback, BasketCallback errorCallback) {
        try {
            // Both ids and the callback are stored before the session check. A replay of
            // "RemoveFromWishlist" reads favouriteItemIdToDelete and favouriteItemId back into the
            // same parameter positions.
            favouriteItemIdToDelete = favouriteId;
            favouriteItemId = ID;
            wishlistCallback = callback;
            loggedIn = LoginUtils.isSessionValid();
            if (needsSessionRefresh(context)) {
                // On an expired session, only errorCallback goes with the queued group. The
                // success callback is reached later through wishlistCallback.
                handleRequestError(null, LoginUtils.isSessionValid(), context, errorCallback, "RemoveFromWishlist");
                return;
            }
            String serviceURL = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
            serviceURL = buildUrl(serviceURL, ShopUtils.lookupString("Favourite", "FavouriteItem_DeleteApi"));
            serviceURL = String.format(serviceURL, context.getResources().getString(R.string.site_id), ID, favouriteId);
            String url = AppHelper.logTag;
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            ServiceRequestBuilder builder;
            if (isHoldingBypass.equalsIgnoreCase("true")) {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.DELETE;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                builder.body = "";
            } else {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.DELETE;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.body = "";
            }
            ServiceRequest request = builder.build();
            PerfTracker contextLogging = new PerfTracker();
            contextLogging.setUrl(serviceURL);
            contextLogging.start();
            NetworkManager2.execute(context, request, new WishlistCallback(callback, context, errorCallback, contextLogging, 2));
        } catch (Exception exception) {
            // The callback is cleared after reporting, so resetAndNotifyError cannot report to it
            // a second time.
            callback.onError(1234, "Service Unavailable");
            wishlistCallback = null;
        }
    }

    /**
     * Removes one order item with a DELETE whose path takes the item id. Unlike the favourite
     * calls, it sends the API key, siteId and channel headers. RemoveFromBasketCallback gets both
     * callbacks and the tracker.
     */
    public static void deleteBasketItem(Context context, String orderItemId, BasketCallback errorCallback, BasketCallback callback) {
        try {
            // errorCallback is stored as basketErrorCallback, and retryPendingRequests passes it
            // back in the same position. The original roles of the two callbacks therefore survive
            // a replay.
            basketErrorCallback = errorCallback;
            basketItemId = orderItemId;
            loggedIn = LoginUtils.isSessionValid();
            if (needsSessionRefresh(context)) {
                handleRequestError(null, LoginUtils.isSessionValid(), context, callback, "RemoveFromBasket");
                return;
            }
            String serviceURL = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
            serviceURL = buildUrl(serviceURL, ShopUtils.lookupString("Shop", "Delete_from_Bag"));
            serviceURL = String.format(serviceURL, orderItemId);
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            ServiceRequestBuilder builder;
            if (isHoldingBypass.equalsIgnoreCase("true")) {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.DELETE;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("Boots-API-Key", ShopUtils.lookupString("Shop", "Authorization"));
                builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
                builder.addHeader("channel", "Mobile");
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            } else {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.DELETE;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("Boots-API-Key", ShopUtils.lookupString("Shop", "Authorization"));
                builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
                builder.addHeader("channel", "Mobile");
            }
            ServiceRequest request = builder.build();
            PerfTracker contextLogging = new PerfTracker();
            contextLogging.setUrl(serviceURL);
            contextLogging.start();
            NetworkManager2.execute(context, request, new RemoveFromBasketCallback(errorCallback, context, callback, contextLogging));
        } catch (Exception exception) {
            errorCallback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * The timestamp is written only for default or unset callers. The write is synchronized on
     * BasketClickPreferences.lock and committed synchronously, with MODE_PRIVATE.
     */
    public static void saveAbandonedBasketTimestamp(int itemCount, Context context1) {
        if (itemCount == 0) {
            String description = PreferenceStore.getString(context1, "SHOP_CART_BADGE_COUNT");
            if (!TextUtils.isEmpty(description) && TextUtils.isDigitsOnly(description)) {
                Integer.parseInt(description);
            }
        }
        // fetchBasketCount sets this field, and its failure path calls here with an itemCount of
        // 0.
        LiteWightCallFromEnum callFrom = liteWightCallFrom;
        if (callFrom == null || callFrom == LiteWightCallFromEnum.DEFAULT) {
            // The stored value is the current epoch-millisecond time, and it replaces any earlier
            // value under the same key.
            long currentTimeMillis = System.currentTimeMillis();
            synchronized (BasketClickPreferences.lock) {
                SharedPreferences.Editor editor = context1.getSharedPreferences("BootsApp-Show-AbandonedBasket-LiveDataPreference",
                        Context.MODE_PRIVATE).edit();
                editor.putLong("Show.Abandoned.Basket.Screen.Broadcast.Receiver", currentTimeMillis);
                editor.commit();
            }
        }
    }

    /**
     * Updates one favourite with a PUT of favouriteRequest to a path formatted with the site id
     * and favouriteId. WishlistCallback is given mode 1. The loggedIn argument is stored as given,
     * not read from LoginUtils, and retryPendingRequests passes that stored value back.
     */
    public static void updateFavourite(Context context, FavouriteRequest favouriteRequest, String favouriteId, BasketCallback callback, boolean loggedIn, BasketCallback errorCallback) {
        try {
            favouriteItemId = favouriteId;
            ShopServiceManager.favouriteRequest = favouriteRequest;
            wishlistCallback = callback;
            ShopServiceManager.loggedIn = loggedIn;
            if (needsSessionRefresh(context)) {
                handleRequestError(null, LoginUtils.isSessionValid(), context, errorCallback, "UpdateWishlist");
                return;
            }
            String url = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
            url = buildUrl(url, ShopUtils.lookupString("Favourite", "FavouriteItem_PutApi"));
            url = String.format(url, context.getResources().getString(R.string.site_id), favouriteId);
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            ServiceRequestBuilder builder;
            if (isHoldingBypass.equalsIgnoreCase("true")) {
                builder = new ServiceRequestBuilder(url);
                builder.verb = HttpVerb.PUT;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                builder.body = favouriteRequest.toJson();
            } else {
                builder = new ServiceRequestBuilder(url);
                builder.verb = HttpVerb.PUT;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.body = favouriteRequest.toJson();
            }
            ServiceRequest request = builder.build();
            PerfTracker contextLogging = new PerfTracker();
            contextLogging.setUrl(url);
            contextLogging.start();
            NetworkManager2.execute(context, request, new WishlistCallback(callback, context, errorCallback, contextLogging, 1));
        } catch (Exception e) {
            // The callback may be null here. wishlistCallback is cleared either way, so a later
            // failed cycle will not call it.
            if (callback != null) {
                callback.onError(1234, "Service Unavailable");
            }
            wishlistCallback = null;
        }
    }

    /**
     * Changes basket lines with a PUT of the update request. UpdateBasketResponseHandler gets the
     * request, flags, event group, both callbacks and the tracker. Every argument is saved in the
     * basket fields first, so a queued "UpdateBasket" can be replayed.
     */
    public static void updateBasket(Context context, BasketUpdateRequest request, BasketCallback callback, boolean UpdateBasketFlag, String eventGroup, boolean notify, BasketCallback errorCallback) {
        try {
            basketUpdateRequest = request;
            // The caller's own request object is changed: notifications are switched on before it
            // is stored and sent.
            request.setUseBasketNotification(Boolean.TRUE);
            updateBasketFlag = UpdateBasketFlag;
            basketEventGroup = eventGroup;
            // basketErrorCallback takes the callback argument. retryPendingRequests passes it back
            // as callback, so the roles stay the same on replay.
            basketErrorCallback = callback;
            basketNotifyFlag = notify;
            loggedIn = LoginUtils.isSessionValid();
            if (needsSessionRefresh(context)) {
                handleRequestError(null, LoginUtils.isSessionValid(), context, errorCallback, "UpdateBasket");
                return;
            }
            String serviceURL = buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"), ShopUtils.lookupString("Shop", "Update_to_Bag"));
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            ServiceRequestBuilder builder;
            if (isHoldingBypass.equalsIgnoreCase("true")) {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.PUT;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("Boots-API-Key", ShopUtils.lookupString("Shop", "Authorization"));
                builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
                builder.addHeader("channel", "Mobile");
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                builder.body = request.toJson();
            } else {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.PUT;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("Boots-API-Key", ShopUtils.lookupString("Shop", "Authorization"));
                builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
                builder.addHeader("channel", "Mobile");
                builder.body = request.toJson();
            }
            ServiceRequest rest = builder.build();
            PerfTracker contextLogging = new PerfTracker();
            contextLogging.setUrl(serviceURL);
            contextLogging.start();
            NetworkManager2.execute(context, rest, new UpdateBasketResponseHandler(request, callback, notify, UpdateBasketFlag, eventGroup, context, errorCallback, contextLogging));
        } catch (Exception exception) {
            callback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * Builds an event for the first order item of a basket request: visitor session and id from
     * the tracking cookies, the configured experience id, a label from the part number, and the
     * quantity as the value. It posts the event only when isTagStarEnabled parses as true,
     * case-insensitively, through Boolean.parseBoolean.
     */
    public static void sendTaggstarBasketEvent(Context context, BasketRequest request, String eventGroupId) {
        // Needs at least one order item with a part number. An empty list or a null part number
        // throws to the caller, because this method has no catch.
        String partNumber = request.getOrderItem().get(0).getPartNumber();
        // The label is the part number up to its first dot, so "12345.6" gives "12345".
        String[] partNumberParts = partNumber.split("\\.");
        TaggstarEventRequest eventRequest = new TaggstarEventRequest();
        TaggstarVisitor visitor = new TaggstarVisitor();
        visitor.setSessionId(TrackingCookies.getSessionId(context));
        visitor.setId(TrackingCookies.getVisitorId(context));
        eventRequest.setVisitor(visitor);
        TaggstarExperience experience = new TaggstarExperience();
        experience.setId(ShopUtils.lookupString("Shop", "Taggstar_Experience_Id"));
        eventRequest.setExperience(experience);
        TaggstarEvent event = new TaggstarEvent();
        TaggstarEventData data = new TaggstarEventData();
        // split returns [""] for an empty string and an empty array only for a string made up
        // entirely of dots. Only that case takes the else branch and uses the whole part number.
        if (partNumberParts.length > 0) {
            data.setLabel(partNumberParts[0]);
        } else {
            data.setLabel(partNumber);
        }
        event.setEventGroupId(eventGroupId);
        data.setValue(String.valueOf(request.getOrderItem().get(0).getQuantity()));
        event.setData(data);
        eventRequest.setEvent(event);
        if (Boolean.parseBoolean(ShopUtils.lookupString("Shop", "isTagStarEnabled"))) {
            postTaggstarEvent(context, eventRequest);
        }
    }

    /**
     * Replays each queued group from the fields its original call saved. Groups are checked in a
     * fixed order, and every one present runs. callback is passed as the error callback of each
     * replay. Order detail and shared favourites first get a JWT for USER_UID, as
     * fetchBuyAgainList does. DeepLinkRetrieveCookies only restarts identity handling when the
     * session still needs it.
     */
    public static void retryPendingRequests(Context context, BasketCallback callback) {
        if (pendingOperations.contains("RemoveFromBasket")) {
            // The group is removed before the call. If the replay fails its session check and
            // queues the group again, that new entry then survives.
            pendingOperations.remove("RemoveFromBasket");
            deleteBasketItem(context, basketItemId, basketErrorCallback, callback);
        }
        if (pendingOperations.contains("AddToBasket")) {
            pendingOperations.remove("AddToBasket");
            // The replay runs as a first attempt, with isAgainRetry and isProductVariant false
            // whatever the original call passed.
            addToBasket(context, basketRequest, basketErrorCallback, basketEventGroup, basketNotifyFlag, callback, false, false);
        }
        if (pendingOperations.contains("UpdateBasket")) {
            pendingOperations.remove("UpdateBasket");
            updateBasket(context, basketUpdateRequest, basketErrorCallback, updateBasketFlag, basketEventGroup, basketNotifyFlag, callback);
        }
        if (pendingOperations.contains("AddToWishlist")) {
            pendingOperations.remove("AddToWishlist");
            addFavourite(context, favouriteRequest, wishlistCallback, callback);
        }
        if (pendingOperations.contains("UpdateWishlist")) {
            pendingOperations.remove("UpdateWishlist");
            updateFavourite(context, favouriteRequest, favouriteItemId, wishlistCallback, loggedIn, callback);
        }
        if (pendingOperations.contains("RemoveFromWishlist")) {
            pendingOperations.remove("RemoveFromWishlist");
            deleteFavourite(context, favouriteItemIdToDelete, favouriteItemId, wishlistCallback, callback);
        }
        if (pendingOperations.contains("BasketCheckout")) {
            pendingOperations.remove("BasketCheckout");
            // The basket count is replayed with the caller kind stored by the last
            // fetchBasketCount.
            fetchBasketCount(context, basketCheckoutCallback, callback, liteWightCallFrom);
        }
        if (pendingOperations.contains("GetFavourite")) {
            pendingOperations.remove("GetFavourite");
            fetchFavourites(context, favouriteCallback);
        }
        if (pendingOperations.contains("GetOrderHistory")) {
            pendingOperations.remove("GetOrderHistory");
            fetchOrderHistory(context, orderHistoryPage, orderHistoryPageSize, orderHistoryCallback, callback);
        }
        if (pendingOperations.contains("OrderDetail")) {
            pendingOperations.remove("OrderDetail");
            String orderId1 = orderId;
            orderDetailCallback = orderDetailCallback;
            orderId = orderId1;
            // Order detail is reloaded through getJwtWithUid with a JwtResponseHandler of kind 4
            // that carries the stored orderId.
            JwtResponseHandler jwtResponseHandler = new JwtResponseHandler(context, 4, callback, orderId1);
            context.getString(R.string.site_id_explicit);
            Gigya gigya = LoginUtils.gigyaInstance;
            LoginUtils.getJwtWithUid(context, PreferenceStore.getString(context, "USER_UID"), jwtResponseHandler);
        }
        if (pendingOperations.contains("GetNativeFavourite")) {
            pendingOperations.remove("GetNativeFavourite");
            fetchNativeFavourites(context, nativeFavouriteCallback);
        }
        if (pendingOperations.contains("GetBuyAgainList")) {
            pendingOperations.remove("GetBuyAgainList");
            fetchBuyAgainList(context, buyAgainCallback);
        }
        if (pendingOperations.contains("GetGamification")) {
            pendingOperations.remove("GetGamification");
            fetchGamificationOpportunity(context, gamificationCardId, gamificationAuthToken, gamificationBypass, gamificationFingerprint, gamificationListener, callback);
        }
        if (pendingOperations.contains("ShareNativeFavourite")) {
            pendingOperations.remove("ShareNativeFavourite");
            FavouriteShareRequest favouriteShareRequest = sharedFavourite;
            ShopFragmentCallback shopFragmentCallback1 = shopFragmentCallback;
            // A share is replayed the same way, with a BrowserSwitchRequest of kind 9 that carries
            // the stored share request and fragment callback.
            BrowserSwitchRequest browserSwitchRequest = new BrowserSwitchRequest(9, shopFragmentCallback1, favouriteShareRequest, context, null);
            Gigya gigya = LoginUtils.gigyaInstance;
            String userUid = PreferenceStore.getString(context, "USER_UID");
            context.getString(R.string.site_id_explicit);
            LoginUtils.getJwtWithUid(context, userUid, browserSwitchRequest);
        }
        if (pendingOperations.contains("DeepLinkRetrieveCookies")) {
            pendingOperations.remove("DeepLinkRetrieveCookies");
            try {
                loggedIn = LoginUtils.isSessionValid();
                ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
                String cookies = AppHelper.getCookieValueFromHistory(context, "WC_USERACTIVITY");
                // If the session is valid or isCookieNull reports true, and no refresh is needed,
                // nothing more is done. Otherwise a new identity cycle starts under this group.
                // Because this block is last, the return skips nothing.
                if ((LoginUtils.isSessionValid() || AppHelper.isCookieNull(cookies)) && !needsSessionRefresh(context)) {
                    return;
                }
                handleRequestError(null, LoginUtils.isSessionValid(), context, callback, "DeepLinkRetrieveCookies");
            } catch (Exception e5) {
                StoreUtils.logException(e5, "s");
            }
        }
    }

    /**
     * Produces "type&&&text&&&count&&&status", for example "INFO&&&Added&&&3&&&200". Requires at
     * least one message; without basket details the count is 0.
     */
    public static String buildBasketMessage(BasketResponse response, int status) {
        return response.getMessages().get(0).getMessageType() + "&&&"
                + response.getMessages().get(0).getMessageText() + "&&&"
                + (response.getBasketDetails() != null ? response.getBasketDetails().getTotalItemCount() : 0) + "&&&" + status;
    }

    /**
     * Derives a status from basket messages, defaulting to 200. A second message with code "998"
     * gives 998; otherwise an all-digit first code is used. For example, ["100","998"] gives 998,
     * ["100","5"] gives 100, ["ERR"] gives 200, and a null or empty list gives 200.
     */
    public static int getBasketStatusCode(List list) {
        int statusCode = 200;
        if (list != null && !list.isEmpty()) {
            if (list.size() > 1 && list.get(1) != null
                    && !TextUtils.isEmpty(((BasketResponse.Message) list.get(1)).getMessageCode())
                    && ((BasketResponse.Message) list.get(1)).getMessageCode().equalsIgnoreCase("998")) {
                statusCode = Integer.parseInt(((BasketResponse.Message) list.get(1)).getMessageCode());
            } else {
                BasketResponse.Message message = (BasketResponse.Message) list.get(0);
                // A first code that is null or contains any non-digit keeps the default 200.
                if (message != null && message.getMessageCode() != null && message.getMessageCode().matches("\\d+")) {
                    statusCode = Integer.parseInt(message.getMessageCode());
                }
            }
        }
        return statusCode;
    }

    /**
     * Records a tracking event for a retry step of a basket or wishlist group. b3 picks the stage:
     * 1, 2 and 4 have their own trackers for AddToBasket and UpdateBasket, and any other value
     * routes by group to the remove-from-basket and wishlist trackers. Group and stage pairs not
     * listed record nothing.
     */
    public static void handleRetryErrorCode(int b3, String value) {
        if (b3 == 1) {
            if (value.equalsIgnoreCase("AddToBasket")) {
                AppHelper.trackAddToBasketError("s", value, "401 Error code for retry logic");
            } else if (value.equalsIgnoreCase("UpdateBasket")) {
                AppHelper.trackUpdateBasketError("s", value, "401 Error code for retry logic");
            }
        } else if (b3 == 2) {
            if (value.equalsIgnoreCase("AddToBasket")) {
                String logTag = AppHelper.logTag;
            } else if (value.equalsIgnoreCase("UpdateBasket")) {
                AppHelper.trackUpdateBasketRetry("s", value, "401 Error code for retry logic");
            }
        } else if (b3 == 4) {
            if (value.equalsIgnoreCase("AddToBasket")) {
                AppHelper.trackAddToBasketFailure("s", value, "401 Error code for retry logic");
            } else if (value.equalsIgnoreCase("UpdateBasket")) {
                AppHelper.trackUpdateBasketFailure("s", value, "401 Error code for retry logic");
            }
        } else if (value.equalsIgnoreCase("RemoveFromBasket")) {
            AppHelper.trackRemoveFromBasketError("s", value, "401 Error code for retry logic");
        } else if (value.equalsIgnoreCase("AddToBasket")) {
            String logTag = AppHelper.logTag;
        } else if (value.equalsIgnoreCase("UpdateBasket")) {
            String logTag = AppHelper.logTag;
        } else if (value.equalsIgnoreCase("AddToWishlist")) {
            AppHelper.trackAddToWishlistError("s", value, "401 Error code for retry logic");
        } else if (value.equalsIgnoreCase("RemoveFromWishlist")) {
            AppHelper.trackRemoveFromWishlistError("s", value, "401 Error code for retry logic");
        } else if (value.equalsIgnoreCase("UpdateWishlist")) {
            AppHelper.trackUpdateWishlistError("s", value, "401 Error code for retry logic");
        }
    }

    /**
     * Adds items with a POST of the basket request. AddToBasketResponseHandler gets the request,
     * the flags, the event group, both callbacks and the tracker. The gate is stricter than
     * needsSessionRefresh alone: a user who is not logged in, and for whom isCookieNull reports
     * false, is also sent to handleRequestError.
     */
    public static void addToBasket(Context context, BasketRequest request, BasketCallback iSiTetvComplete, String EventGroup, boolean notify, BasketCallback callback, boolean isAgainRetry, boolean isProductVariant) {
        try {
            basketRequest = request;
            // Notifications are switched on in the caller's request object before it is stored for
            // replay.
            request.setUseBasketNotification(Boolean.TRUE);
            basketEventGroup = EventGroup;
            // iSiTetvComplete is stored as basketErrorCallback and is told of build failures,
            // while callback goes to handleRequestError. retryPendingRequests passes them back in
            // these positions.
            basketErrorCallback = iSiTetvComplete;
            basketNotifyFlag = notify;
            loggedIn = LoginUtils.isSessionValid();
            String url = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
            String cookies = AppHelper.getCookieValueFromHistory(context, "WC_USERACTIVITY");
            if (!LoginUtils.isSessionValid() && !AppHelper.isCookieNull(cookies)) {
                handleRequestError(null, LoginUtils.isSessionValid(), context, callback, "AddToBasket");
                return;
            } else if (needsSessionRefresh(context)) {
                handleRequestError(null, LoginUtils.isSessionValid(), context, callback, "AddToBasket");
                return;
            }
            // The base URL read before the session checks is completed with the Add_to_Bag path
            // only once they pass.
            url = buildUrl(url, ShopUtils.lookupString("Shop", "Add_to_Bag"));
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            ServiceRequestBuilder builder;
            if (isHoldingBypass.equalsIgnoreCase("true")) {
                builder = new ServiceRequestBuilder(url);
                builder.verb = HttpVerb.POST;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("Boots-API-Key", ShopUtils.lookupString("Shop", "Authorization"));
                builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
                builder.addHeader("channel", "Mobile");
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                builder.body = request.toJson();
            } else {
                builder = new ServiceRequestBuilder(url);
                builder.verb = HttpVerb.POST;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("Boots-API-Key", ShopUtils.lookupString("Shop", "Authorization"));
                builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
                builder.addHeader("channel", "Mobile");
                builder.body = request.toJson();
            }
            ServiceRequest serviceRequest = builder.build();
            PerfTracker contextLogging = new PerfTracker();
            contextLogging.setUrl(url);
            contextLogging.start();
            NetworkManager2.execute(context, serviceRequest, new AddToBasketResponseHandler(isAgainRetry, request, notify, EventGroup, context, iSiTetvComplete, isProductVariant, callback, contextLogging));
        } catch (Exception exception) {
            iSiTetvComplete.onError(1234, "Service Unavailable");
        }
    }

    /**
     * Adds a favourite with a POST of the request to a path formatted with the site id.
     * WishlistCallback is given mode 0. The request and callback are stored first, so a queued
     * "AddToWishlist" replays the same body.
     */
    public static void addFavourite(Context context, FavouriteRequest request, BasketCallback callback, BasketCallback errorCallback) {
        try {
            favouriteRequest = request;
            wishlistCallback = callback;
            loggedIn = LoginUtils.isSessionValid();
            if (needsSessionRefresh(context)) {
                handleRequestError(null, LoginUtils.isSessionValid(), context, errorCallback, "AddToWishlist");
                return;
            }
            String serviceURL = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
            serviceURL = buildUrl(serviceURL, ShopUtils.lookupString("Favourite", "FavouriteItem_PostApi"));
            serviceURL = String.format(serviceURL, context.getResources().getString(R.string.site_id));
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            ServiceRequestBuilder builder;
            if (isHoldingBypass.equalsIgnoreCase("true")) {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.POST;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                builder.body = request.toJson();
            } else {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.POST;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.body = request.toJson();
            }
            ServiceRequest rest = builder.build();
            PerfTracker contextLogging = new PerfTracker();
            contextLogging.setUrl(serviceURL);
            contextLogging.start();
            NetworkManager2.execute(context, rest, new WishlistCallback(callback, context, errorCallback, contextLogging, 0));
        } catch (Exception exception) {
            callback.onError(1234, "Service Unavailable");
            wishlistCallback = null;
        }
    }

    /**
     * Returns "&userId: <id>&response: <data>", using "Guest" when no USER_ID_FOR_GET_FEEDBACK is
     * stored. For example, id 42 and data "ok" give "&userId: 42&response: ok". A null data
     * appends "null".
     */
    public static StringBuilder buildFeedbackLog(FragmentActivity activity, String data) {
        String id = PreferenceStore.getString(activity, "USER_ID_FOR_GET_FEEDBACK");
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("&");
        logBuilder.append("userId: ");
        id = TextUtils.isEmpty(id) ? "Guest" : id;
        logBuilder.append(id);
        logBuilder.append("&");
        logBuilder.append("response: ");
        logBuilder.append(data);
        return logBuilder;
    }

    /**
     * Starts a logged-in identity refresh by asking LoginUtils.getJwtWithUid for a JWT for the
     * stored USER_UID. The event group, context and callback are passed into x_2's constructor as
     * the handler.
     */
    public static void requestUserIdentity(Context context, String eventGroup, BasketCallback callback) {
        x_2 jwtHandler = new x_2(5, eventGroup, context, callback);
        Gigya gigya = LoginUtils.gigyaInstance;
        String userUid = PreferenceStore.getString(context, "USER_UID");
        context.getString(R.string.site_id_explicit);
        LoginUtils.getJwtWithUid(context, userUid, jwtHandler);
    }

    /**
     * Ends a refresh cycle in failure. It clears inProgress, reports to each stored callback whose
     * group is queued, and then empties the queue. Every check reads pendingOperations, so the
     * clear has to come last; clearing first would silence every callback.
     */
    public static void resetAndNotifyError() {
        inProgress = false;
        if (pendingCallback != null && isBasketPageActive()) {
            pendingCallback.onError(1234, "Service Unavailable");
        }

        // One stored basket callback serves all three basket groups, and one wishlist callback
        // serves all three wishlist groups. Unlike the favourite callbacks below, these stay set
        // after reporting.
        if (basketErrorCallback != null && (pendingOperations.contains("AddToBasket") || pendingOperations.contains("UpdateBasket") || pendingOperations.contains("RemoveFromBasket"))) {
            basketErrorCallback.onError(1234, "Service Unavailable");
        }

        if (wishlistCallback != null && (pendingOperations.contains("AddToWishlist") || pendingOperations.contains("UpdateWishlist") || pendingOperations.contains("RemoveFromWishlist"))) {
            wishlistCallback.onError(1234, "Service Unavailable");
        }

        // Both favourite callbacks are nulled after reporting, so a later cycle reaches them only
        // after a new fetch stores them again.
        if (favouriteCallback != null && pendingOperations.contains("GetFavourite")) {
            favouriteCallback.onError(1234, "Service Unavailable");
            favouriteCallback = null;
        }

        if (nativeFavouriteCallback != null && pendingOperations.contains("GetNativeFavourite")) {
            nativeFavouriteCallback.onError(1234, "Service Unavailable");
            nativeFavouriteCallback = null;
        }

        // A gamification failure changes the landing activity directly: it sets the error flag,
        // dismisses the dialog, hides the play button and extra content, and tracks a screen view.
        // gamificationErrorMessage, parsed as GetFailResponse, then chooses the message shown.
        if (gamificationListener != null && pendingOperations.contains("GetGamification")) {
            GamificationScreenTracker tracker = gamificationListener;
            String errorResponse = gamificationErrorMessage;
            GamificationLandingActivity landingActivity = tracker.activity;
            landingActivity.isErrorShown = true;
            landingActivity.gamificationHelper.dismissDialog();
            landingActivity.playNowButton.setVisibility(View.GONE);
            landingActivity.extraGameContent.setVisibility(View.GONE);
            tracker.trackScreenView();
            GamificationLandingActivity activity = landingActivity.self;
            try {
                // Branches on serviceStatus. A 400 with a message shows the link prompt for GM204
                // and the mapped message otherwise. A 401 shows the mapped message and may reload
                // the profile. Any other code with a message acts like 400 and also shows generic
                // text for codes listed in gamification_generic_errors. Anything else shows the
                // generic game text.
                if (errorResponse != null && !TextUtils.isEmpty(errorResponse)) {
                    GetFailResponse response = new Gson().fromJson(errorResponse, GetFailResponse.class);
                    if (response.getServiceStatus().getCode() != null
                            && response.getServiceStatus().getCode().equalsIgnoreCase("400")) {
                        if (response.getServiceStatus().getMessage() != null) {
                            GamificationUtils.pendingLocation = response.getServiceStatus().getMessage();
                            // pendingLocation holds the server message. It serves both as the key
                            // for getErrorMessage and as the error id tracked below.
                            if (GamificationUtils.pendingLocation.equalsIgnoreCase("GM204")) {
                                GamificationUtils.showLinkAndSignUp();
                                AppHelper.trackGamificationProviderError("Link your Advantage Card to play".concat(errorResponse));
                            } else {
                                GamificationUtils.showMessage(GamificationUtils.asText(GamificationUtils.getErrorMessage(GamificationUtils.pendingLocation,
                                        landingActivity)));
                            }
                        }
                    } else if (response.getServiceStatus().getCode() != null
                            && response.getServiceStatus().getCode().equalsIgnoreCase("401")) {
                        // On a 401 the incremented retryCount is compared with apiRetryCount,
                        // parsed from a string. With "2", the first and second 401 refresh the
                        // token and the third stops and hides progress.
                        GamificationUtils.pendingLocation = response.getServiceStatus().getMessage();
                        String errorText = GamificationUtils.asText(GamificationUtils.getErrorMessage(GamificationUtils.pendingLocation, landingActivity));
                        GamificationUtils.errorView.setVisibility(View.VISIBLE);
                        GamificationUtils.errorView.setText(errorText);
                        String refreshMessage = "JWT token refresh:".concat(errorResponse);
                        String logTag = AppHelper.logTag;
                        String nonFatalMessage = "i -getGamificationOpportunity - GetGamification - " + refreshMessage;
                        AppHelper.recordNonFatal(new AccessControlException(nonFatalMessage));
                        // retry with a refreshed token until the configured limit is reached
                        if (++activity.retryCount <= Integer.parseInt(activity.apiRetryCount)) {
                            activity.loadUserProfile();
                        } else {
                            activity.isErrorShown = true;
                            activity.gamificationHelper.dismissDialog();
                        }
                        ((GamificationLandingActivity) GamificationUtils.appContext).gamificationHelper.dismissDialog();
                    } else if (response.getServiceStatus().getCode() != null
                            && response.getServiceStatus().getMessage() != null) {
                        GamificationUtils.pendingLocation = response.getServiceStatus().getMessage();
                        if (GamificationUtils.pendingLocation.equalsIgnoreCase("GM204")) {
                            GamificationUtils.showLinkAndSignUp();
                            AppHelper.trackGamificationProviderError(landingActivity.getString(com.nornenix.flagship.android.R.string.gamification_no_advantage_card_error)
                                    + errorResponse);
                        } else {
                            GamificationUtils.showMessage(GamificationUtils.asText(GamificationUtils.getErrorMessage(GamificationUtils.pendingLocation,
                                    landingActivity)));
                            String currentErrorCode = GamificationUtils.pendingLocation;
                            String[] genericErrors = GamificationUtils.appContext.getResources()
                                    .getStringArray(com.nornenix.flagship.android.R.array.gamification_generic_errors);
                            // Every matching entry sets the same text, so a duplicate in the array
                            // changes nothing.
                            for (String genericError : genericErrors) {
                                if (currentErrorCode.equalsIgnoreCase(genericError)) {
                                    GamificationUtils.errorView.setVisibility(View.VISIBLE);
                                    GamificationUtils.errorView.setText(GamificationUtils.appContext.getText(com.nornenix.flagship.android.R.string.something_went_game_available));
                                }
                            }
                        }
                    } else {
                        GamificationUtils.showMessage(GamificationUtils.asText(landingActivity.getString(com.nornenix.flagship.android.R.string.something_went_game_available)));
                        GamificationUtils.logGamificationError("Common_Error");
                    }
                    // After any parsed response, the error id is tracked twice: as context data
                    // joined with the fixed separator strings, and as an analytics event keyed
                    // through encodeKey.
                    Activity contextActivity = (Activity) GamificationUtils.appContext;
                    String currentErrorCode = GamificationUtils.pendingLocation;
                    AnalyticsTracker.trackContextData(contextActivity, new StringBuilder().append("page.errorId").append("A1B@C~context").toString(),
                            currentErrorCode + "A1B@C~screen.view");
                    Activity trackingActivity = (Activity) GamificationUtils.appContext;
                    String screenViewKey = GamificationUtils.encodeKey("screen.view");
                    StoreUtils.logAnalyticsEvent(trackingActivity,
                            StoreUtils.createSingleBundle(GamificationUtils.encodeKey("page.errorId"),
                                    GamificationUtils.pendingLocation), screenViewKey);
                } else {
                    // A null or empty error body skips parsing and shows the generic game text.
                    GamificationUtils.showMessage(landingActivity.getString(com.nornenix.flagship.android.R.string.something_went_game_available));
                    GamificationUtils.logGamificationError("Common_Error");
                }
            } catch (Exception e) {
                // Any failure while parsing or showing, including a null serviceStatus, falls back
                // to the generic text and a Common_Error log.
                GamificationUtils.showMessage(GamificationUtils.asText(landingActivity.getString(com.nornenix.flagship.android.R.string.something_went_game_available)));
                GamificationUtils.logGamificationError("Common_Error");
            }
        }

        if (buyAgainCallback != null && pendingOperations.contains("GetBuyAgainList")) {
            buyAgainCallback.onError(1234, "Service Unavailable");
        }

        // The order screens get the stored error-message strings instead of error code 1234.
        if (orderHistoryCallback != null && pendingOperations.contains("GetOrderHistory")) {
            orderHistoryCallback.showOrdersWithMessage(orderHistoryErrorMessage);
        }

        if (orderDetailCallback != null && pendingOperations.contains("OrderDetail")) {
            orderDetailCallback.openOrderDetails(orderDetailErrorMessage);
        }

        // While the shop fragment callback is set, it is told on every call, whatever is queued.
        ShopFragmentCallback fragmentCallback = shopFragmentCallback;
        if (fragmentCallback != null) {
            fragmentCallback.onError(1234, shopErrorMessage);
        }

        // The queue is emptied for the next cycle. Apart from the two favourite callbacks, the
        // stored callbacks stay set.
        ArrayList operations = pendingOperations;
        if (operations != null) {
            operations.clear();
        }
    }

    /**
     * POSTs the event JSON to its own configured base URL plus the event path, with no client-id
     * or bypass headers. CheckoutServiceCallback(0) gets the reply, and build failures are only
     * logged.
     */
    public static void postTaggstarEvent(Context context, TaggstarEventRequest taggstarEventRequest) {
        try {
            String serviceURL = ShopUtils.lookupString("Boots", "Service_EndPoint_Taggstar_BaseURL");
            serviceURL = buildUrl(serviceURL, ShopUtils.lookupString("Shop", "Taggstar_Event"));
            ServiceRequestBuilder builder = new ServiceRequestBuilder(serviceURL);
            builder.verb = HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.body = taggstarEventRequest.toJson();
            NetworkManager2.execute(context, builder.build(), new CheckoutServiceCallback(0));
        } catch (Exception exception) {
            String logTag = AppHelper.logTag;
            StoreUtils.logException(exception, "s");
        }
    }

    /**
     * Puts back, once, the cookies that AppHelper.persistSearchCookies saved when the search went
     * out, so a failed search leaves the session cookies as they were before it.
     */
    public static void prepareSearchRetry(Context context) {
        if (PreferenceStore.getBoolean(context, "IS_SEARCH_PERSIST_COOKIE_IN_PROGRESS", Boolean.FALSE)) {
            AppHelper.restoreCookies(context);
            PreferenceStore.putBoolean(context, "IS_SEARCH_PERSIST_COOKIE_IN_PROGRESS", false);
        }
    }

    /**
     * Handles a failed product search. It restores the cookies saved before the search, sends a
     * search error with crash custom keys, and re-runs searchProducts while searchRetryCount is at
     * most maxRetry - 1. With maxRetry 2, the count goes from 0 to 1 and then 1 to 2 on two
     * retries; at 2 the callback gets error 1234 and the count returns to 0. With maxRetry 0, it
     * fails at once.
     */
    public static void retrySearch(FragmentActivity activity, String s, BasketCallback callback, boolean boolean1Value
            , boolean isOutOfStockExclude, boolean issponsored, Map map, String storeID, int i, boolean boolean2Value, String s3, boolean isSortingOccurred,
                                  boolean isFilteredOccurred, String responseMsg, int maxRetry, String url, boolean isvieMorOccurred, String callFrom, int errorCodeForRetry, String text, String key, boolean isProactiveWheelTrigger) {
        prepareSearchRetry(activity);

        String logValue = AppHelper.logTag;
        String productName = "";
        // With neither a category nor a brand, the promotional-text filter is sent under the
        // promotionalText key; otherwise that key is left out.
        if (TextUtils.isEmpty(key) && TextUtils.isEmpty(text)) {
            productName = getSearchFilterValue("PROMOTION", map);
        } else {
            productName = "";
        }

        String errorCodeString = String.valueOf(errorCodeForRetry);
        // text and key are the category and brand filter strings worked out by searchProducts's
        // catch. They fill the category and brand keys.
        CustomKeysAndValues customKeys = buildCustomKeys(activity, errorCodeString, text, key, productName);
        AppHelper.trackSearchError("s", url, responseMsg, customKeys);

        // The count goes up before the search is re-issued.
        if (searchRetryCount <= maxRetry - 1) {
            searchRetryCount++;
            searchProducts(activity, s, callback, boolean1Value, isOutOfStockExclude, issponsored, map, storeID, i, boolean2Value, s3, isSortingOccurred, isFilteredOccurred, isvieMorOccurred, callFrom, isProactiveWheelTrigger);
        } else {
            callback.onError(1234, "Service Unavailable");
            searchRetryCount = 0;
        }
    }

    /**
     * Sends one product search as a POST of ShopSearchRequestBase. ShopSearchCallback gets every
     * argument, the retry limit, an error code for the screen and the tracker. Paging, ad
     * parameters and the query depend on is_sponser, promo_category, the login state and
     * brandSearch. Any exception while building goes to retrySearch with error code 0, which may
     * call this method again.
     */
    public static void searchProducts(FragmentActivity fragmentActivity,String search_string,BasketCallback search_results_callback,boolean is_sponser,boolean isOutOfStockExclude,boolean issponsored,Map map,String storeID,int i,boolean brandSearch,String promo_category,boolean isSortingOccurred,boolean isFilteredOccurred,boolean isvieMorOccurred,String callFrom, boolean isProactiveWheelTrigger){
        String stringIsHoldingBypass = ShopUtils.lookupString("Shop","isHoldingBypass");
        // The retry limit comes from config. With no value it is 0, so retrySearch fails on the
        // first error; a non-numeric value throws before the try.
        String AlgoliaSearchFailedRetryCount = ShopUtils.lookupString("Shop","AlgoliaSearchFailedRetryCount");
        int maxRetry =0;
        if(!(AlgoliaSearchFailedRetryCount==null))
            maxRetry = Integer.parseInt(AlgoliaSearchFailedRetryCount);
        String errorCodeForAPICall = "";

        try{
            String search_url = ShopUtils.lookupString("Boots","Service_EndPoint_Algolia_BaseURL");
            String serviceURL = buildUrl(search_url,ShopUtils.lookupString("Shop","Shop_Search_products_V2"));
            if(TextUtils.isEmpty(searchUserToken))
                trackAdobeState(fragmentActivity,serviceURL);
            List<String> hitsPerPage = new ArrayList<String>();
            int countForSuggestedKeywords = Integer.parseInt(ShopUtils.lookupString("Shop","Shop_Search_Suggested_Keyword_list_count"));
            ShopRequestPaging paging =null;
            // is_sponser asks for page 0 with the matching-products count. Otherwise page i uses
            // the configured page size, so i of 2 with a page size of 24 gives
            // ShopRequestPaging(2, 24).
            if(is_sponser){
                int countForMatchingProducts =Integer.parseInt(ShopUtils.lookupString("Shop","Shop_Search_Matching_Products_list_count"));
                paging = new ShopRequestPaging(0,countForMatchingProducts);
            }
            else{
                int countForPageSize = Integer.parseInt(ShopUtils.lookupString("Shop","Shop_Search_Page_Size"));
                paging = new ShopRequestPaging(i,countForPageSize);
            }
            // A logged-in user's USER_UID becomes the ad user token, and guests send an empty one.
            String userToken = "";
            if(LoginUtils.isSessionValid())
                userToken = PreferenceStore.getStringOrDefault(fragmentActivity,"USER_UID","");
            ShopSearchRequestProducts searchRequestProducts = new  ShopSearchRequestProducts(null,paging,countForSuggestedKeywords,storeID,map);
            ShopSearchIndices searchIndices = new ShopSearchIndices(searchRequestProducts,false);
            ShopSearchRequestBase searchRequestBase = null;
            ShopSearchAdParams shopSearchAdParams;
            // A promo category selects the category-view event; otherwise the search-result event
            // is used. A user token is added when there is one, and the guest category form passes
            // true as its last argument.
            if (!TextUtils.isEmpty(promo_category)) {
                if (!TextUtils.isEmpty(userToken)) {
                    shopSearchAdParams = new ShopSearchAdParams("viewCategoryApiAndroid", "viewCategory", "android", userToken, promo_category);
                }else {
                    shopSearchAdParams = new ShopSearchAdParams("viewCategoryApiAndroid", "viewCategory", "android", promo_category,true);
                }
            } else {
                if (!TextUtils.isEmpty(userToken)) {
                    shopSearchAdParams = new ShopSearchAdParams("viewSearchResultApiAndroid", "viewSearchResult", "android", userToken);
                } else {
                    shopSearchAdParams = new ShopSearchAdParams("viewSearchResultApiAndroid", "viewSearchResult", "android");
                }
            }

            // brand listing requests are sent without a search query
            String query = brandSearch ? "" : search_string;

            // Ads are requested only for a non-sponsored search with advertising consent stored as
            // "true" and adRequired configured as "true". A proactive-wheel trigger with no query
            // and no promo category turns them off. Only the ad request carries
            // shopSearchAdParams.
            boolean isAdRequired = !is_sponser
                    && Boolean.parseBoolean(PreferenceStore.getAppString(CookieHelper.application, "APP_CONSENT_ADVERTISING_SELECTION"))
                    && Boolean.parseBoolean(ShopUtils.lookupString("Shop","adRequired"));

            if (isProactiveWheelTrigger &&
                    TextUtils.isEmpty(query) &&
                    TextUtils.isEmpty(promo_category)) {
                isAdRequired = false;
            }

            if(isAdRequired){
                searchRequestBase = new ShopSearchRequestBase(query,searchIndices,paging,is_sponser,isOutOfStockExclude,issponsored,true,isAdRequired,shopSearchAdParams);
            }

            else{
                searchRequestBase = new ShopSearchRequestBase(query,searchIndices,paging,is_sponser,isOutOfStockExclude,issponsored,true,isAdRequired);
            }

            // The error code is chosen by first match: view-more, filter plus sort, sort, filter,
            // sponsored, then listing. A brand search prefixes callFrom to the SLP code when
            // callFrom contains BRAND, and to the PLP code otherwise, with no prefix when callFrom
            // is empty. For example, callFrom "BRAND_" gives "BRAND_SEARCHMX_SLP_API_ERROR".
            if(isvieMorOccurred){
                errorCodeForAPICall= "SEARCHMX_VIEWMORE_API_ERROR";
            }
            else if(isSortingOccurred & isFilteredOccurred){
                errorCodeForAPICall= "SEARCHMX_FILTER_SORTBY_API_ERROR";
            }
            else if(isSortingOccurred){
                errorCodeForAPICall= "SEARCHMX_SORTBY_API_ERROR";
            }
            else if(isFilteredOccurred){
                errorCodeForAPICall= "SEARCHMX_FILTER_API_ERROR";
            }
            else if(is_sponser){
                errorCodeForAPICall= "SEARCHMX_SSP_API_ERROR";
            }else{
                errorCodeForAPICall= "SEARCHMX_SLP_API_ERROR";
                if(brandSearch){
                    if(callFrom.contains("BRAND")){
                        errorCodeForAPICall = callFrom + "SEARCHMX_SLP_API_ERROR";
                    }else if(callFrom.isEmpty()){
                        errorCodeForAPICall = "SEARCHMX_PLP_API_ERROR";
                    }else{
                        errorCodeForAPICall = callFrom + "SEARCHMX_PLP_API_ERROR";
                    }
                }else if(!callFrom.isEmpty()){
                    errorCodeForAPICall = callFrom + "SEARCHMX_SLP_API_ERROR";
                }
            }
            // Search uses HoldingBypass_Value, not the adaptive bypass value that the basket and
            // favourite calls send.
            String APPNextGen_HoldingBypass_Value = ShopUtils.lookupString("Shop","HoldingBypass_Value");

            // Cookies are saved before the search so that prepareSearchRetry can put them back if
            // it fails. migrateCookies then runs before the request is built.
            AppHelper.persistSearchCookies(fragmentActivity,serviceURL);

            AppHelper.migrateCookies();
            ServiceRequestBuilder builder;
            if (stringIsHoldingBypass.equalsIgnoreCase("true")) {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.POST;
                builder.cachePolicy = CachePolicy.NEVER;
                // The content type goes in as a plain header, and utfEncodingRequired is set,
                // where the other calls use the contentType field.
                builder.addHeader("Content-Type", "application/json");
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("x-search-usertoken", searchUserToken);
                builder.addHeader("HoldingBypass", APPNextGen_HoldingBypass_Value);
                builder.utfEncodingRequired = true;
                builder.body = searchRequestBase.toJson();
            } else {
                builder = new ServiceRequestBuilder(serviceURL);
                builder.verb = HttpVerb.POST;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.addHeader("Content-Type", "application/json");
                builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("x-search-usertoken", searchUserToken);
                builder.utfEncodingRequired = true;
                builder.body = searchRequestBase.toJson();
            }
            ServiceRequest request = builder.build();
            PerfTracker searchProductsLogger = new PerfTracker();
            searchProductsLogger.setUrl(serviceURL);
            searchProductsLogger.start();
            NetworkManager2.execute(fragmentActivity,request,new ShopSearchCallback(fragmentActivity,search_results_callback,brandSearch,callFrom,map,search_string,is_sponser,isOutOfStockExclude,issponsored,storeID,i,promo_category,isSortingOccurred,isFilteredOccurred, maxRetry, errorCodeForAPICall,isvieMorOccurred,isProactiveWheelTrigger,searchProductsLogger));

        }catch (Exception exception){
            String category;
            String brand;
            // For the crash keys, a brand search from a BRAND caller reports the brand filter. Any
            // other search reports the department filter under the category key.
            if(brandSearch && callFrom.contains("BRAND")){
                brand = getSearchFilterValue("BRAND",map);
                category = "";
            } else {
                category = getSearchFilterValue("DEPARTMENT",map);
                brand = "";
            }
            // A null or empty exception message becomes "" before it is passed on as the response
            // message.
            String errorMsg = exception.getLocalizedMessage();
            if(TextUtils.isEmpty(errorMsg))
                errorMsg="";
            retrySearch(fragmentActivity,search_string,search_results_callback,is_sponser,isOutOfStockExclude,issponsored,map,storeID,i,brandSearch,promo_category,isSortingOccurred,isFilteredOccurred,errorMsg, maxRetry, errorCodeForAPICall,isvieMorOccurred,callFrom,0,category,brand,isProactiveWheelTrigger);
        }
    }

    /**
     * Fetches one page of native order history with a GET to the shop domain plus the
     * order-history path. The int named year is stored as orderHistoryPageSize and sent as
     * pageSize, so page 2 with 10 gives "?pageNumber=2&pageSize=10". A BrowserSwitchRequest of
     * kind 10 gets the reply, callback, context, error callback and tracker.
     */
    public static void fetchOrderHistory(Context ctx, int pageNumber, int year, DispatchHolder callback, BasketCallback b_2) {
        try {
            // Stored first, so a queued "GetOrderHistory" replays the same page and receiver.
            orderHistoryPage = pageNumber;
            orderHistoryPageSize = year;
            orderHistoryCallback = callback;
            if (needsSessionRefresh(ctx)) {
                handleRequestError(null, LoginUtils.isSessionValid(), ctx, b_2, "GetOrderHistory");
                return;
            }
            String orderHistoryURL = buildUrl(ShopUtils.lookupString("Shop", "Shop_domain_url"));
            String orderHistoryEndPoint = ShopUtils.lookupString("OrderHistory", "nativeOrderHistory");
            String ordersServiceURL = orderHistoryURL + orderHistoryEndPoint;
            String serviceURL = ordersServiceURL + "?pageNumber=" + orderHistoryPage;
            serviceURL += "&pageSize=" + orderHistoryPageSize;
            // The bypass header is sent on every call here, with the adaptive value, without the
            // isHoldingBypass check the basket calls make.
            String isHoldingBypass = ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value");
            ServiceRequestBuilder builder = new ServiceRequestBuilder(serviceURL);
            builder.verb = HttpVerb.GET;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("siteId", ctx.getResources().getString(R.string.site_id));
            builder.addHeader("HoldingBypass", isHoldingBypass);
            builder.addHeader("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));
            ServiceRequest serviceRequest = builder.build();
            PerfTracker contextLogging = new PerfTracker();
            contextLogging.setUrl(serviceURL);
            contextLogging.start();
            BrowserSwitchRequest sessionRefreshRevised = new BrowserSwitchRequest(10, callback, ctx, b_2, contextLogging);
            NetworkManager2.execute(ctx, serviceRequest, sessionRefreshRevised);
        } catch (Exception exception) {
            callback.showOrdersWithMessage("Service Unavailable");
            AppHelper.reportPdpError("s", "native_pdp_get_reviews", "Exception: ", exception.getMessage());
        }
    }

    /**
     * Reads the basket item count with a GET to the Basket_Count path, and CallbackHandler kind 13
     * gets the context and callback. It starts the "Ntv ItemCount" timer, stores the caller kind,
     * and uses addToBasket's two-part session gate under the "BasketCheckout" group.
     */
    public static void fetchBasketCount(Context context, BasketCallback iSiTetvComplete, BasketCallback callback, LiteWightCallFromEnum liteWightCallFrom1) {
        try {
            // Each call replaces analyticsTimer with a new timer that is marked interactive
            // immediately.
            analyticsTimer = AppUtils.startTimer("Ntv ItemCount");
            AppUtils.markTimerInteractive(analyticsTimer);
            liteWightCallFrom = liteWightCallFrom1;
            basketCheckoutCallback = iSiTetvComplete;
            loggedIn = LoginUtils.isSessionValid();
            String url = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
            String cookies = AppHelper.getCookieValueFromHistory(context, "WC_USERACTIVITY");
            if (!LoginUtils.isSessionValid() && !AppHelper.isCookieNull(cookies)) {
                handleRequestError(null, LoginUtils.isSessionValid(), context, callback, "BasketCheckout");
                return;
            } else if (needsSessionRefresh(context)) {
                handleRequestError(null, LoginUtils.isSessionValid(), context, callback, "BasketCheckout");
                return;
            }
            url = buildUrl(url, ShopUtils.lookupString("Shop", "Basket_Count"));
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.GET;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
            builder.addHeader("channel", "Mobile");
            // isNativeBasket is added only when the native basket feature is on. The bypass header
            // is added only when isHoldingBypass is "true".
            if (GarteRenLookup.isNativeBasketEnabled()) {
                builder.addHeader("isNativeBasket", String.valueOf(true));
            }
            if (isHoldingBypass.equalsIgnoreCase("true")) {
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            }
            NetworkManager2.execute(context, builder.build(), new CallbackHandler(13, context, callback));
        } catch (Exception e) {
            // On failure, the abandoned-basket timestamp is still written for a DEFAULT or unset
            // caller before basketCheckoutCallback receives error 1234.
            saveAbandonedBasketTimestamp(0, context);
            basketCheckoutCallback.onError(1234, "Service Unavailable");
        }
    }

    public static void fetchRetailerPage(Context context, BasketCallback callback, String url, String eventGroup) {
        try {
            String searchURL = url;
            if (!searchURL.startsWith("https:") && !searchURL.startsWith("http:")) {
                searchURL = "https:".concat(searchURL);
            }
            if (!searchURL.contains("customer-id") && LoginUtils.isSessionValid()) {
                String userId = PreferenceStore.getStringOrDefault(context, "USER_UID", "");
                searchURL = searchURL + "&customer-id=" + userId;
            }
            if (!searchURL.contains("retailer-visitor-id")) {
                searchURL = searchURL + "&retailer-visitor-id=" + searchUserToken;
            }
            ServiceRequestBuilder builder = new ServiceRequestBuilder(searchURL);
            builder.verb = HttpVerb.GET;
            builder.cachePolicy = CachePolicy.NEVER;
            NetworkManager2.execute(context, builder.build(), new ResponseCallback(14, callback, eventGroup));
        } catch (Exception exception) {
        }
    }

    /**
     * Returns the toString of the list under "category" for DEPARTMENT, under "brand" for BRAND,
     * and under "promotionalText" for any other name. For example, a brand list of A and B gives
     * "[A, B]". A null map or a missing key gives "", an empty list gives "[]", and values that
     * are not ArrayLists make the cast throw.
     */
    public static String getSearchFilterValue(String name, Map map) {
        if (map == null) {
            return "";
        }
        String res = "";
        String key = "";
        if (name.equalsIgnoreCase("DEPARTMENT")) {
            key = map.containsKey("category") ? ((ArrayList) map.get("category")).toString() : "";
            res = TextUtils.isEmpty(key) ? "" : ((ArrayList) map.get("category")).toString();
        } else if (name.equalsIgnoreCase("BRAND")) {
            key = map.containsKey("brand") ? ((ArrayList) map.get("brand")).toString() : "";
            res = TextUtils.isEmpty(key) ? "" : ((ArrayList) map.get("brand")).toString();
        } else {
            key = map.containsKey("promotionalText") ? ((ArrayList) map.get("promotionalText")).toString() : "";
            res = TextUtils.isEmpty(key) ? "" : ((ArrayList) map.get("promotionalText")).toString();
        }
        return res;
    }

    /**
     * Builds no request here. It asks getJwtWithUid for a JWT for USER_UID and hands it to
     * CallbackHandler kind 14, which carries the buy-again listener and the context.
     */
    public static void fetchBuyAgainList(Context context, RebuyOrchCallback buyAgainSuccessLis) {
        CallbackHandler naNotifyErrorListener = new CallbackHandler(14, buyAgainSuccessLis, context);
        context.getString(R.string.site_id_explicit);
        Gigya gigya = LoginUtils.gigyaInstance;
        LoginUtils.getJwtWithUid(context, PreferenceStore.getString(context, "USER_UID"), naNotifyErrorListener);
    }

    /**
     * Builds Crashlytics custom keys for a search error. userState is always LoggedIn or Guest,
     * and code is always the passed value. userId, category, brand and promotionalText are added
     * only when non-empty.
     */
    public static CustomKeysAndValues buildCustomKeys(FragmentActivity ctx, String value, String productClickPromoName, String s3, String s4) {
        String id = PreferenceStore.getString(ctx, "USER_ID_FOR_GET_FEEDBACK");
        CustomKeysAndValues.Builder banner = new CustomKeysAndValues.Builder();
        if (!(TextUtils.isEmpty(id))) {
            banner.putString("userId", id);
        }
        if (!(TextUtils.isEmpty(orderId))) {
            banner.putString("orderID", "");
        }
        String lookup = LoginUtils.isSessionValid() ? "LoggedIn" : "Guest";
        banner.putString("userState", lookup);
        banner.putString("code", value);
        if (!(TextUtils.isEmpty(productClickPromoName))) {
            banner.putString("category", productClickPromoName);
        }
        if (!(TextUtils.isEmpty(s3))) {
            banner.putString("brand", s3);
        }
        if (s4 != null && !s4.isEmpty()) {
            banner.putString("promotionalText", s4);
        }
        return banner.build();
    }

    /**
     * Fetches the favourites list with a GET to FavouriteItem_GetApi formatted with the site id,
     * answered by GetFavouriteCallback. An expired session queues "GetFavourite" with no direct
     * callback, so only the stored favouriteCallback hears of a replay or a failure.
     */
    public static void fetchFavourites(Context context, BasketCallback callback) {
        try {
            loggedIn = LoginUtils.isSessionValid();
            favouriteCallback = callback;
            String serviceURL = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
            serviceURL = buildUrl(serviceURL, ShopUtils.lookupString("Favourite", "FavouriteItem_GetApi"));
            serviceURL = String.format(serviceURL, context.getResources().getString(R.string.site_id));
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            if (needsSessionRefresh(context)) {
                handleRequestError(null, LoginUtils.isSessionValid(), context, null, "GetFavourite");
            } else {
                ServiceRequestBuilder builder;
                if (isHoldingBypass.equalsIgnoreCase("true")) {
                    builder = new ServiceRequestBuilder(serviceURL);
                    builder.verb = HttpVerb.GET;
                    builder.cachePolicy = CachePolicy.NEVER;
                    builder.contentType = ContentType.JSON.value();
                    builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                    builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                    builder.body = "";
                } else {
                    builder = new ServiceRequestBuilder(serviceURL);
                    builder.verb = HttpVerb.GET;
                    builder.cachePolicy = CachePolicy.NEVER;
                    builder.contentType = ContentType.JSON.value();
                    builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                    builder.body = "";
                }
                ServiceRequest request = builder.build();

                PerfTracker contextLogging = new PerfTracker();
                contextLogging.setUrl(serviceURL);
                contextLogging.start();

                NetworkManager2.execute(context, request, new GetFavouriteCallback(callback, context, contextLogging));
            }
        } catch (Exception e) {
            // The stored callback is cleared before the direct report, so resetAndNotifyError will
            // not report to it again.
            favouriteCallback = null;
            if (callback != null) {
                callback.onError(1234, "Service Unavailable");
            }
        }
    }

    /**
     * Looks up the products that match a part number: a product search with the part number as
     * the query, on the first page of the matching-products count (as is_sponser asks), without
     * ads, filters or sorting. The search response reaches callback. The search needs an
     * activity; from any other context shopCallback is told that the service is unavailable.
     */
    public static void getMatchingProduct(Context context, String partNumber, BasketCallback callback, BasketCallback shopCallback) {
        if (context instanceof FragmentActivity) {
            searchProducts((FragmentActivity) context, partNumber, callback, true, false, false, new HashMap(), "", 0,
                    false, "", false, false, false, "", false);
        } else {
            shopCallback.onError(1234, "Service Unavailable");
        }
    }
}
