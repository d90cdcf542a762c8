/*
 * Builds and enqueues the basket web requests: inventory check, checkout, recommendations, item
 * update, item delete, variant change, basket sync and offer codes. Each request method first
 * writes its inputs and a pendingAction tag into static fields. It then joins configured URL
 * pieces, adds the shared headers and passes the request to NetworkManager2 with a response
 * callback. When the session checks fail, retryWithLogin hands control to ShopServiceManager, and
 * resumePendingAction rebuilds the last tagged request from the static fields. Because that state
 * is shared, a newer request overwrites the stored inputs of an older one before it can be
 * replayed.
 */
package app.basket4;

import android.content.Context;
import android.text.TextUtils;

import app.callback3.ResponseCallback;
import app.common2.AppHelper;
import app.navigation2.AppUtils;
import app.dispatch.TaggedDispatcher;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;

import com.adobe.marketing.mobile.u_2;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.manager.CheckoutServiceCallback;
import com.nornenix.flagship.android.app.ui.shop.manager.GamificationCallback;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.BasketUpdateRequest;
import com.nornenix.flagship.android.application.nativebasket.model.BasketSyncMxRequest;
import com.nornenix.flagship.android.application.nativebasket.model.BasketVarientItemUpdateRequest;
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.OfferCodeErrorResponse;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketItemDetailsRequest;
import com.nornenix.flagship.android.shop.ui.shop.R;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;

import json.JsonHelper;
import requests.ServiceRequestBuilder;
import lib.android.com.paypal.magnessdk.p_2;
import lib.android.paypal.com.magnessdk.l_2;
import registry.AppRegistry;
import callback.BasketCallback;
import app.holding.GarteRenLookup;
import listener.RecommendedCallback;
import listener.ResultCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Every member shown is static, so the fields form one shared record of the latest request, not
 * per-call state. resumePendingAction reads that record to repeat the request after sign-in.
 */
public abstract class BasketRequests extends AppUtils {

    /**
     * Result listener of the latest checkout, update, delete, variant or offer request. The error
     * paths set it to null after reporting, and resumePendingAction passes the stored value back
     * in.
     */
    public static ResultCallback basketListener;
    public static RecommendedCallback recommendedListener;
    /**
     * Points-currency flag from checkout or deleteItem, replayed by resumePendingAction for both.
     */
    public static boolean usePoints;
    /**
     * Body of the last updateItems call; a replay sends this same object again.
     */
    public static BasketUpdateRequest updateRequest;
    /**
     * Shared by three flows: the basket id for checkInventory, the item id for deleteItem and the
     * basket id in the submitOfferCode URL. Whichever of these ran last decides the value a replay
     * uses.
     */
    public static String basketId;
    public static BasketVarientItemUpdateRequest variantRequest;
    /**
     * Also quoted in the invalid offer code message that is built in both offer catch blocks.
     */
    public static String offerCode;
    /**
     * Holds the tag of the latest request. It is null until some request method sets it, and
     * resumePendingAction calls equalsIgnoreCase on it, so resume must run after a request.
     * "BasketRecommended" has no branch there, so resuming after a recommendation call does
     * nothing.
     */
    public static String pendingAction;
    /**
     * Picks between the DELETE submission and the lookup in applyOfferCode, and also sets the verb
     * in submitOfferCode.
     */
    public static boolean offerDelete;
    /**
     * Kept with optInventory so that a replayed checkout builds the same URL.
     */
    public static boolean nativeCheckout;
    public static boolean optInventory;
    /**
     * Last Context passed in. submitOfferCode and handleOfferCodeError take no Context parameter
     * and read this one, so a request method must have set it first. changeVariant and syncBasket
     * do not update it.
     */
    public static Context context;
    /**
     * Set by applyOfferCode; when true, submitOfferCode appends the points currency suffix.
     */
    public static boolean pointsOffer;
    public static TaggedDispatcher syncCallback;
    public static AppRegistry inventoryCallback;
    /**
     * Passed to retryWithLogin wherever no caller-supplied BasketCallback exists: checkInventory,
     * syncBasket and handleOfferCodeError.
     */
    public static final l_2 defaultCallback = new l_2(13);
    /**
     * Receives error 1224 from the catch block of the offer lookup method.
     */
    public static final p_2 fallbackListener = new p_2(13);

    /**
     * GET for the inventory of one basket. A session failure goes to retryWithLogin and returns
     * without calling inventoryCallback. Only an exception reaches the onFailure call at the end.
     */
    public static void checkInventory(Context context, AppRegistry inventoryCallback, String basketId) {
        try {
            pendingAction = "BasketInventoryCheck";
            BasketRequests.context = context;
            BasketRequests.inventoryCallback = inventoryCallback;
            BasketRequests.basketId = basketId;

            String urlPath = AppUtils.lookupString("Basket", "nativeBasketInventory");
            // The basket id is appended directly with no separator, so the configured path must
            // end where the id begins, e.g. "/inventory/" plus "B1" gives "/inventory/B1".
            urlPath = urlPath + basketId;

            String baseUrl = AppUtils.lookupString("Shop", "Shop_domain_url");
            String requestUrl = baseUrl + urlPath;

            String cookie = AppHelper.defaultText;

            // Replaces the default assigned just above; the cookie is only tested for presence
            // here.
            cookie = AppHelper.getCookieValueFromHistory(context, "WC_USERACTIVITY");
            // Runs before the session checks, so it also happens when the method returns early to
            // retryWithLogin.
            SessionCookieHelper.storeOfferCookies(context, requestUrl);

            boolean isVerified = LoginUtils.isSessionValid();

            // Two cases go to retryWithLogin instead of the network: the session is not valid but
            // a WC_USERACTIVITY cookie is still present, or isBasketExpired reports true. An
            // invalid session with no cookie still sends the request, since isBasketExpired
            // returns false for it.
            if (!isVerified && !AppHelper.isCookieNull(cookie)) {
                retryWithLogin(null, LoginUtils.isSessionValid(), context, defaultCallback, false);
                return;
            }
            if (isBasketExpired(context)) {
                retryWithLogin(null, LoginUtils.isSessionValid(), context, defaultCallback, false);
                return;
            }

            String isHoldingBypass = AppUtils.lookupString("Shop", "isHoldingBypass");
            ServiceRequestBuilder builder = new ServiceRequestBuilder(requestUrl);
            builder.verb = HttpVerb.GET;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
            builder.addHeader("channel", "Mobile");
            builder.addHeader("isNativeBasket", String.valueOf(true));
            // equalsIgnoreCase with a null setting is false, so a missing isHoldingBypass value
            // leaves the header out. Every request method here applies the same rule.
            if ("true".equalsIgnoreCase(isHoldingBypass)) {
                builder.addHeader("HoldingBypass", AppUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            }
            ServiceRequest serviceRequest = builder.build();
            NetworkManager2.enqueueRequest(context, serviceRequest, new BasketInventoryCallback(context, requestUrl));
            return;
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, BasketRequests.class.getSimpleName());
        }
        // Reached only from the catch block; every successful or early-returning path exits before
        // this line.
        BasketRequests.inventoryCallback.onFailure(1234, "Service Unavailable");
    }

    /**
     * The points flag chooses the URL, while products is only passed on to retryWithLogin and
     * BasketCheckoutCallback. It uses the same session checks as checkInventory, and the
     * resultCallback is stored for a replay.
     */
    public static void checkout(Context context, ResultCallback resultCallback, BasketCallback basketCallback, boolean points, boolean products, boolean nativeCheckout, boolean optInventory) {
        try {
            pendingAction = "BasketCheckout";
            basketListener = resultCallback;
            usePoints = points;
            BasketRequests.context = context;
            BasketRequests.nativeCheckout = nativeCheckout;
            BasketRequests.optInventory = optInventory;
            String urlPath;

            // Query parameters are appended with '&', so the configured native checkout path must
            // already contain '?'. With both flags set, the result ends in
            // "&optInventory=true&currencyCode=PTS". Non-native checkout chooses a separate
            // configured URL for points instead.
            if (nativeCheckout) {
                urlPath = AppUtils.lookupString("Basket", "nativeBasketCheckout");
                if (optInventory) {
                    String optInventoryTrue = "&optInventory=true";
                    urlPath = urlPath + optInventoryTrue;
                }
                if (points) {
                    urlPath = urlPath + "&currencyCode=PTS";
                }
            } else if (!points) {
                urlPath = AppUtils.lookupString("Basket", "nativeBasket");
            } else {
                urlPath = AppUtils.lookupString("Basket", "basketPointsURL");
            }
            // The domain and the chosen path are joined with no separator.
            String requestUrl = AppUtils.lookupString("Shop", "Shop_domain_url") + urlPath;
            String cookie = AppHelper.getCookieValueFromHistory(context, "WC_USERACTIVITY");
            SessionCookieHelper.storeOfferCookies(context, requestUrl);
            boolean isVerified = LoginUtils.isSessionValid();
            if (!isVerified && !AppHelper.isCookieNull(cookie)) {
                retryWithLogin(null, LoginUtils.isSessionValid(), context, basketCallback, products);
                return;
            }
            if (isBasketExpired(context)) {
                retryWithLogin(null, LoginUtils.isSessionValid(), context, basketCallback, products);
                return;
            }
            String isHoldingBypass = AppUtils.lookupString("Shop", "isHoldingBypass");
            ServiceRequestBuilder builder = new ServiceRequestBuilder(requestUrl);
            builder.verb = HttpVerb.GET;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
            builder.addHeader("channel", "Mobile");
            builder.addHeader("isNativeBasket", String.valueOf(true));
            if ("true".equalsIgnoreCase(isHoldingBypass)) {
                builder.addHeader("HoldingBypass", AppUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            }
            ServiceRequest serviceRequest = builder.build();
            // Both listeners go to the callback along with products, so the response can reach
            // either of them.
            NetworkManager2.enqueueRequest(context, serviceRequest, new BasketCheckoutCallback(context, requestUrl, products, resultCallback, basketCallback));
        } catch (Exception e) {
            // Only logs; neither listener hears of the failure.
            StoreUtils.logErrorMessage(e, BasketRequests.class.getSimpleName());
        }
    }

    /**
     * POST of the basket item details for recommendations. Its tag is recorded, but
     * resumePendingAction has no matching branch.
     */
    public static void loadRecommendedItems(Context context, BasketItemDetailsRequest basketItemDetailsRequest, RecommendedCallback recommendedCallback, BasketCallback callback) {
        try {
            pendingAction = "BasketRecommended";
            recommendedListener = recommendedCallback;
            BasketRequests.context = context;
            // parseBoolean returns false for a missing preference or any text other than "true",
            // ignoring case.
            boolean advertisingSelection = Boolean.parseBoolean(PreferenceStore.getPreference(context, "APP_CONSENT_ADVERTISING_SELECTION"));
            // The consent flag fills the format placeholder in the configured path, e.g.
            // "...?ads=%s" becomes "...?ads=false".
            String urlPath = String.format(AppUtils.lookupString("Basket", "basketRecommendedURL"), advertisingSelection);
            String baseUrl = AppUtils.lookupString("Shop", "Shop_domain_url");
            String requestUrl = baseUrl + urlPath;
            // Called only when there is no search user token yet. The x-search-usertoken header
            // below reads the token after this call.
            if (TextUtils.isEmpty(ShopServiceManager.searchUserToken)) {
                ShopServiceManager.trackAdobeState(context, requestUrl);
            }
            String cookie = AppHelper.defaultText;
            cookie = AppHelper.getCookieValueFromHistory(context, "WC_USERACTIVITY");
            SessionCookieHelper.storeOfferCookies(context, requestUrl);
            boolean isVerified = LoginUtils.isSessionValid();
            if (!isVerified && !AppHelper.isCookieNull(cookie)) {
                retryWithLogin(null, LoginUtils.isSessionValid(), context, callback, false);
                return;
            }
            if (isBasketExpired(context)) {
                retryWithLogin(null, LoginUtils.isSessionValid(), context, callback, false);
                return;
            }
            String isHoldingBypass = AppUtils.lookupString("Shop", "isHoldingBypass");
            ServiceRequestBuilder builder = new ServiceRequestBuilder(requestUrl);
            builder.verb = HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("x-client-id", AppUtils.lookupString("Shop", "x-client-id"));
            builder.addHeader("Boots-API-Key", AppUtils.lookupString("Shop", "Authorization"));
            builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
            builder.addHeader("isNativeBasket", String.valueOf(true));
            builder.addHeader("channel", "Mobile");
            builder.addHeader("context", "BASKET");
            builder.addHeader("environment", "android");
            builder.addHeader("x-search-usertoken", ShopServiceManager.searchUserToken);
            builder.body = basketItemDetailsRequest.toJson();
            if ("true".equalsIgnoreCase(isHoldingBypass)) {
                builder.addHeader("HoldingBypass", AppUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            }
            // Configured in seconds and converted to milliseconds, e.g. "8" gives 8000. A missing
            // value keeps the builder's own timeout, and text that is not a number throws into the
            // catch.
            String basketRecommendationTimeout = AppUtils.lookupString("Basket", "basketRecommendationAPITimeoutInSeconds");
            if (basketRecommendationTimeout != null) {
                builder.timeout = (int) TimeUnit.SECONDS.toMillis(Integer.parseInt(basketRecommendationTimeout));
            }
            builder.utfEncodingRequired = true;
            ServiceRequest serviceRequest = builder.build();
            // The response goes to GamificationCallback with the BasketCallback.
            // recommendedListener is stored above but not passed here.
            NetworkManager2.enqueueRequest(context, serviceRequest, new GamificationCallback(context, requestUrl, callback));
        } catch (Exception e) {
            // Reports the failure through AppHelper and logs it; no callback is told.
            AppHelper.reportBasketRecommendationError("Exception: ", e.getMessage());
            StoreUtils.logErrorMessage(e, BasketRequests.class.getSimpleName());
        }
    }

    /**
     * The callback is built from context, products and callback and stored in
     * ShopServiceManager.pendingCallback, so handleRequestError receives that same instance. Every
     * call in this class passes a null throwable.
     */
    public static void retryWithLogin(Throwable throwable, boolean isVerified, Context context, BasketCallback callback, boolean products) {
        ShopServiceManager.pendingCallback = new u_2(7, context, products, callback);
        ShopServiceManager.handleRequestError(throwable, isVerified, context, ShopServiceManager.pendingCallback, "BasketPage");
    }


    /**
     * Returns false when there is no valid session or the cookie cannot be decoded. It returns
     * true when the cookie is empty, has fewer than six fields, or has an expiry that is empty,
     * "null" or earlier than now. For example "a,b,c,d,e,5000" is expired, because 5000 ms is long
     * past.
     */
    public static boolean isBasketExpired(Context context) {
        // Starts empty so that an empty raw cookie skips decoding and is caught by the empty check
        // below.
        String cookie = "";
        if (!LoginUtils.isSessionValid()) {
            return false;
        }
        AppUtils.lookupString("Basket", "nativeBasket");
        String rawCookie = AppHelper.getCookieValueFromHistory(context, "WC_USERACTIVITY");
        if (!TextUtils.isEmpty(rawCookie)) {
            try {
                cookie = URLDecoder.decode(rawCookie, "UTF-8");
            } catch (Exception e) {
                return false;
            }
        }
        if (TextUtils.isEmpty(cookie)) {
            return true;
        }
        // The sixth comma-separated value holds the expiry time in milliseconds.
        String[] split = cookie.split(",");
        // A length of 5 or less means index 5 does not exist, so the basket counts as expired.
        if (split.length <= 5) {
            return true;
        }
        String expiry = split[5];
        // The checks run left to right, so "null" never reaches parseLong. Any other non-numeric
        // value throws NumberFormatException to the caller's catch block.
        return TextUtils.isEmpty(expiry) || expiry.equalsIgnoreCase("null") || Long.parseLong(expiry) < Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Sends the update body with no session check. The timer is ended after the try, whether the
     * request was queued or failed.
     */
    public static void updateItems(Context context, ResultCallback resultCallback, BasketUpdateRequest basketUpdateRequest, boolean nativeBasket, boolean products, Timer timer) {
        try {
           BasketRequests.updateRequest = basketUpdateRequest;
            BasketRequests.context = context;
            pendingAction = "UpdateItems";
            basketListener = resultCallback;
            String urlPath = AppUtils.lookupString("Basket", "basketUpdateItemURL");
            String base_url = AppUtils.lookupString("Shop", "Shop_domain_url");
            // With products set, the suffix is added after the configured path, which must already
            // contain '?'.
            String requestUrl = products ? base_url + urlPath + "&currencyCode=PTS" : base_url + urlPath;

            SessionCookieHelper.storeOfferCookies(context, requestUrl);
            ServiceRequestBuilder builder = new ServiceRequestBuilder(requestUrl);
            // resumePendingAction always passes false here, so a replayed update is sent as PUT
            // even if the first call used DELETE.
            builder.verb = nativeBasket ? HttpVerb.DELETE : HttpVerb.PUT;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("x-client-id", AppUtils.lookupString("Shop", "x-client-id"));
            builder.addHeader("Boots-API-Key", AppUtils.lookupString("Shop", "Authorization"));
            builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
            builder.addHeader("channel", "Mobile");
            builder.addHeader("isNativeBasket", String.valueOf(true));
            builder.body = basketUpdateRequest.toJson();

           String isHoldingBypass = AppUtils.lookupString("Shop", "isHoldingBypass");
           if ("true".equalsIgnoreCase(isHoldingBypass)) {
               builder.addHeader("HoldingBypass", AppUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
           }
           ServiceRequest serviceRequest = builder.build();
           // updateItems passes 0, deleteItem 1 and changeVariant 2, so the shared callback gets a
           // distinct value for each operation.
           NetworkManager2.enqueueRequest(context, serviceRequest, new BasketItemsCallback(context, requestUrl, resultCallback, products, 0));

        } catch (Exception e) {
            // The error is reported before the listener is cleared, so the caller hears of it once
            // and a later replay has no listener.
            if (resultCallback != null) {
                resultCallback.onError(1234, "Service Unavailable");
            }
            basketListener = null;
            StoreUtils.logErrorMessage(e, BasketRequests.class.getSimpleName());
        }
        if (timer != null) {
            AppUtils.endTimer(timer);
        }
    }

    /**
     * Stores the item id in the shared basketId field and then builds a DELETE. The two builder
     * branches differ only by the HoldingBypass header.
     */
    public static void deleteItem(Context context, String itemId, ResultCallback resultCallback, boolean usePointsCurrency, Timer timer) {
        try {
            BasketRequests.context = context;
            // This overwrites a basket id stored earlier by checkInventory or applyOfferCode.
            basketId = itemId;
            usePoints = usePointsCurrency;
            pendingAction = "DeleteItem";
            basketListener = resultCallback;
            String urlPath = AppUtils.lookupString("Basket", "basketDeleteItemURL");
            String http = AppUtils.lookupString("Shop", "Shop_domain_url");
            // The points suffix is appended before formatting, and the %s placeholder in the
            // configured path then receives itemId. For example, ".../items/%s?a=1" becomes
            // ".../items/42?a=1&currencyCode=PTS".
            String requestUrl = usePointsCurrency ? http + urlPath + "&currencyCode=PTS" : http + urlPath;
            String formattedUrl = String.format(requestUrl, itemId);
            String isHoldingBypass = AppUtils.lookupString("Shop", "isHoldingBypass");
            SessionCookieHelper.storeOfferCookies(context, formattedUrl);
            ServiceRequestBuilder builder;
            // The explicit null check gives the same result as the equalsIgnoreCase form used in
            // the other methods.
            if (isHoldingBypass != null && isHoldingBypass.equalsIgnoreCase("true")) {
                builder = new ServiceRequestBuilder(formattedUrl);
                builder.verb = HttpVerb.DELETE;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", AppUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("Boots-API-Key", AppUtils.lookupString("Shop", "Authorization"));
                builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
                builder.addHeader("context", "BASKET");
                builder.addHeader("channel", "Mobile");
                builder.addHeader("HoldingBypass", AppUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                builder.addHeader("isNativeBasket", String.valueOf(true));
            } else {
                builder = new ServiceRequestBuilder(formattedUrl);
                builder.verb = HttpVerb.DELETE;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("x-client-id", AppUtils.lookupString("Shop", "x-client-id"));
                builder.addHeader("Boots-API-Key", AppUtils.lookupString("Shop", "Authorization"));
                builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
                builder.addHeader("context", "BASKET");
                builder.addHeader("channel", "Mobile");
                builder.addHeader("isNativeBasket", String.valueOf(true));
            }
            ServiceRequest serviceRequest = builder.build();
            NetworkManager2.enqueueRequest(context, serviceRequest, new BasketItemsCallback(context, formattedUrl, resultCallback, usePointsCurrency, 1));
        } catch (Exception e) {
            if (resultCallback != null) {
                resultCallback.onError(1234, "Service Unavailable");
            }
            basketListener = null;
            StoreUtils.logErrorMessage(e, BasketRequests.class.getSimpleName());
        }
        if (timer != null) {
            AppUtils.endTimer(timer);
        }
    }

    /**
     * PATCH with the variant body and no session check. It does not update the shared context
     * field.
     */
    public static void changeVariant(Context context, ResultCallback resultCallback, BasketVarientItemUpdateRequest basketVarientItemUpdateRequest, boolean products) {
        try {
            pendingAction = "VariantChange";
            variantRequest = basketVarientItemUpdateRequest;
            basketListener = resultCallback;
            String basketUpdateVariantItemURL = AppUtils.lookupString("Basket", "basketUpdateVariantItemURL");
            String http = AppUtils.lookupString("Shop", "Shop_domain_url");
            http += basketUpdateVariantItemURL;
            // The configured variant path must already contain '?' for this suffix to be a query
            // parameter.
            String requestUrl = products ? http + "&currencyCode=PTS" : http;
            SessionCookieHelper.storeOfferCookies(context, requestUrl);
            ServiceRequestBuilder builder = new ServiceRequestBuilder(requestUrl);
            builder.verb = HttpVerb.PATCH;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("x-client-id", AppUtils.lookupString("Shop", "x-client-id"));
            builder.addHeader("Boots-API-Key", AppUtils.lookupString("Shop", "Authorization"));
            builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
            builder.addHeader("channel", "Mobile");
            builder.addHeader("isNativeBasket", String.valueOf(true));
            builder.body = basketVarientItemUpdateRequest.toJson();

            String isHoldingBypass = AppUtils.lookupString("Shop", "isHoldingBypass");
            if ("true".equalsIgnoreCase(isHoldingBypass)) {
                builder.addHeader("HoldingBypass", AppUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            }
            ServiceRequest serviceRequest = builder.build();
            NetworkManager2.enqueueRequest(context, serviceRequest, new BasketItemsCallback(context, requestUrl, resultCallback, products, 2));
        }catch (Exception e) {
                StoreUtils.logErrorMessage(e, BasketRequests.class.getSimpleName());
            }
    }

    /**
     * The expiry check comes first and sends the request to retryWithLogin. The feature and
     * session gate comes next, and only then is the POST built.
     */
    public static void syncBasket(Context context, TaggedDispatcher taggedDispatcher) {
        try {
        pendingAction = "BasketSyncMX";
        syncCallback = taggedDispatcher;
            String path = AppUtils.lookupString("Basket", "BasketSyncMx");
            String syncURL = AppUtils.lookupString("Shop", "Shop_domain_url") + path;

            // Unlike the other session-checked methods, this one does not check for a leftover
            // WC_USERACTIVITY cookie on a signed-out session.
            boolean sessionExpired = isBasketExpired(context);
            if (sessionExpired) {
                retryWithLogin(null, LoginUtils.isSessionValid(), context, defaultCallback, false);
                return;
            }
            // The sync is sent only when sign-in has switched the holding-page features on, the session is valid and
            // there is no shop cookie. Otherwise the dispatcher gets 1234 straight away.
            boolean garteRenFlag = GarteRenLookup.isActive() && LoginUtils.isSessionValid() && !SessionCookieHelper.hasShopCookie();

            if (!garteRenFlag) {
                taggedDispatcher.onError(1234, "Service Unavailable");
                return;
            }

            String isHoldingBypass = AppUtils.lookupString("Shop", "isHoldingBypass");
            SessionCookieHelper.storeOfferCookies(context, syncURL);
            // The body is a fresh request object; this method sets none of its fields before
            // serialising it.
            BasketSyncMxRequest basketSyncMxRequest = new BasketSyncMxRequest();
            ServiceRequestBuilder builder = new ServiceRequestBuilder(syncURL);
            builder.verb = HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("isNativeBasket", String.valueOf(true));
            builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
            builder.addHeader("channel", "Mobile");
            builder.addHeader("storeId", AppUtils.lookupString("Shop", "storeId"));
            builder.addHeader("x-client-id", AppUtils.lookupString("Shop", "x-client-id"));
            builder.body = basketSyncMxRequest.toJson();

            if ("true".equalsIgnoreCase(isHoldingBypass)) {
                builder.addHeader("HoldingBypass", AppUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            }
            String basketSyncMxAPITimeout = AppUtils.lookupString("Basket", "basketSyncMxAPITimeoutInSeconds");
            if (basketSyncMxAPITimeout != null) {
                // Seconds to milliseconds, as in loadRecommendedItems; e.g. "15" gives 15000.
                builder.timeout = (int) TimeUnit.SECONDS.toMillis(Integer.parseInt(basketSyncMxAPITimeout));
            }
            ServiceRequest serviceRequest = builder.build();
            NetworkManager2.enqueueRequest(context, serviceRequest, new ResponseCallback(3, taggedDispatcher, context));
            return;
        } catch (Exception e) {
            // Prints the trace only; the dispatcher gets no callback on an exception.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the tagged request from the static fields. basketCallback and products come from
     * this call, and the timers are passed as null. Each replayed method sets pendingAction again,
     * so a further session failure can be resumed the same way.
     */
    public static void resumePendingAction(Context context, BasketCallback basketCallback, boolean products) {

        if (pendingAction.equalsIgnoreCase("BasketCheckout")) {
            checkout(context, basketListener, basketCallback, usePoints, products, nativeCheckout, optInventory);
        } else if (pendingAction.equalsIgnoreCase("UpdateItems")) {
            updateItems(context, basketListener, updateRequest, false, products, null);
        } else if (pendingAction.equalsIgnoreCase("DeleteItem")) {
            deleteItem(context, basketId, basketListener, usePoints, null);
        } else if (pendingAction.equalsIgnoreCase("VariantChange")) {
            changeVariant(context, basketListener, variantRequest, products);
        } else if (pendingAction.equalsIgnoreCase("OfferCode")) {
            // The products argument replaces the stored pointsOffer, because applyOfferCode writes
            // it again.
            applyOfferCode(context, basketListener, offerDelete, basketId, offerCode, null, products);
        } else if (pendingAction.equalsIgnoreCase("BasketSyncMX")) {
            syncBasket(context, syncCallback);
        } else if (pendingAction.equalsIgnoreCase("BasketInventoryCheck")) {
            checkInventory(context, inventoryCallback, basketId);
        }
    }

    /**
     * Records the offer state and then either submits a removal directly or starts the offer
     * lookup. Both paths read the static fields set here.
     */
    public static void applyOfferCode(Context context, ResultCallback resultCallback, boolean deleteOffer, String basketId, String code, Timer timer, boolean products) {
        try {
            basketListener = resultCallback;
            BasketRequests.context = context;
            BasketRequests.basketId = basketId;
            offerCode = code;
            pendingAction = "OfferCode";
            offerDelete = deleteOffer;
            pointsOffer = products;
            // Despite its name, submitOfferCode is only reached on this path, and its verb then
            // comes out as DELETE.
            if (offerDelete) {
                submitOfferCode(code);
            } else {
                applyUniqodoOffer(context, code);
            }
            AppUtils.endTimer(timer);
        } catch (Exception e) {
            if (resultCallback != null) {
                // Gives status 400 and quotes the stored code, which was set just above before any
                // step that could fail.
                resultCallback.onError(400, "The offer code \"" + offerCode + "\" is invalid, please check and try again. Offer codes will be case sensitive");
            }
            basketListener = null;
            StoreUtils.logErrorMessage(e, BasketRequests.class.getSimpleName());
        }
    }

    /**
     * Reads context, basketId, offerDelete and pointsOffer from the static fields, so they must be
     * set before the call.
     */
    public static void submitOfferCode(String code) {
        try {
            String orderId = AppUtils.lookupString("Basket", "orderId");
            String mediaCode = AppUtils.lookupString("Basket", "mediacode");
            String eString = "";
            try {
                // UTF-8 is a charset every Java platform must support, so eString is not left
                // empty for this reason. URLEncoder turns a space into '+'.
                eString = URLEncoder.encode(code, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                StoreUtils.logErrorMessage(e, BasketRequests.class.getSimpleName());
            }
            // Parts are joined with no separators, e.g. orderId "/orders/", basketId "B1",
            // mediacode "/codes/" and code "SAVE 10" give
            // "/orders/B1/codes/SAVE+10?isNativeBasket=true&optInventory=true".
            String requestUrl = AppUtils.lookupString("Shop", "Shop_domain_url") + orderId + basketId + mediaCode + eString + "?isNativeBasket=true&optInventory=true";
            if (pointsOffer) {
                String pointsUrl = requestUrl + "&currencyCode=PTS";
                requestUrl = pointsUrl;
            }
            SessionCookieHelper.storeOfferCookies(context, requestUrl);
            ServiceRequestBuilder builder = new ServiceRequestBuilder(requestUrl);
            // The verb follows the stored offerDelete field, not a parameter.
            builder.verb = offerDelete ? HttpVerb.DELETE : HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("x-client-id", AppUtils.lookupString("Shop", "x-client-id"));
            builder.addHeader("Boots-API-Key", AppUtils.lookupString("Shop", "Authorization"));
            builder.addHeader("siteId", context.getResources().getString(R.string.site_id));
            builder.addHeader("channel", "Mobile");
            builder.addHeader("context", "BASKET");
            builder.addHeader("isNativeBasket", String.valueOf(true));
            builder.body = "";
            String isHoldingBypass = AppUtils.lookupString("Shop", "isHoldingBypass");
            if ("true".equalsIgnoreCase(isHoldingBypass)) {
                builder.addHeader("HoldingBypass", AppUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            }
            // The request URL and the value 1 go to the callback; the lookup method uses the value
            // 2 instead.
            NetworkManager2.enqueueRequest(context, builder.build(), new CheckoutServiceCallback(requestUrl, 1));
        } catch (Exception e) {
            // Logging happens only when a listener was still set.
            if (basketListener != null) {
                basketListener.onError(400, "The offer code \"" + offerCode + "\" is invalid, please check and try again. Offer codes will be case sensitive");
                basketListener = null;
                StoreUtils.logErrorMessage(e, BasketRequests.class.getSimpleName());
            }
        }
    }

    /**
     * A null parse result gives 1234. Status 401 keeps the listener and goes to retryWithLogin
     * with the shared context. Any other status passes the parsed status and detail to the caller.
     */
    public static void handleOfferCodeError(ResultCallback resultCallback, String json, boolean products) {
        OfferCodeErrorResponse offerCodeErrorResponse = JsonHelper.fromJson(OfferCodeErrorResponse.class, json);
        if (offerCodeErrorResponse != null) {
            basketListener = resultCallback;
            if (offerCodeErrorResponse.getStatus() == 401) {
                // basketListener is left set on this path so that a replayed offer request can
                // still report to it.
                retryWithLogin(null, LoginUtils.isSessionValid(), context, defaultCallback, products);
            } else {
                if (resultCallback != null) {
                    resultCallback.onError(offerCodeErrorResponse.getStatus(), offerCodeErrorResponse.getDetail());
                }
                basketListener = null;
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onError(1234, "Service Unavailable");
            }
            basketListener = null;
        }
    }

    /**
     * Sets the "_uqd_code" cookie before building the lookup request, so the cookie is stored even
     * when the lookup then fails.
     */
    public static void applyUniqodoOffer(Context context, String code) {
        try {
            SessionCookieHelper.setCookie(context, "_uqd_code", code, false, false);
            BasketRequests.context = context;
            String lookupString = AppUtils.lookupString("Basket", "uniqodoApi");
            String lookupString2 = AppUtils.lookupString("Basket", "UniqodoOfferTimeout");
            // The default is 60 seconds, or 60000 ms after conversion. A configured "30" gives
            // 30000, and a non-number throws into the catch.
            int timeout = 60;
            if (lookupString2 != null) {
                timeout = Integer.parseInt(lookupString2);
            }
            // The URL-encoded code fills the placeholder in the configured URL. A null uniqodoApi
            // value makes String.format throw.
            ServiceRequestBuilder builder = new ServiceRequestBuilder(String.format(lookupString, URLEncoder.encode(code, "UTF-8")));
            builder.verb = HttpVerb.GET;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.body = "";
            builder.timeout = (int) TimeUnit.SECONDS.toMillis(timeout);
            ServiceRequest serviceRequest = builder.build();
            NetworkManager2.enqueueRequest(context, serviceRequest, new CheckoutServiceCallback(2));
        } catch (Exception e) {
            // A lookup that cannot be sent (no uniqodoApi configured) fails as a failed lookup
            // does: the fallback submits the code as typed, as CheckoutService.fetchUniqodoOffer's
            // failure does.
            fallbackListener.onError(1224, "");
            e.printStackTrace();
        }
    }
}
