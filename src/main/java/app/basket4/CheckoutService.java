/*
 * Builds and queues the checkout's HTTP calls: offer codes, identity requests, order and address
 * lookups, payment setup, order check and placement, gift-card removal, store search and the
 * synthetixBaseUrl service. It also turns failure bodies into callback errors or crash reports.
 * Each sender reads its endpoint pieces, headers and timeout from ShopUtils.lookupString, fills a
 * ServiceRequestBuilder, and passes the built request to NetworkManager2.enqueueRequest with a
 * handler object that later receives the response. State lives in public static fields, so calls
 * depend on order: applyOfferCode fills the offer fields that sendOfferCodeRequest reads, and
 * checkOrder reads the order held in checkoutResponse. Senders catch their own exceptions, and
 * most then report through the caller's callback.
 */
package app.basket4;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.security.keystore.KeyExpiredException;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.messages.db.AdapterHelper;
import app.context.CookieHelper;
import app.navigation2.AppUtils;
import callback.BasketCallback;
import app.bridge3.AppServiceHandler;
import requests.ServiceRequestBuilder;
import app.config2.ShopUtils;
import app.handlers.ResponseHandler;
import app.common2.AppHelper;
import json.JsonHelper;
import app.login3.LoginUtils;
import app.databinding2.ServiceCallbackImpl;
import net.NetworkResponseListener;
import perf.PerfTracker;
import android.appcompat.base.OfferCodeActivity;
import app.session3.SessionCookieHelper;
import callback.ResponseCallback;
import app.misc2.ToolkitHelper;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.home.activity.TimeoutTimer;
import com.nornenix.flagship.android.app.ui.shop.manager.CheckoutServiceCallback;
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityRequest;
import com.nornenix.flagship.android.app.ui.shop.model.LoginIdentityRequest;
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import com.nornenix.flagship.android.application.nativebasket.model.OrderLevelAppliedPromotionsItem;
import com.nornenix.flagship.android.application.nativebasket.model.address.AddAddressRequest;
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.CheckoutStoreLocatorRequestModel;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AddDeliveryNote;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Contact;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Email;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.LoyaltyCard;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Name;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Phone;
import com.nornenix.flagship.android.application.nativebasket.model.ordercheck.DisplayedAmounts;
import com.nornenix.flagship.android.application.nativebasket.model.ordercheck.OrderCheckRequest;
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.OrderPlaceRequest;
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.PayPalDetails;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request.CustomerBillingDetails;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request.CustomerDeliveryDetails;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request.DiscountAmount;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request.GiftCardDetails;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request.Items;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request.OrderDetails;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request.PaymentSetupRequest;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request.ShippingDetails;
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.OfferCodeErrorResponse;
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryCallback;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.StoreLocatorResultHandler;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutResponseListener;
import com.nornenix.flagship.android.shop.ui.shop.R;
import com.google.gson.Gson;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;

import cz.msebera.android.httpclient.client.HttpResponseException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.DigestException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.DataFormatException;

/**
 * Every member shown is static, so one shared set of callbacks, counters and cached checkout data
 * serves every caller in the process. A second checkout flow started before the first one's
 * response arrives overwrites the stored callbacks and ids that the first flow's later steps read.
 */
public abstract class CheckoutService extends AppUtils {
    /**
     * Set by applyOfferCode, fetchUniqodoOffer and pollKlarnaStatus. sendOfferCodeRequest and
     * retryKlarnaCallback read it instead of taking a context, so one of those setters must run
     * first. If none has run, the resulting exception is caught inside the reading method.
     */
    public static Context appContext;
    /**
     * Stored by fetchStoreLocator before its request is built, so it holds the handler even when
     * building that request fails.
     */
    public static StoreLocatorResultHandler storeLocatorCallback;
    /**
     * Set by placeOrder and placeMultiTenderOrder before they enqueue, so the most recent
     * placement call owns it.
     */
    public static BasketCallback paymentCallback;
    /**
     * Set by applyOfferCode and set to null after an offer-code failure has been reported, so each
     * failure reaches it at most once. loginIdentity and ensureIdentity also report their own
     * failures here when it is non-null, even outside the offer-code flow.
     */
    public static OrderSummaryCallback offerCodeCallback;
    /**
     * Read by placeOrder as the transaction id for the short request body. No method shown here
     * assigns it, so it keeps its empty starting value until something else sets it.
     */
    public static String transactionId = "";
    /**
     * Written by placeOrder with the id it receives. reportPlaceOrderError reads it to decide
     * whether a PayPal failure gets the PayPal reason.
     */
    public static String paymentTransactionId = "";
    public static String orderPaymentTransactionId;
    public static CheckoutResponseListener klarnaCallback;
    /**
     * Together with orderPaymentTransactionId and orderIdForPlacement, these record the arguments
     * of the last placeMultiTenderOrder call, so later code can resend the same placement.
     */
    public static BasketPriceDetails totalAmountDetails;
    public static BasketPriceDetails outstandingAmountDetails;
    public static Integer orderIdForPlacement;
    /**
     * Holds the callback of the latest setupPayment call; it is assigned before the request is
     * built, so it is set even when building fails.
     */
    public static BasketCallback setupCallback;
    /**
     * Starts as an empty response, so readers see null order details rather than a null object
     * until data is merged in. mergeCheckoutResponse fills it from each response passed to
     * placeOrder, placeMultiTenderOrder and handleCardPaymentError. checkOrder,
     * buildOrderCheckJson, placeOrder and reportPlaceOrderError then read its order details.
     */
    public static CheckoutInitialiseResponse checkoutResponse = new CheckoutInitialiseResponse();
    /**
     * Used by pollKlarnaStatus and retryKlarnaCallback to resend the same request. Only
     * retryKlarnaCallback changes the attempt counter, adding one per retry.
     */
    public static String klarnaCallbackUrl = "";
    public static int klarnaCallbackAttempts = 0;
    /**
     * The flow label that setupPayment writes into flowName.
     */
    public static final String paymentSetupFlow = "paymentSetupApi";
    public static final String logTag = CheckoutService.class.getSimpleName();
    /**
     * Set to "OfferCode" by applyOfferCode, to paymentSetupFlow by setupPayment, and to
     * "putOrderAdvantageCardPlaceApi403" by handleCardPaymentError. ensureIdentity passes it to
     * its logged-in response handler and skips counting a guest attempt when it equals
     * "guestFlow".
     */
    public static String flowName;
    /** The part number of the drop-ship item that the order summary is deleting. */
    public static String partNumber;
    public static int retryCounter;
    public static String pendingStatusMessage;
    /**
     * getDeclineMessage returns one of these three texts for the decline codes below. The embedded
     * "\n" splits each into a heading line and a body line.
     */
    public static final String genericErrorMessage = "Unable to process your order\nPlease try again. If that doesn't work, please try using a different bank card or payment method, including Paypal.";
    public static final String cardErrorMessage = "Unable to process your order\nWe are unable to process that card at the moment. Please try a different payment method, including Paypal.";
    public static final String processingErrorMessage = "Unable to process your order\nWe encountered a problem processing that card. Please try using a different bank card or payment method, including Paypal.";
    /**
     * getDeclineMessage matches these codes as substrings of an error's title or type. The
     * bulk-buy code contains the fraud code, so the bulk-buy check must come first.
     */
    public static final String declineErrorCode = "DECLINE-ERROR";
    public static final String declineAuthCode = "DECLINE-AUTHENTICATION";
    public static final String declineDefaultCode = "DECLINE-DEFAULT";
    public static final String declineGatewayCode = "DECLINE-GATEWAYERROR";
    public static final String declineCardCode = "DECLINE-CARD";
    public static final String declineFraudCode = "DECLINE-FRAUD";
    public static final String declineFraudBulkBuyCode = "DECLINE-FRAUDBULKBUY";
    public static final String acceptCode = "ACCEPT";
    /**
     * Both are set by placeOrder from its payerTokenId and deviceDataId arguments, the same values
     * buildOrderPlaceJson puts into the PayPal details.
     */
    public static String deviceData;
    public static String payerId;
    /**
     * Appended unencoded after "?currencyCode=" in sendOfferCodeRequest. Its starting empty string
     * yields a parameter with no value until applyOfferCode sets it.
     */
    public static String currencyCode = "";
    /**
     * applyOfferCode sets these three fields and sendOfferCodeRequest reads them. The path segment
     * sits between the order id and the media code in the offer URL. The flag picks DELETE over
     * POST.
     */
    public static String offerPathSegment;
    public static String offerCode;
    public static boolean removingOfferCode;
    public static int identityAttemptCount = 0;
    /**
     * Overwritten by loginIdentity from the "session_creation_re_try_count" setting whenever that
     * setting is present.
     */
    public static int sessionRetryCount = 0;
    /**
     * Counters that ensureIdentity uses to space out identity requests: one for guests and one for
     * logged-in users.
     */
    public static int guestIdentityAttempts = 0;
    public static int loggedInIdentityAttempts = 0;
    /**
     * handleCardPaymentError allows one identity refresh while this is 0 and then raises it to 1.
     * Later logged-in 403s go straight to the callback because no shown method resets it.
     */
    public static int authRetryCount = 0;
    /**
     * Shared handlers built once: applyOfferCode passes offerCodeListener to fetchUniqodoOffer,
     * and ensureIdentity passes identityCallback to both of its identity requests.
     */
    public static final AppServiceHandler offerCodeListener = new AppServiceHandler(13);
    public static final ToolkitHelper identityCallback = new ToolkitHelper(13);

    /**
     * Saves every argument in the static offer fields before any request is made, because
     * sendOfferCodeRequest takes only the code and reads the path segment, currency and remove
     * flag from those fields. Removal goes straight to the order's offer endpoint. Applying first
     * looks the code up through fetchUniqodoOffer with the shared offerCodeListener, whose
     * response handling lies outside this method.
     */
    public static void applyOfferCode(Context context, OrderSummaryCallback callback, boolean removeOffer, String pathSegment, String code, Timer timer, String curCode) {
        try {
            offerCodeCallback = callback;
            appContext = context;
            offerPathSegment = pathSegment;
            offerCode = code;
            flowName = "OfferCode";
            currencyCode = curCode;
            removingOfferCode = removeOffer;
            if (removeOffer) {
                sendOfferCodeRequest(code);
            } else {
                fetchUniqodoOffer(context, offerCodeListener, code);
            }
            // Runs as soon as the request is queued, so the timer covers building and enqueueing
            // only, not the network round trip. It is skipped when an exception is thrown first.
            endTimer(timer);
        } catch (Exception exp) {
            // Reads the field into a local, reports once, then clears the field so a later failure
            // in the same flow cannot report again. The text always blames the code, even when the
            // failure was local, such as a missing setting.
            OrderSummaryCallback currentCallback = offerCodeCallback;
            if (currentCallback != null) {
                currentCallback.onError(400, "The offer code \"" + offerCode + "\" is invalid, please check and try again. Offer codes will be case sensitive");
            }
            offerCodeCallback = null;
            StoreUtils.logErrorMessage(exp, CheckoutService.class.getSimpleName());
        }
    }

    /**
     * Stores the code in the "_uqd_code" cookie, then GETs the "uniqodoApi" template with the
     * URL-encoded code in place of its format specifier. For example, code "SAVE 10" is inserted
     * as "SAVE+10". The timeout is 60 seconds unless "UniqodoOfferTimeout" is set; a value of "30"
     * gives 30000 ms. A non-numeric timeout or a missing template throws and is reported as error
     * 1224 with an empty message.
     */
    public static void fetchUniqodoOffer(Context context, AppServiceHandler callback, String code) {
        try {
            SessionCookieHelper.setCookie(context, "_uqd_code", code, false, false);
            appContext = context;
            String api = ShopUtils.lookupString("Basket", "uniqodoApi");
            String timeout = ShopUtils.lookupString("Basket", "UniqodoOfferTimeout");
            int offerTimeout = 60;
            if (timeout != null) {
                offerTimeout = Integer.parseInt(timeout);
            }
            String url = String.format(api, URLEncoder.encode(code, "UTF-8"));
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.GET;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.body = "";
            request.timeout = (int) TimeUnit.SECONDS.toMillis(offerTimeout);
            ServiceRequest request1 = request.build();
            // The response goes to the caller's handler through ServiceCallbackImpl; this method
            // does not wait for it.
            NetworkManager2.enqueueRequest(context, request1, new ServiceCallbackImpl(callback, 5));
        } catch (Exception e) {
            callback.onError(1224, "");
            e.printStackTrace();
        }
    }

    /**
     * Builds the URL by plain concatenation: domain + orderId + offerPathSegment + mediacode +
     * encoded code + "?currencyCode=" + currencyCode. The settings must therefore carry their own
     * slashes. For example, orderId "55", segment "/offers/", mediacode "M1", code "A B" and
     * currency "GBP" give domain + "55/offers/M1A+B?currencyCode=GBP". A missing setting is
     * concatenated as the text "null".
     */
    public static void sendOfferCodeRequest(String code) {
        try {
            ServiceRequestBuilder request;
            ServiceRequest request1;
            String orderId = ShopUtils.lookupString("Basket", "orderId");
            String mediaCode = ShopUtils.lookupString("Basket", "mediacode");
            String encodedCode = "";
            // If encoding fails, encodedCode stays empty, so the request is still sent, with no
            // code in the URL.
            try {
                encodedCode = URLEncoder.encode(code, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
            }
            String url = ShopUtils.lookupString("Shop", "Shop_domain_url") + orderId + offerPathSegment + mediaCode + encodedCode + "?currencyCode=" + currencyCode;
            // The offer cookies for this URL are stored before the request is queued.
            SessionCookieHelper.storeOfferCookies(appContext, url);
            request = new ServiceRequestBuilder(url);
            request.verb = removingOfferCode ? HttpVerb.DELETE : HttpVerb.POST;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            request.addHeader("Boots-API-Key", ShopUtils.lookupString("Shop", "Authorization"));
            request.addHeader("siteId", appContext.getResources().getString(R.string.site_id));
            request.addHeader("channel", "Mobile");
            request.addHeader("context", "ORDER");
            request.body = "";
            // The literal is compared against the setting, so a missing "isHoldingBypass" reads as
            // false instead of throwing, and the header is then left off.
            if ("true".equalsIgnoreCase(ShopUtils.lookupString("Shop", "isHoldingBypass")))
                request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request1 = request.build();
            // The URL is passed along with the handler, so the response handling can tell which
            // offer request it belongs to.
            NetworkManager2.enqueueRequest(appContext, request1, new CheckoutServiceCallback(url, 4));
        } catch (Exception exp) {
            // Failures are reported and logged only while offerCodeCallback is set. Without it the
            // exception disappears silently, and offerCodeCallback is left as it was.
            if (offerCodeCallback != null) {
                offerCodeCallback.onError(400, "The offer code \"" + offerCode + "\" is invalid, please check and try again. Offer codes will be case sensitive");
                offerCodeCallback = null;
                StoreUtils.logErrorMessage(exp, CheckoutService.class.getSimpleName());
            }
        }
    }

    /**
     * With an empty or null brand, the "synthetixFaqListUrl" path is used as is. Otherwise the
     * "synthetixCategoryListingUrl" template is formatted with the URL-encoded brand.
     * requireNonNull turns a missing template into an exception, so the caller gets error 1234
     * instead of a URL containing "null". The path is joined to synthetixBaseUrl, and the
     * accessToken is sent as a Bearer token.
     */
    public static void fetchSynthetixCategory(Context context, ResponseCallback callback, String accessToken, String brand, boolean isKlarna) {
        String synthetixBaseUrl, url;
        try {
            synthetixBaseUrl = ShopUtils.lookupString("Checkout", "synthetixBaseUrl");
            String ailmentListUrl = "";
            if (TextUtils.isEmpty(brand)) {
                ailmentListUrl = ShopUtils.lookupString("Checkout", "synthetixFaqListUrl");
            } else {
                String synthetixCategoryListingUrl = ShopUtils.lookupString("Checkout", "synthetixCategoryListingUrl");
                Objects.requireNonNull(synthetixCategoryListingUrl);
                ailmentListUrl = String.format(synthetixCategoryListingUrl, URLEncoder.encode(brand, "UTF-8"));
            }
            url = SessionCookieHelper.joinUrl(synthetixBaseUrl, ailmentListUrl);
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.GET;
            request.cachePolicy = CachePolicy.NEVER;
            request.addHeader("APPLICATIONKEY", ShopUtils.lookupString("Checkout", "synthetixApplicationKey"));
            request.addHeader("CONSUMERKEY", ShopUtils.lookupString("Checkout", "synthetixConsumerKey"));
            request.addHeader("Authorization", "Bearer " + accessToken);
            request.timeout = (int) getTimeoutMillis();
            ServiceRequest request1 = request.build();
            // The isKlarna flag and context travel with the response handler; this method itself
            // ignores isKlarna.
            NetworkManager2.enqueueRequest(context, request1, new ResponseCallbackHelper(callback, isKlarna, context, 0));
        } catch (Exception e) {
            callback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * POSTs an empty body to synthetixBaseUrl plus the R.string.session path. Unlike the other
     * synthetixBaseUrl calls, it sends only the application and consumer keys, with no Bearer
     * token.
     */
    public static void fetchSynthetixSession(Context context, ResponseCallback callback) {
        String synthetixBaseUrl, url;
        try {
            synthetixBaseUrl = ShopUtils.lookupString("Checkout", "synthetixBaseUrl");
            url = synthetixBaseUrl + context.getString(R.string.session);
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.POST;
            request.cachePolicy = CachePolicy.NEVER;
            request.body = "";
            request.addHeader("APPLICATIONKEY", ShopUtils.lookupString("Checkout", "synthetixApplicationKey"));
            request.addHeader("CONSUMERKEY", ShopUtils.lookupString("Checkout", "synthetixConsumerKey"));
            request.timeout = (int) getTimeoutMillis();
            ServiceRequest request1 = request.build();
            NetworkManager2.enqueueRequest(context, request1, new TokenFaqCallback(callback, 0));
        } catch (Exception e) {
            callback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * Copies the grand total and outstanding amount out of the static checkoutResponse into new
     * price objects and picks "KLARNA" or "CARD". If any part of the order details is missing, the
     * exception is swallowed and the request is serialized as filled so far. With no order details
     * at all, the JSON has neither amounts nor a payment type.
     */
    public static String buildOrderCheckJson(boolean isKlarna) {
        OrderCheckRequest request;
        DisplayedAmounts amounts;
        BasketPriceDetails details1;
        BasketPriceDetails details2;
        request = new OrderCheckRequest();
        try {
            details1 = new BasketPriceDetails();
            details1.setAmount(checkoutResponse.getOrderDetails().getGrandTotal().getAmount());
            details1.setCurrencyCode(checkoutResponse.getOrderDetails().getGrandTotal().getCurrencyCode());
            details1.setCurrencySymbol(checkoutResponse.getOrderDetails().getGrandTotal().getCurrencySymbol());
            details2 = new BasketPriceDetails();
            details2.setAmount(checkoutResponse.getOrderDetails().getOutstandingOrderAmount().getAmount());
            details2.setCurrencyCode(checkoutResponse.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode());
            details2.setCurrencySymbol(checkoutResponse.getOrderDetails().getOutstandingOrderAmount().getCurrencySymbol());
            amounts = new DisplayedAmounts();
            amounts.setTotalOrderAmount(details1);
            amounts.setOutstandingOrderAmount(details2);
            request.setDisplayedAmounts(amounts);
            if (isKlarna)
                request.setPaymentType("KLARNA");
            else
                request.setPaymentType("CARD");
        } catch (Exception e) {
            e.toString();
        }
        return request.toJson();
    }

    /**
     * GETs the "getCountryList" path joined to the basket-favourites base URL. The HoldingBypass
     * header is always sent here, without checking the "isHoldingBypass" switch the offer-code
     * call uses.
     */
    public static void fetchCountryList(Context context, BasketCallback callback) {
        String basketFavBaseUrl, countryUrl, url;
        try {
            basketFavBaseUrl = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
            countryUrl = ShopUtils.lookupString("Checkout", "getCountryList");
            url = SessionCookieHelper.joinUrl(basketFavBaseUrl, countryUrl);
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.GET;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.addHeader("siteId", context.getResources().getString(R.string.site_id));
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request.addHeader("channel", "Mobile");
            request.timeout = (int) getTimeoutMillis();
            ServiceRequest request1 = request.build();
            NetworkManager2.enqueueRequest(context, request1, new CheckoutResponseCallback(callback, 1));
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
            callback.onError(400, "");
        }
    }

    /**
     * The URL is synthetixBaseUrl with contextualCategory appended directly, so the caller
     * supplies any separator. The body is sent exactly as given.
     */
    public static void postSynthetixRequest(Context context, ResponseCallback callback, String accessToken, String contextualCategory, String requestBody, boolean isKlarna) {
        String synthetixBaseUrl, url;
        try {
            synthetixBaseUrl = ShopUtils.lookupString("Checkout", "synthetixBaseUrl");
            url = synthetixBaseUrl + contextualCategory;
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.POST;
            request.cachePolicy = CachePolicy.NEVER;
            request.body = requestBody;
            request.addHeader("APPLICATIONKEY", ShopUtils.lookupString("Checkout", "synthetixApplicationKey"));
            request.addHeader("CONSUMERKEY", ShopUtils.lookupString("Checkout", "synthetixConsumerKey"));
            request.addHeader("Authorization", "Bearer " + accessToken);
            request.timeout = (int) getTimeoutMillis();
            ServiceRequest request1 = request.build();
            NetworkManager2.enqueueRequest(context, request1, new ResponseCallbackHelper(callback, isKlarna, context, 1));
        } catch (Exception exp) {
            callback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * POSTs the caller's body to synthetixBaseUrl plus the R.string.faq_search path with the
     * Bearer token. Its handler is built with a different mode number from fetchSynthetixSession
     * and fetchSynthetixCategories, which share the TokenFaqCallback type.
     */
    public static void searchSynthetixFaq(Context context, ResponseCallback callback, String accessToken, String requestBody) {
        String synthetixBaseUrl, faqSearchUrl, url;
        try {
            synthetixBaseUrl = ShopUtils.lookupString("Checkout", "synthetixBaseUrl");
            faqSearchUrl = context.getString(R.string.faq_search);
            url = synthetixBaseUrl + faqSearchUrl;
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.POST;
            request.cachePolicy = CachePolicy.NEVER;
            request.body = requestBody;
            request.addHeader("APPLICATIONKEY", ShopUtils.lookupString("Checkout", "synthetixApplicationKey"));
            request.addHeader("CONSUMERKEY", ShopUtils.lookupString("Checkout", "synthetixConsumerKey"));
            request.addHeader("Authorization", "Bearer " + accessToken);
            request.timeout = (int) getTimeoutMillis();
            ServiceRequest request1 = request.build();
            NetworkManager2.enqueueRequest(context, request1, new TokenFaqCallback(callback, 1));
        } catch (Exception e) {
            callback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * Same headers as the search call, but as a GET to the R.string.categories path with no body.
     */
    public static void fetchSynthetixCategories(Context context, String accessToken, ResponseCallback callback) {
        try {
            String url = ShopUtils.lookupString("Checkout", "synthetixBaseUrl") + context.getString(R.string.categories);
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.GET;
            request.cachePolicy = CachePolicy.NEVER;
            request.addHeader("APPLICATIONKEY", ShopUtils.lookupString("Checkout", "synthetixApplicationKey"));
            request.addHeader("CONSUMERKEY", ShopUtils.lookupString("Checkout", "synthetixConsumerKey"));
            request.addHeader("Authorization", "Bearer " + accessToken);
            request.timeout = (int) getTimeoutMillis();
            NetworkManager2.enqueueRequest(context, request.build(), new TokenFaqCallback(callback, 2));
        } catch (Exception e) {
            callback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * If the user's session is valid but the basket cookie no longer is, the session is cleared
     * before anything is sent. The "session_creation_re_try_count" setting, when present, is
     * copied into sessionRetryCount.
     */
    public static void loginIdentity(Context context, LoginIdentityRequest requestModel, ToolkitHelper callback, String type) {
        ServiceRequestBuilder request, loginIdentityRequest;
        ServiceRequest request1;
        String cookie, retryCount, bypass, disableLiApi, api, disableLiApiUrl, url;
        PerfTracker perfTracker;
        try {
            cookie = SessionCookieHelper.getBasketCookie(context);
            if (LoginUtils.isSessionValid() && !AppHelper.isCookieStillValid(cookie))
                app.common2.AppUtils.clearSession(context, Boolean.TRUE);
            retryCount = ShopUtils.lookupString("Shop", "session_creation_re_try_count");
            if (retryCount != null)
                sessionRetryCount = Integer.parseInt(retryCount);
            bypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            disableLiApi = ShopUtils.lookupString("Login", "disableLIOnStartup");
            // The five basket flow types always use the "Login_Identity" path. Any other type uses
            // the "disableLIUrl" template formatted with "app-start-up", but only when
            // "disableLIOnStartup" is "false". That setting is read only when the type is not one
            // of the five, so a missing value throws only for those other types.
            if (!type.equalsIgnoreCase("BasketCheckout") && !type.equalsIgnoreCase("UpdateItems")
                    && !type.equalsIgnoreCase("DeleteItem") && !type.equalsIgnoreCase("VariantChange")
                    && !type.equalsIgnoreCase("OfferCode") && disableLiApi.equalsIgnoreCase("false")) {
                api = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
                disableLiApiUrl = ShopUtils.lookupString("Login", "disableLIUrl");
                url = String.format(SessionCookieHelper.joinUrl(api, disableLiApiUrl), "app-start-up");
            } else {
                api = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
                disableLiApiUrl = ShopUtils.lookupString("Shop", "Login_Identity");
                url = SessionCookieHelper.joinUrl(api, disableLiApiUrl);
            }
            // The two builders differ only in the HoldingBypass header. A missing
            // "isHoldingBypass" setting throws here, unlike in sendOfferCodeRequest.
            if (bypass.equalsIgnoreCase("true")) {
                loginIdentityRequest = new ServiceRequestBuilder(url);
                loginIdentityRequest.verb = HttpVerb.POST;
                loginIdentityRequest.cachePolicy = CachePolicy.NEVER;
                loginIdentityRequest.contentType = ContentType.JSON.value();
                loginIdentityRequest.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                loginIdentityRequest.addHeader("channel", "Mobile");
                loginIdentityRequest.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                loginIdentityRequest.body = requestModel.toJson();
                request = loginIdentityRequest;
            } else {
                ServiceRequestBuilder loginIdentityRequest2 = new ServiceRequestBuilder(url);
                loginIdentityRequest2.verb = HttpVerb.POST;
                loginIdentityRequest2.cachePolicy = CachePolicy.NEVER;
                loginIdentityRequest2.contentType = ContentType.JSON.value();
                loginIdentityRequest2.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                loginIdentityRequest2.addHeader("channel", "Mobile");
                loginIdentityRequest2.body = requestModel.toJson();
                request = loginIdentityRequest2;
            }
            request1 = request.build();
            // The tracker starts just before the cookie migration and enqueue and is handed to the
            // response handler, so the measured time includes the network call.
            perfTracker = new PerfTracker();
            perfTracker.setUrl(url);
            perfTracker.start();
            AppHelper.migrateCookies();
            NetworkManager2.enqueueRequest(context, request1, new com.solretix.a.wc_2(context, request1, callback, type, requestModel, perfTracker));
        } catch (Exception e) {
            // Only offerCodeCallback hears about a failure here, and only when it is set; the
            // identity callback passed in is not told.
            if (offerCodeCallback != null)
                offerCodeCallback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * Logged-in users get a token request by stored "USER_UID" on the first three calls (counter
     * 0, 1, 2). The fourth call only resets the counter to 0, so the cycle repeats. Guests get a
     * request only while guestIdentityAttempts is 0, and a call made while it is non-zero just
     * resets it. Sending, skipping and sending again therefore alternate.
     */
    public static void ensureIdentity(Context context) {
        boolean isUserLoggedIn = LoginUtils.isSessionValid();
        ToolkitHelper callback = identityCallback;
        if (isUserLoggedIn) {
            if (loggedInIdentityAttempts <= 2) {
                // All cookies are cleared before the token request, so it goes out without any
                // earlier session cookies.
                SessionCookieHelper.clearAllCookies();
                String cacheFlow = flowName;
                ResponseHandler customServiceCallback = new ResponseHandler(context, 20, callback, cacheFlow);
                String uid = PreferenceStore.getString(context, "USER_UID");
                context.getString(R.string.site_id_explicit);
                LoginUtils.getJwtWithUid(context, uid, customServiceCallback);
                loggedInIdentityAttempts++;
            } else {
                loggedInIdentityAttempts = 0;
            }
        } else if (guestIdentityAttempts == 0) {
            try {
                ServiceRequest request1;
                String basketFavBaseUrl = ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL");
                String disableLiApiUrl = ShopUtils.lookupString("Shop", "Guest_Identity");
                String url = SessionCookieHelper.joinUrl(basketFavBaseUrl, disableLiApiUrl);
                GuestIdentityRequest requestModel = new GuestIdentityRequest();
                requestModel.setStoreId(ShopUtils.lookupString("Shop", "storeId"));
                String bypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
                // Same two-builder pattern as loginIdentity: the HoldingBypass header is added
                // only when the switch reads "true", and a missing switch throws into the catch
                // below.
                if (bypass.equalsIgnoreCase("true")) {
                    ServiceRequestBuilder guest = new ServiceRequestBuilder(url);
                    guest.verb = HttpVerb.POST;
                    guest.cachePolicy = CachePolicy.NEVER;
                    guest.contentType = ContentType.JSON.value();
                    guest.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                    guest.addHeader("channel", "Mobile");
                    guest.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                    guest.body = requestModel.toJson();
                    request1 = guest.build();
                } else {
                    ServiceRequestBuilder guest = new ServiceRequestBuilder(url);
                    guest.verb = HttpVerb.POST;
                    guest.cachePolicy = CachePolicy.NEVER;
                    guest.contentType = ContentType.JSON.value();
                    guest.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                    guest.addHeader("channel", "Mobile");
                    guest.body = requestModel.toJson();
                    request1 = guest.build();
                }
                AppHelper.migrateCookies();
                // The guest request carries only the configured storeId, and its response goes to
                // the shared identityCallback.
                NetworkManager2.enqueueRequest(context, request1, new jwt.JwtResponseHandler(context, 19, request1, callback));
            } catch (Exception e) {
                AppHelper.reportLoginException(logTag, "guest identity", e.getMessage());
                if (offerCodeCallback != null)
                    offerCodeCallback.onError(1234, "Service Unavailable");
            }
            // Runs after the try, so a failed guest attempt still counts. In the "guestFlow" flow
            // the counter stays at 0, and every call sends again.
            if (!"guestFlow".equalsIgnoreCase(flowName))
                guestIdentityAttempts++;
        } else {
            guestIdentityAttempts = 0;
        }
    }

    /**
     * Saves the context, callback and URL in static fields so retryKlarnaCallback can resend the
     * same GET. The timeout is "checkoutKlarnaAciTimeOutInSeconds" seconds, and useSession is set
     * on the request. Any exception while building or queueing, including a missing or non-numeric
     * timeout, leads to a retry rather than an error.
     */
    public static void pollKlarnaStatus(Context context, CheckoutResponseListener callback, String klarnaUrl) {
        appContext = context;
        klarnaCallback = callback;
        klarnaCallbackUrl = klarnaUrl;
        try {
            String timeoutStr = ShopUtils.lookupString("Checkout", "checkoutKlarnaAciTimeOutInSeconds");
            ServiceRequestBuilder request = new ServiceRequestBuilder(klarnaUrl);
            request.verb = HttpVerb.GET;
            request.useSession = true;
            request.timeout = (int) TimeUnit.SECONDS.toMillis(Integer.parseInt(timeoutStr));
            NetworkManager2.enqueueRequest(context, request.build(), new CheckoutServiceCallback(3));
        } catch (Exception e) {
            // The retry calls back into this method, so a failure that repeats every time keeps
            // recursing until retryKlarnaCallback runs out of attempts.
            retryKlarnaCallback();
        }
    }

    /**
     * Returns without telling anyone when "klarnaCallbackRetryCount" is empty or missing. Because
     * the check is "<=", a count of N allows N+1 retries. For example, with N = 2, attempts go
     * 0→1, 1→2 and 2→3, each resending; on the next call 3 > 2, and klarnaCallback gets error
     * 1234. A non-numeric count throws out of this method.
     */
    public static void retryKlarnaCallback() {
        String retryStr = ShopUtils.lookupString("Checkout", "klarnaCallbackRetryCount");
        if (TextUtils.isEmpty(retryStr))
            return;
        int retryCount = Integer.parseInt(retryStr);
        if (klarnaCallbackAttempts <= retryCount) {
            klarnaCallbackAttempts++;
            pollKlarnaStatus(appContext, klarnaCallback, klarnaCallbackUrl);
        } else {
            klarnaCallback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * The URL is domain + "orderAddress" + orderId with no separator added. A failure before
     * queueing logs the user out as well as reporting error 400 with an empty message.
     */
    public static void fetchOrderAddress(CheckoutLandingActivity context, BasketCallback callback, String orderId) {
        String addressUrl, orderAddressApi, api;
        try {
            addressUrl = ShopUtils.lookupString("Checkout", "orderAddress");
            orderAddressApi = addressUrl + orderId;
            api = ShopUtils.lookupString("Shop", "Shop_domain_url");
            api += orderAddressApi;
            ServiceRequestBuilder request = new ServiceRequestBuilder(api);
            request.verb = HttpVerb.GET;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.addHeader("siteId", context.getResources().getString(R.string.site_id));
            request.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request.addHeader("channel", "Mobile");
            request.addHeader("context", "ORDER");
            request.timeout = (int) getTimeoutMillis();
            ServiceRequest request1 = request.build();
            NetworkManager2.enqueueRequest(context, request1, new CheckoutResponseCallback(callback, 0));
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
            LoginUtils.logoutUser(context);
            callback.onError(400, "");
        }
    }

    /**
     * The domain is concatenated before formatting, so the whole string acts as the format. The
     * stored "orderId" fills the first specifier and orderParam the second. For example, a path of
     * "/orders/%s/%s" with orderId "55" and orderParam "items" gives domain + "/orders/55/items".
     * A "%" inside the domain would be read as a format specifier too.
     */
    public static void getOrderApi(Context context, String orderParam, BasketCallback callback) {
        try {
            Object[] formatArgs = {PreferenceStore.getString(context, "orderId"), orderParam};
            String getOrderPath = ShopUtils.lookupString("Checkout", "getOrder");
            String url = String.format(ShopUtils.lookupString("Shop", "Shop_domain_url") + getOrderPath, formatArgs);
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.GET;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.addHeader("siteId", context.getResources().getString(R.string.site_id));
            request.addHeader("channel", "Mobile");
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request.useSession = true;
            request.timeout = (int) getTimeoutMillis();
            NetworkManager2.enqueueRequest(context, request.build(), new CheckoutResponseCallback(callback, 3));
        } catch (Exception e) {
            callback.onError(1234, "Service Unavailable");
            String tag = androidx.core.graphics.a_2.g(CheckoutService.class, new StringBuilder("class : "), "method: getOrderApi");
            StoreUtils.logErrorMessage(e, tag);
        }
    }

    /**
     * Marks the flow as paymentSetupFlow and keeps the callback in setupCallback before building
     * anything. It then POSTs the JSON from buildPaymentSetupJson to domain + "setup" +
     * "?deviceType=android". The isKlarna flag becomes that builder's third argument. Any
     * exception in building the body, such as missing order parts, is logged and reported as error
     * 1234.
     */
    public static void setupPayment(CheckoutInitialiseResponse checkoutResult, AppCompatActivity activity, BasketCallback callback, String paymentType, boolean isKlarna) {
        String url, setup;
        String shopDomainUrl;
        try {
            flowName = paymentSetupFlow;
            setupCallback = callback;
            setup = ShopUtils.lookupString("Checkout", "setup");
            shopDomainUrl = ShopUtils.lookupString("Shop", "Shop_domain_url");
            url = shopDomainUrl + setup + "?deviceType=android";
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.POST;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.addHeader("siteId", activity.getResources().getString(R.string.site_id));
            request.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request.addHeader("channel", "Mobile");
            request.addHeader("origin", ShopUtils.lookupString("Shop", "Shop_domain_url"));
            request.addHeader("context", "ORDER");
            request.useSession = true;
            request.body = buildPaymentSetupJson(checkoutResult, paymentType, isKlarna);
            request.timeout = (int) getTimeoutMillis();
            ServiceRequest request1 = request.build();
            // The payment type is passed to the response handler along with the callback.
            NetworkManager2.enqueueRequest(activity, request1, new ResponseHandler(activity, 21, paymentType, callback));
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
            callback.onError(1234, "Service Unavailable");
        }
    }


    /**
     * Turns the checkout result into the payment-setup body. The timezone, payment mode, billing
     * and delivery details, loyalty card, items, amounts, gift cards and discounts are filled in
     * that order. Only the billing, phone and email parts check for nulls. The delivery name and
     * address, loyalty card, order items, shipping amount, outstanding amount and promotion list
     * must be present, or the exception reaches the caller. The third parameter is used only as
     * the gift-card usedOnOrder flag.
     */
    public static String buildPaymentSetupJson(CheckoutInitialiseResponse checkoutResult, String paymentType, boolean subscription) {
       PaymentSetupRequest requestModel = new PaymentSetupRequest();

        // Setting time zone values
        Date d = Calendar.getInstance().getTime();
        // The pattern gives the short weekday and month, the day, the 24-hour time, the short zone
        // name and the year, followed by the full zone name in brackets. It uses the device's
        // default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy (zzzz)");
        String tz = sdf.format(d);
        // An empty result is formatted once more with a fresh time.
        if (TextUtils.isEmpty(tz)) {
            tz = sdf.format(Calendar.getInstance().getTime());
        }
        requestModel.setTimeZone(tz);
        requestModel.setNewRegistrant(true);

        // Matching ignores case, so "PAYPAL" and "paypal" both pick PayPal. Any other value,
        // including "MultiTender" and null, gets the card provider and type.
        if ("Paypal".equalsIgnoreCase(paymentType)) { // FOR PAYPAL
            requestModel.setPaymentProvider(PlaceToOrderPaymentMode.PAYPAL.getPaymentProvider());
            requestModel.setPaymentType(PlaceToOrderPaymentMode.PAYPAL.getPaymentType());
        } else if ("Klarna".equalsIgnoreCase(paymentType)) { // FOR KLARNA
            requestModel.setPaymentProvider(PlaceToOrderPaymentMode.KLARNA.getPaymentProvider());
            requestModel.setPaymentType(PlaceToOrderPaymentMode.KLARNA.getPaymentType());
        } else { // Default to card payment
            requestModel.setPaymentProvider(PlaceToOrderPaymentMode.CARD.getPaymentProvider());
            requestModel.setPaymentType(PlaceToOrderPaymentMode.CARD.getPaymentType());
        }
        requestModel.setSalesChannel("Mobile");

        // The billing address is copied from the shipping address. If the order, shipping details
        // or address is missing, an empty Address is still attached below, so the billing details
        // are never null.
        Address billingAddress = new Address();
        if (null != checkoutResult.getOrderDetails()
                && null != checkoutResult.getOrderDetails().getShippingDetails()
                && null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress()) {
            billingAddress.setTown(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getTown());
            billingAddress.setCountryCode(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getCountryCode());
            billingAddress.setStreet(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getStreet());
            billingAddress.setIsValid(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getIsValid());
            billingAddress.setCounty(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getCounty());
            billingAddress.setPostcode(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getPostcode());
            billingAddress.setType("BILLING");
        }

        CustomerBillingDetails customerBillingDetails = new CustomerBillingDetails();
        if (null != checkoutResult.getOrderDetails()
                && null != checkoutResult.getOrderDetails().getShippingDetails()
                && null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress()) {
            // The name and contact are copied only when present. The contact is passed through as
            // returned by the getter, not rebuilt.
            if (null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getName()) {
                Name customerName = new Name();
                customerName.setFirst(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getName().getFirst());
                customerName.setLast(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getName().getLast());
                customerBillingDetails.setName(customerName);
            }
            if (null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact()) {
                customerBillingDetails.setContact(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact());
            }
        }

        customerBillingDetails.setAddress(billingAddress);
        // Only the first phone of the billing contact is retyped; any other phones keep their
        // types.
        if (null != customerBillingDetails.getContact() && null != customerBillingDetails.getContact().getPhones() && customerBillingDetails.getContact().getPhones().size() > 0)
            customerBillingDetails.getContact().getPhones().get(0).setType("Home");
        requestModel.setCustomerBillingDetails(customerBillingDetails);

        // Repeats the shipping address fields without the null guards used above, so a missing
        // address throws here even though the billing block skipped it.
        Address customerDeliveryAddressDetails = new Address();
        customerDeliveryAddressDetails.setTown(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getTown());
        customerDeliveryAddressDetails.setCountryCode(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getCountryCode());
        customerDeliveryAddressDetails.setStreet(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getStreet());
        customerDeliveryAddressDetails.setIsValid(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getIsValid());
        customerDeliveryAddressDetails.setCounty(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getCounty());
        customerDeliveryAddressDetails.setPostcode(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getPostcode());
        customerDeliveryAddressDetails.setType("BILLING");

        CustomerDeliveryDetails customerDeliveryDetails = new CustomerDeliveryDetails();
        Name customerDeliveryName = new Name();
        customerDeliveryName.setFirst(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getName().getFirst());
        customerDeliveryName.setLast(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getName().getLast());

        customerDeliveryDetails.setName(customerDeliveryName);
        customerDeliveryDetails.setAddress(customerDeliveryAddressDetails);

        // The delivery contact always holds exactly one phone typed "Home". When the source has no
        // phone, that entry carries only the type.
        Contact deliveryContact = new Contact();

        ArrayList<Phone> deliveryPhoneList = new ArrayList<>();
        Phone deliveryPhone = new Phone();
        if (null != checkoutResult.getOrderDetails()
                && null != checkoutResult.getOrderDetails().getShippingDetails()
                && null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails()
                && null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact()
                && null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact().getPhones()
                && checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact().getPhones().size() > 0) {
            deliveryPhone.setPhone(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact().getPhones().get(0).getPhone());
            deliveryPhone.setIsValid(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact().getPhones().get(0).getIsValid());
        }
        deliveryPhone.setType("Home");
        deliveryPhoneList.add(deliveryPhone);
        deliveryContact.setPhones(deliveryPhoneList);

        // An Email object is always attached. Its address and valid flag are filled only when the
        // source email text is non-null, so a valid flag without an address is never copied.
        Email deliveryEmail = new Email();
        if (null != checkoutResult.getOrderDetails()
                && null != checkoutResult.getOrderDetails().getShippingDetails()
                && null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails()
                && null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact()
                && null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact().getEmail()) {
            if (null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact().getEmail().getEmail())
                deliveryEmail.setEmail(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact().getEmail().getEmail());
            if (null != checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact().getEmail().getEmail())
                deliveryEmail.setIsValid(checkoutResult.getOrderDetails().getShippingDetails().getShippingContactDetails().getContact().getEmail().getIsValid());
        }
        deliveryContact.setEmail(deliveryEmail);
        customerDeliveryDetails.setContact(deliveryContact);
        requestModel.setCustomerDeliveryDetails(customerDeliveryDetails);

        OrderDetails orderDetails = new OrderDetails();

        // The loyalty card is added only when a card number exists. Base points come from the
        // linked card points and bonus points from the order's loyaltyPointsEarned.
        if (null != checkoutResult.getOrderDetails().getLoyaltyCard().getLoyaltyCardNumber()) {
            LoyaltyCard loyaltyCard = new LoyaltyCard();
            loyaltyCard.setLoyaltyCardNumber(checkoutResult.getOrderDetails().getLoyaltyCard().getLoyaltyCardNumber());
            loyaltyCard.setPointsAwardedBase(checkoutResult.getOrderDetails().getLoyaltyCard().getLinkedCardPoints());
            loyaltyCard.setPointsAwardedBonus(checkoutResult.getOrderDetails().getLoyaltyPointsEarned());
            orderDetails.setLoyaltyCard(loyaltyCard);
        }

        // True only for a shipping method equal to "Dropship", ignoring case; a null method gives
        // false.
        orderDetails.setDropShip("Dropship".equalsIgnoreCase(checkoutResult.getOrderDetails().getShippingDetails().getShippingMethod()));

        if (null != checkoutResult.getOrderDetails().getShippingDetails().getBootsStoreId()) {
            orderDetails.setCfsStoreId(checkoutResult.getOrderDetails().getShippingDetails().getBootsStoreId());
        }

        // One entry per order item, with the part number used as both product code and SKU. The
        // quantity is narrowed to int by the cast. The unit discounted price becomes orderPrice
        // and the plain unit price becomes originalPrice.
        ArrayList<Items> listsOfItems = new ArrayList<>();
        for (int i = 0; i < checkoutResult.getOrderDetails().getOrderItems().size(); i++) {
            Items items = new Items();
            items.setProductCode(checkoutResult.getOrderDetails().getOrderItems().get(i).getPartNumber());
            items.setSku(checkoutResult.getOrderDetails().getOrderItems().get(i).getPartNumber());
            items.setQuantity((int) checkoutResult.getOrderDetails().getOrderItems().get(i).getQuantity());
            BasketPriceDetails orderPrice = new BasketPriceDetails();
            orderPrice.setAmount(checkoutResult.getOrderDetails().getOrderItems().get(i).getUnitDiscountedPrice().getAmount());
            orderPrice.setCurrencyCode(checkoutResult.getOrderDetails().getOrderItems().get(i).getUnitDiscountedPrice().getCurrencyCode());
            orderPrice.setCurrencySymbol(checkoutResult.getOrderDetails().getOrderItems().get(i).getUnitDiscountedPrice().getCurrencySymbol());
            items.setOrderPrice(orderPrice);
            BasketPriceDetails originalPrice = new BasketPriceDetails();
            originalPrice.setAmount(checkoutResult.getOrderDetails().getOrderItems().get(i).getUnitPrice().getAmount());
            originalPrice.setCurrencyCode(checkoutResult.getOrderDetails().getOrderItems().get(i).getUnitPrice().getCurrencyCode());
            originalPrice.setCurrencySymbol(checkoutResult.getOrderDetails().getOrderItems().get(i).getUnitPrice().getCurrencySymbol());
            items.setOriginalPrice(originalPrice);
            listsOfItems.add(items);
        }
        orderDetails.setItems(listsOfItems);

        // String.valueOf turns a null order id into the text "null" instead of throwing.
        orderDetails.setOrderDate(TrackingUtils.getTimestamp());
        orderDetails.setOrderId(String.valueOf(checkoutResult.getOrderDetails().getOrderId()));

        requestModel.setOrderDetails(orderDetails);

        ShippingDetails shippingDetails = new ShippingDetails();
        shippingDetails.setShippingMethod(checkoutResult.getOrderDetails().getShippingDetails().getShippingMethod());
        BasketPriceDetails shippingAmount = new BasketPriceDetails();
        shippingAmount.setAmount(checkoutResult.getOrderDetails().getShippingDetails().getShippingAmount().getAmount());
        shippingAmount.setCurrencyCode(checkoutResult.getOrderDetails().getShippingDetails().getShippingAmount().getCurrencyCode());
        shippingAmount.setCurrencySymbol(checkoutResult.getOrderDetails().getShippingDetails().getShippingAmount().getCurrencySymbol());
        shippingDetails.setShippingAmount(shippingAmount);
        requestModel.setShippingDetails(checkoutResult.getOrderDetails().getShippingDetails());

        // The request amount is the outstanding amount, not the grand total, so amounts already
        // covered, such as gift cards, are not asked for again.
        BasketPriceDetails outStandingOrderAmount = new BasketPriceDetails();
        outStandingOrderAmount.setAmount(checkoutResult.getOrderDetails().getOutstandingOrderAmount().getAmount());
        outStandingOrderAmount.setCurrencyCode(checkoutResult.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode());
        outStandingOrderAmount.setCurrencySymbol(checkoutResult.getOrderDetails().getOutstandingOrderAmount().getCurrencySymbol());
        requestModel.setAmount(outStandingOrderAmount);
        // Gift-card details are sent only for "MultiTender" with at least one tender. The card
        // count is the list size, the currency comes from the first card, and the amount is the
        // sum. For example, tenders of 5.00 and 7.50 give numOfCards 2 and amount 12.5.
        if ("MultiTender".equalsIgnoreCase(paymentType)) {
            if (!checkoutResult.getOrderDetails().getMultiTenderPaymentDetails().isEmpty()) {
                GiftCardDetails giftcardDetails = new GiftCardDetails();
                giftcardDetails.setNumOfCards(checkoutResult.getOrderDetails().getMultiTenderPaymentDetails().size());
                giftcardDetails.setUsedOnOrder(subscription);
                BasketPriceDetails giftCardAmount = new BasketPriceDetails();
                giftCardAmount.setCurrencyCode(checkoutResult.getOrderDetails().getMultiTenderPaymentDetails().get(0).getGiftCardDetails().getPaymentAmount().getCurrencyCode());
                giftCardAmount.setCurrencySymbol(checkoutResult.getOrderDetails().getMultiTenderPaymentDetails().get(0).getGiftCardDetails().getPaymentAmount().getCurrencySymbol());
                double amount = 0;
                for (int index = 0; index < checkoutResult.getOrderDetails().getMultiTenderPaymentDetails().size(); index++) {
                    amount = amount + checkoutResult.getOrderDetails().getMultiTenderPaymentDetails().get(index).getGiftCardDetails().getPaymentAmount().getAmount();
                }
                giftCardAmount.setAmount(amount);
                giftcardDetails.setAmount(giftCardAmount);
                requestModel.setGiftCardDetails(giftcardDetails);
            }
        }
        requestModel.setUserId(checkoutResult.getOrderDetails().getUserId());
        requestModel.setDistanceBetweenPostCodes(checkoutResult.getOrderDetails().getDistanceBetweenPostCodes());

        // One DiscountAmount per order-level promotion. With no promotions the list is left unset
        // instead of being sent empty.
        ArrayList<DiscountAmount> listOfDiscAmounts =  new ArrayList<>();
        for(OrderLevelAppliedPromotionsItem item: checkoutResult.getOrderDetails().getOrderLevelAppliedPromotions()) {
            DiscountAmount disAmt =  new DiscountAmount();
            disAmt.setDiscountAmount(item.getAmount());
            disAmt.setDiscountType(item.getType());
            listOfDiscAmounts.add(disAmt);
        }

        if(!listOfDiscAmounts.isEmpty()) {
            requestModel.setDiscountAmountList(listOfDiscAmounts);
        }

        return requestModel.toJson();
    }

    /**
     * The order id comes from the static checkoutResponse, so order details must already be merged
     * there. The URL is domain + "orders" + id + "check". The body's amounts come from the same
     * static object through buildOrderCheckJson. A failure before queueing is reported to the
     * callback, sent as an order-check crash report and logged.
     */
    public static void checkOrder(Context context, BasketCallback callback, boolean isKlarna) {
        String checkUrl, ordersApi, url;
        Integer orderId;
        try {
            ordersApi = ShopUtils.lookupString("Checkout", "orders");
            orderId = checkoutResponse.getOrderDetails().getOrderId();
            checkUrl = ShopUtils.lookupString("Checkout", "check");
            url = ShopUtils.lookupString("Shop", "Shop_domain_url") + ordersApi + orderId + checkUrl;
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.POST;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.addHeader("siteId", context.getResources().getString(R.string.site_id));
            request.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request.addHeader("channel", "Mobile");
            request.useSession = true;
            request.body = buildOrderCheckJson(isKlarna);
            request.timeout = (int) getTimeoutMillis();
            ServiceRequest request1 = request.build();
            NetworkManager2.enqueueRequest(context, request1, new CheckoutCallback(context, callback, 3));
        } catch (Exception e) {
            callback.onError(1234, "Service Unavailable");
            reportOrderCheckError(context, e.getLocalizedMessage());
            StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
        }
    }

    /**
     * PUTs the note to domain + "orders" + orderId + "?currencyCode=" + curCode. The
     * WCTrustedToken header is filled from the "WC_AUTHENTICATION" cookie history. A failure
     * before queueing is only logged, and the callback hears nothing.
     */
    public static void updateDeliveryNote(Context context, AddDeliveryNote deliveryNote, Integer orderId, BasketCallback callback, String curCode) {
        String api, ordersApi;
        String url;
        try {
            ordersApi = ShopUtils.lookupString("Checkout", "orders");
            url = ShopUtils.lookupString("Shop", "Shop_domain_url") + ordersApi + orderId;
            api = url + "?currencyCode=" + curCode;
            ServiceRequestBuilder request = new ServiceRequestBuilder(api);
            request.verb = HttpVerb.PUT;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.addHeader("siteId", context.getResources().getString(R.string.site_id));
            request.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request.addHeader("WCTrustedToken", AppHelper.getCookieValueFromHistory(context, "WC_AUTHENTICATION"));
            request.addHeader("channel", "Mobile");
            request.contentType = ContentType.JSON.value();
            request.body = deliveryNote.toJson();
            request.timeout = (int) getTimeoutMillis();
            ServiceRequest request1 = request.build();
            NetworkManager2.enqueueRequest(context, request1, new jwt.JwtResponseHandler(callback, 20, context, deliveryNote));
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
        }
    }

    /**
     * Merges checkoutResult into the static checkoutResponse first, so the order id and the full
     * request body below use the merged data, not only the argument. The payment id, payer id,
     * device data and callback are kept in static fields for later steps. The PUT goes to domain +
     * "orders" + orderId + "place".
     */
    public static void placeOrder(CheckoutInitialiseResponse checkoutResult, Context context, String id, String payerTokenId, String deviceDataId, BasketCallback basketCallback, PlaceToOrderPaymentMode mode) {
        String orderPlaceEndpoint, orderApi, url, requestData;
        Integer orderId;
        try {
            mergeCheckoutResponse(checkoutResult);
            paymentTransactionId = id;
            payerId = payerTokenId;
            deviceData = deviceDataId;
            paymentCallback = basketCallback;
            orderApi = ShopUtils.lookupString("Checkout", "orders");
            orderId = checkoutResponse.getOrderDetails().getOrderId();
            orderPlaceEndpoint = ShopUtils.lookupString("Checkout", "place");
            url = ShopUtils.lookupString("Shop", "Shop_domain_url") + orderApi + orderId + orderPlaceEndpoint;
            // With no payment id, and for any mode except GIFTCARD, the short body is used. It
            // carries the static transactionId, which must have been set earlier, and no displayed
            // amounts. A null mode throws here and is reported to basketCallback.
            if (TextUtils.isEmpty(id) && PlaceToOrderPaymentMode.GIFTCARD != mode) {
                OrderPlaceRequest request = new OrderPlaceRequest();
                request.setPaymentProvider(mode.getPaymentProvider());
                request.setPaymentType(mode.getPaymentType());
                request.setPaymentTransactionId(transactionId);
                requestData = request.toJson();
            } else {
                requestData = buildOrderPlaceJson(checkoutResponse, id, payerTokenId, deviceDataId, mode);
            }
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.PUT;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.addHeader("siteId", context.getResources().getString(R.string.site_id));
            request.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request.addHeader("channel", "Mobile");
            request.body = requestData;
            request.timeout = (int) getTimeoutMillis();
            request.useSession = true;
            ServiceRequest request1 = request.build();
            // The payment mode goes to the response handler with the callback.
            NetworkManager2.enqueueRequest(context, request1, new com.google.common.reflect.x_2(context, 21, mode, basketCallback));
        } catch (Exception e) {
            // Failures before the request is sent are logged, and basketCallback is told.
            StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
            basketCallback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * The total's amount is the grand total, but its currency code and symbol come from the total
     * price. The outstanding amount is copied whole. PayPal details are added whenever the mode's
     * payment type string equals PAYPAL's, with the direct option "true" and journey
     * "PayPal_wallet" fixed.
     */
    public static String buildOrderPlaceJson(CheckoutInitialiseResponse checkoutResult, String paymentId, String payerTokenId, String deviceDataId, PlaceToOrderPaymentMode mode) {
        BasketPriceDetails totalOrderAmount = new BasketPriceDetails();
        totalOrderAmount.setAmount(checkoutResult.getOrderDetails().getGrandTotal().getAmount());
        totalOrderAmount.setCurrencyCode(checkoutResult.getOrderDetails().getTotalPrice().getCurrencyCode());
        totalOrderAmount.setCurrencySymbol(checkoutResult.getOrderDetails().getTotalPrice().getCurrencySymbol());
        BasketPriceDetails outStandingOrderAmount = new BasketPriceDetails();
        outStandingOrderAmount.setAmount(checkoutResult.getOrderDetails().getOutstandingOrderAmount().getAmount());
        outStandingOrderAmount.setCurrencyCode(checkoutResult.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode());
        outStandingOrderAmount.setCurrencySymbol(checkoutResult.getOrderDetails().getOutstandingOrderAmount().getCurrencySymbol());
        DisplayedAmounts displayedAmounts = new DisplayedAmounts();
        displayedAmounts.setTotalOrderAmount(totalOrderAmount);
        displayedAmounts.setOutstandingOrderAmount(outStandingOrderAmount);
        OrderPlaceRequest request = new OrderPlaceRequest();
        request.setPaymentProvider(mode.getPaymentProvider());
        request.setPaymentType(mode.getPaymentType());
        request.setPaymentTransactionId(paymentId);
        request.setDisplayedAmounts(displayedAmounts);
        if (mode.getPaymentType().equals(PlaceToOrderPaymentMode.PAYPAL.getPaymentType())) {
            PayPalDetails payPalDetails = new PayPalDetails();
            payPalDetails.setPayPalDirectOption("true");
            payPalDetails.setPaypalJourney("PayPal_wallet");
            payPalDetails.setPayerId(payerTokenId);
            payPalDetails.setDeviceData(deviceDataId);
            request.setPayPalDetails(payPalDetails);
        }
        return request.toJson();
    }

    /**
     * Unlike placeOrder, the caller supplies the order id and both displayed amounts, and the body
     * always uses them. checkoutResult is still merged into the static response. The arguments are
     * saved in static fields, and an explicit Cookie header from AppHelper.buildCookieHeader is
     * sent alongside useSession.
     */
    public static void placeMultiTenderOrder(CheckoutInitialiseResponse checkoutResult, Context context, String id, BasketPriceDetails totalOrderAmount, BasketPriceDetails outStandingOrderAmount, Integer orderId, BasketCallback basketCallback, PlaceToOrderPaymentMode mode) {
        try {
            mergeCheckoutResponse(checkoutResult);
            String url;
            paymentCallback = basketCallback;
            orderPaymentTransactionId = id;
            totalAmountDetails = totalOrderAmount;
            outstandingAmountDetails = outStandingOrderAmount;
            orderIdForPlacement = orderId;
            String ordersApi = ShopUtils.lookupString("Checkout", "orders");
            String placeApi = ShopUtils.lookupString("Checkout", "place");
            url = ShopUtils.lookupString("Shop", "Shop_domain_url") + ordersApi + orderId + placeApi;
            OrderPlaceRequest request = new OrderPlaceRequest();
            request.setPaymentProvider(mode.getPaymentProvider());
            request.setPaymentType(mode.getPaymentType());
            request.setPaymentTransactionId(id);

            DisplayedAmounts displayedAmounts = new DisplayedAmounts();
            displayedAmounts.setTotalOrderAmount(totalOrderAmount);
            displayedAmounts.setOutstandingOrderAmount(outStandingOrderAmount);
            request.setDisplayedAmounts(displayedAmounts);

            String requestData = request.toJson();
            ServiceRequestBuilder serviceRequest = new ServiceRequestBuilder(url);
            serviceRequest.verb = HttpVerb.PUT;
            serviceRequest.cachePolicy = CachePolicy.NEVER;
            serviceRequest.contentType = ContentType.JSON.value();
            serviceRequest.addHeader("siteId", context.getResources().getString(R.string.site_id));
            serviceRequest.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            serviceRequest.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            String cookie = AppHelper.buildCookieHeader(context);
            serviceRequest.addHeader("Cookie", cookie);
            serviceRequest.addHeader("channel", "Mobile");
            serviceRequest.body = requestData;
            serviceRequest.timeout = (int) getTimeoutMillis();
            serviceRequest.useSession = true;

            ServiceRequest serviceRequest1 = serviceRequest.build();
            NetworkManager2.enqueueRequest(context, serviceRequest1, new NetworkResponseListener(7, basketCallback, context));
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
            basketCallback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * DELETEs every gift card on the order. The URL joins the domain to the
     * "removeGiftCardfForAll" template formatted with the order id as text. A failure before
     * queueing passes the exception's text to the callback with code 400.
     */
    public static void removeAllGiftCards(OfferCodeActivity activity, BasketCallback callback, int orderId) {
        try {
            String url = SessionCookieHelper.joinUrl(ShopUtils.lookupString("Shop", "Shop_domain_url"),
                    String.format(ShopUtils.lookupString("Checkout", "removeGiftCardfForAll"), Integer.toString(orderId)));
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.DELETE;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.useSession = true;
            request.addHeader("siteId", activity.getResources().getString(R.string.site_id));
            request.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request.addHeader("channel", "Mobile");
            request.contentType = ContentType.JSON.value();
            request.timeout = (int) getTimeoutMillis();
            NetworkManager2.enqueueRequest(activity, request.build(), new CheckoutResponseCallback(callback, 2));
        } catch (Exception e) {
            callback.onError(400, e.toString());
            String tag = androidx.core.graphics.a_2.g(CheckoutService.class, new StringBuilder("class : "), "method: getOrderApi");
            StoreUtils.logErrorMessage(e, tag);
        }
    }

    /**
     * Chooses the crash reason by mode. PayPal counts only when paymentTransactionId is non-empty;
     * otherwise the gift-card checks run. For example, PAYPAL with an empty id gets the gift-card
     * reason only if gift cards are applicable, added and listed, and otherwise the empty reason.
     */
    public static void reportPlaceOrderError(Context context, String error, PlaceToOrderPaymentMode mode, int statusCode) {
        String reason = "";
        if (!TextUtils.isEmpty(paymentTransactionId) && PlaceToOrderPaymentMode.PAYPAL == mode) {
            reason = "NATIVE_CHECKOUT_PAYPAL_PLACEORDER_ERROR";
        } else if (PlaceToOrderPaymentMode.CARD == mode) {
            reason = "NATIVE_CHECKOUT_PAY_WITH_CARD_PLACEORDER_ERROR";
        } else if (PlaceToOrderPaymentMode.KLARNA == mode) {
            reason = "NATIVE_CHECKOUT_KLARNA_PLACEORDER_ERROR";
        } else {
            if (null != checkoutResponse && null != checkoutResponse.getOrderDetails()
                    && null != checkoutResponse.getOrderDetails().getIsGiftCardApplicable()
                    && checkoutResponse.getOrderDetails().getIsGiftCardApplicable()
                    && null != checkoutResponse.getOrderDetails().getIsGCAdded()
                    && checkoutResponse.getOrderDetails().getIsGCAdded()
                    && null != checkoutResponse.getOrderDetails().getMultiTenderPaymentDetails()
                    && !checkoutResponse.getOrderDetails().getMultiTenderPaymentDetails().isEmpty()) {
                reason = "NATIVE_CHECKOUT_GIFTCARD_PLACEORDER_ERROR";
            }
        }

        // Express-PayPal failures, marked by the stored "KEY_IS_FROM_EXPRESS_PAYPAL" flag, are
        // recorded with the feedback key map and status code. Every other failure, including an
        // empty reason, goes to reportWriteAbortedError with the order and user details.
        if (PreferenceStore.getBoolean(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", Boolean.FALSE) && "NATIVE_CHECKOUT_PAYPAL_PLACEORDER_ERROR".equalsIgnoreCase(reason)) {
            HashMap params = buildFeedbackParams(CookieHelper.application, error, String.valueOf(statusCode));
            AppHelper.recordExceptionWithKeys(new KeyExpiredException(CheckoutService.class.getSimpleName() +
                    " -" + "NATIVE_CHECKOUT_PAYPAL_PLACEORDER_ERROR" + " - onFailure:  - "), params);
        } else {
            StringBuilder details = buildFailureDetails(context, error);
            AppHelper.reportWriteAbortedError(context, logTag, reason, details.toString());
        }
    }


    /**
     * The message reads logTag, " -NATIVE_CHECKOUT_ORDER_CHECK_API_ERROR - onFailure - " and then
     * the details. It is wrapped in a KeyManagementException only so it can be recorded with the
     * user context map.
     */
    public static void reportOrderCheckError(Context context, String exceptionErrorMessage) {
        StringBuilder details = buildFailureDetails(context, exceptionErrorMessage);
        String message = logTag + " -" + "NATIVE_CHECKOUT_ORDER_CHECK_API_ERROR" + " - onFailure - " + details.toString();
        HashMap userContext = AppHelper.buildUserContextMap(context);
        AppHelper.recordExceptionWithKeys(new KeyManagementException(message), userContext);
    }

    /**
     * Payment types other than "Paypal", "Card" and "Klarna", such as "MultiTender", are reported
     * with an empty reason.
     */
    public static void reportPaymentMxError(AppCompatActivity appCompatActivity, String exceptionErrorMessage, String paymentType) {
        String reason = "";
        if ("Paypal".equalsIgnoreCase(paymentType)) {
            reason = "NATIVE_CHECKOUT_PAYPAL_PAYMENT_MX_ERROR";
        } else if ("Card".equalsIgnoreCase(paymentType)) {
            reason = "NATIVE_CHECKOUT_PAY_WITH_CARD_PAYMENT_MX_ERROR";
        } else if ("Klarna".equalsIgnoreCase(paymentType)) {
            reason = "NATIVE_CHECKOUT_KLARNA_PAYMENT_MX_ERROR";
        }
        StringBuilder details = buildFailureDetails(appCompatActivity, exceptionErrorMessage);
        AppHelper.reportWriteAbortedError(appCompatActivity, logTag, reason, details.toString());
    }

    /**
     * Uses the same reason pattern as reportPaymentMxError with timeout names. The report is
     * recorded as a DataFormatException with the user context map instead of going through
     * reportWriteAbortedError.
     */
    public static void reportPaymentTimeoutError(AppCompatActivity appCompatActivity, String exceptionErrorMessage, String paymentType) {
        String reason = "";
        if ("Paypal".equalsIgnoreCase(paymentType)) {
            reason = "NATIVE_CHECKOUT_PAYPAL_PAYMENT_MX_TIMEOUT_ERROR";
        } else if ("Card".equalsIgnoreCase(paymentType)) {
            reason = "NATIVE_CHECKOUT_PAY_WITH_CARD_PAYMENT_MX_TIMEOUT_ERROR";
        } else if ("Klarna".equalsIgnoreCase(paymentType)) {
            reason = "NATIVE_CHECKOUT_KLARNA_PAYMENT_MX_TIMEOUT_ERROR";
        }
        StringBuilder details = buildFailureDetails(appCompatActivity, exceptionErrorMessage);
        String message = logTag + " -" + reason + " - onFailure:  - " + details.toString();
        HashMap userContext = AppHelper.buildUserContextMap(appCompatActivity);
        AppHelper.recordExceptionWithKeys(new DataFormatException(message), userContext);
    }

    /**
     * Takes the message before the reason, while reportInvalidKeyError takes the reason first.
     * Swapping the arguments still compiles, so check the order when calling either.
     */
    public static void reportFailure(Context context, String exceptionErrorMessage, String reason) {
        StringBuilder details = buildFailureDetails(context, exceptionErrorMessage);
        String message = logTag + " -" + reason + " - onFailure - " + details.toString();
        HashMap userContext = AppHelper.buildUserContextMap(context);
        AppHelper.recordExceptionWithKeys(new DigestException(message), userContext);
    }

    public static void reportInvalidKeyError(Context context, String reason, String exceptionErrorMessage) {
        StringBuilder details = buildFailureDetails(context, exceptionErrorMessage);
        String message = logTag + " -" + reason + " - onFailure - " + details.toString();
        HashMap userContext = AppHelper.buildUserContextMap(context);
        AppHelper.recordExceptionWithKeys(new InvalidKeyException(message), userContext);
    }

    /**
     * Builds the text "orderId: <id>&userId: <user>&response: <message>". An empty user id becomes
     * one space. For example, order "55", no user and message "timeout" give "orderId: 55&userId:
     * &response: timeout".
     */
    public static StringBuilder buildFailureDetails(Context context, String exceptionErrorMessage) {
        String orderId = PreferenceStore.getString(context, "orderId");
        String customerId = PreferenceStore.getString(context, "USER_ID_FOR_GET_FEEDBACK");
        StringBuilder sb = new StringBuilder();
        sb.append("orderId: ");
        sb.append(orderId);
        sb.append("&userId: ");
        sb.append(TextUtils.isEmpty(customerId) ? " " : customerId);
        sb.append("&response: ");
        sb.append(exceptionErrorMessage);
        return sb;
    }

    /**
     * Unlike buildFailureDetails, an empty user id becomes an empty string. The user state is
     * "LoggedIn" or "Guest" from the current session, and the page source is always "Basket
     * Express Payment".
     */
    public static HashMap buildFeedbackParams(Context context, String response, String code) {
        String orderId = PreferenceStore.getString(context, "orderId");
        String customerId = PreferenceStore.getString(context, "USER_ID_FOR_GET_FEEDBACK");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(customerId) ? "" : customerId);
        params.put("orderId", orderId);
        params.put("code", code);
        params.put("userState", LoginUtils.isSessionValid() ? "LoggedIn" : "Guest");
        params.put("pageSource", "Basket Express Payment");
        params.put("response", response);
        return params;
    }

    /**
     * The URL is domain + "orderAddress" + pathSegment, then "&currencyCode=" + currency. The
     * currency therefore joins a query only if pathSegment already opened one with "?".
     * pathSegment is also handed to the response handler.
     */
    public static void addOrderAddress(AddAddressRequest addAddressRequest, Context context, BasketCallback addOrderAddressCallback, String pathSegment, String currency) {
        ServiceRequestBuilder request;
        String fullUrl, shopDomainUrl2, orderAddressApiEndpoint2;
        try {
            orderAddressApiEndpoint2 = ShopUtils.lookupString("Checkout", "orderAddress") + pathSegment;
            shopDomainUrl2 = ShopUtils.lookupString("Shop", "Shop_domain_url");
            fullUrl = shopDomainUrl2 + orderAddressApiEndpoint2;
            String url = fullUrl + "&currencyCode=" + currency;
            request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.POST;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.addHeader("siteId", context.getResources().getString(R.string.site_id));
            request.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request.addHeader("channel", "Mobile");
            request.addHeader("context", "ORDER");
            request.body = addAddressRequest.toJson();
            request.useSession = true;
            request.timeout = (int) getTimeoutMillis();
            ServiceRequest request1 = request.build();
            NetworkManager2.enqueueRequest(context, request1, new com.google.common.reflect.x_2(context, pathSegment, addOrderAddressCallback));
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
            addOrderAddressCallback.onError(400, "");
        }
    }

    /**
     * GETs domain + "checkoutInitialise" with the standard shop headers. The response goes to
     * CheckoutCallback; this method does not store it in checkoutResponse.
     */
    public static void fetchCheckoutInitialise(OfferCodeActivity activity, BasketCallback callback) {
        String initializeOrderEndpoint, shopDomainUrl, posOrderUrl;
        try {
            initializeOrderEndpoint = ShopUtils.lookupString("Checkout", "checkoutInitialise");
            shopDomainUrl = ShopUtils.lookupString("Shop", "Shop_domain_url");
            posOrderUrl = shopDomainUrl + initializeOrderEndpoint;
            ServiceRequestBuilder request = new ServiceRequestBuilder(posOrderUrl);
            request.verb = HttpVerb.GET;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.addHeader("siteId", activity.getResources().getString(R.string.site_id));
            request.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request.addHeader("channel", "Mobile");
            request.timeout = (int) getTimeoutMillis();
            ServiceRequest serviceRequest = request.build();
            NetworkManager2.enqueueRequest(activity, serviceRequest, new CheckoutCallback(activity, callback, 0));
        } catch (Exception e) {
            // Failures are logged, and the callback is told.
            StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
            callback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * Converts the "checkoutApiTimeOutInSeconds" setting to milliseconds, so "30" gives 30000. A
     * missing or non-numeric value throws NumberFormatException, which each caller's catch turns
     * into its error path. Callers cast the result to int.
     */
    public static long getTimeoutMillis() {
        String time = ShopUtils.lookupString("Checkout", "checkoutApiTimeOutInSeconds");
        return TimeUnit.SECONDS.toMillis((long) Integer.parseInt(time));
    }

    /**
     * The request itself gets no network timeout. Instead, when "checkoutApiTimeOutInSeconds" is
     * set, a TimeoutTimer for that many seconds starts before the request is queued and is handed
     * to the response handler along with resultHandler. A failure before queueing is only logged,
     * so resultHandler is not told.
     */
    public static void fetchStoreLocator(Context context, CheckoutStoreLocatorRequestModel requestModel, StoreLocatorResultHandler resultHandler) {
        storeLocatorCallback = resultHandler;
        String checkoutStoreLocatorEndpoint, shopDomainUrl, orderAddressApi, reqUri;
        CountDownTimer timer;
        try {
            // The values are concatenated without URL encoding. For example, radius 10, size 5,
            // latitude 51.5 and longitude -0.1 give
            // "?radius=10&size=5&latitude=51.5&longitude=-0.1".
            reqUri = "?radius=" + requestModel.getRadius() + "&size=" + requestModel.getSize() + "&latitude=" + requestModel.getLatitude() + "&longitude=" + requestModel.getLongitude();
            checkoutStoreLocatorEndpoint = ShopUtils.lookupString("Checkout", "checkoutStoreLocator");
            shopDomainUrl = ShopUtils.lookupString("Shop", "Shop_domain_url");
            orderAddressApi = shopDomainUrl + checkoutStoreLocatorEndpoint + reqUri;
            ServiceRequestBuilder request = new ServiceRequestBuilder(orderAddressApi);
            request.verb = HttpVerb.GET;
            request.cachePolicy = CachePolicy.NEVER;
            request.contentType = ContentType.JSON.value();
            request.addHeader("siteId", context.getResources().getString(R.string.site_id));
            request.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            request.addHeader("channel", "Mobile");
            ServiceRequest request1 = request.build();
            String timeout = ShopUtils.lookupString("Checkout", "checkoutApiTimeOutInSeconds");
            if (timeout != null) {
                long timeoutInMilliSeconds = TimeUnit.SECONDS.toMillis((long) Integer.parseInt(timeout));
                timer = (new TimeoutTimer(timeoutInMilliSeconds, context, resultHandler)).start();
            } else {
                timer = null;
            }
            NetworkManager2.enqueueRequest(context, request1, new ResponseHandler(timer, 18, resultHandler, context));
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
        }
    }

    /**
     * Fills the caller's builder in place with the https scheme, the given host, a fixed five-part
     * path and fixed query values. query becomes productId, limit becomes "o", orderId becomes
     * "q", uuid becomes "pp" and sessionId keeps its name. The caller's paramName and paramValue
     * pair sits between "q" and "pp".
     */
    public static void appendRecommendationParams(String query, int limit, String orderId, String uuid, Uri.Builder builder, String host, String paramValue, String sessionId, String paramName) {
        builder.scheme("https").authority(host).appendPath("rrserver").appendPath("api").appendPath("rrPlatform").appendPath("recsForPlacements").appendQueryParameter("apiKey", "YOUR_API_KEY").appendQueryParameter("apiClientKey", "YOUR_API_CLIENT_KEY").appendQueryParameter("productId", query).appendQueryParameter("o", String.valueOf(limit)).appendQueryParameter("q", orderId).appendQueryParameter(paramName, paramValue).appendQueryParameter("pp", uuid).appendQueryParameter("sessionId", sessionId).appendQueryParameter("placements", "purchase_complete_page.rr1");
    }

    /**
     * Copies into the static checkoutResponse only the parts that are non-null in the new
     * response, so a partial response leaves earlier parts in place. For example, a response
     * holding only order details replaces those and keeps the earlier payment methods. Messages
     * are copied only when non-empty, and a null argument changes nothing.
     */
    public static void mergeCheckoutResponse(CheckoutInitialiseResponse checkoutInitialiseResponse) {
        if (null != checkoutInitialiseResponse) {
            if (null == checkoutResponse) {
                checkoutResponse = new CheckoutInitialiseResponse();
            }

            if (null != checkoutInitialiseResponse.getAvailablePaymentMethods())
                checkoutResponse.setAvailablePaymentMethods(checkoutInitialiseResponse.getAvailablePaymentMethods());
            if (null != checkoutInitialiseResponse.getDeliveryOptions())
                checkoutResponse.setDeliveryOptions(checkoutInitialiseResponse.getDeliveryOptions());
            if (null != checkoutInitialiseResponse.getGlobalCheckoutMessage())
                checkoutResponse.setGlobalCheckoutMessage(checkoutInitialiseResponse.getGlobalCheckoutMessage());
            if (null != checkoutInitialiseResponse.getKlarnaSwitches())
                checkoutResponse.setKlarnaSwitches(checkoutInitialiseResponse.getKlarnaSwitches());
            if (null != checkoutInitialiseResponse.getMartechConsentSwitch())
                checkoutResponse.setMartechConsentSwitch(checkoutInitialiseResponse.getMartechConsentSwitch());
            if (null != checkoutInitialiseResponse.getPrepareAndLockFeatureEnabled())
                checkoutResponse.setPrepareAndLockFeatureEnabled(checkoutInitialiseResponse.getPrepareAndLockFeatureEnabled());
            if (null != checkoutInitialiseResponse.getSynthetixSwitch())
                checkoutResponse.setSynthetixSwitch(checkoutInitialiseResponse.getSynthetixSwitch());
            if (null != checkoutInitialiseResponse.getOrderDetails())
                checkoutResponse.setOrderDetails(checkoutInitialiseResponse.getOrderDetails());
            if (null != checkoutInitialiseResponse.getMessages() && !checkoutInitialiseResponse.getMessages().isEmpty()) {
                checkoutResponse.setMessages(checkoutInitialiseResponse.getMessages());
            }
        }
    }

    /**
     * A 401 in either the error body or the HTTP exception removes the "WC_USERACTIVITY" and
     * "WC_PERSISTENT" cookies. When errorCode is not an HttpResponseException, the cast fails, and
     * the status parsed from the body is used alone. For example, a body status of 401 with any
     * other throwable still clears the cookies.
     */
    public static void clearCookiesWhenInvalid(String response, Throwable errorCode) {
        try {
            int responseCode = parseOfferCodeStatus(response);
            try {
                if (((HttpResponseException) errorCode).getStatusCode() != 401 && responseCode != 401)
                    responseCode = 0;
                else
                    responseCode = 401;
            } catch (Exception exception) {}
            if (responseCode == 401) {
                ShopUtils.lookupString("Shop", "Shop_domain_url");
                SessionCookieHelper.removeCookies(CookieHelper.application, "WC_USERACTIVITY");
                SessionCookieHelper.removeCookies(CookieHelper.application, "WC_PERSISTENT");
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "clearCookiesWhenCookiesInvalid Exception");
        }
    }

    /**
     * Returns 0 when the body cannot be turned into an error object, so "no status" and a real
     * status of 0 look the same to callers.
     */
    public static int parseOfferCodeStatus(String response) {
        OfferCodeErrorResponse errResponse = JsonHelper.fromJson(OfferCodeErrorResponse.class, response);
        if (null != errResponse)
            return errResponse.getStatus();
        return 0;
    }

    /**
     * A body with a detail is reported with its own status and detail and sent as a store-locator
     * crash report. A null body, or one without a detail, is passed on raw as error 1234.
     * Malformed JSON makes Gson throw, which gives error 1234 with the exception message plus the
     * crash report.
     */
    public static void handleAddStoreAddressError(Context context, String response, BasketCallback storeAddressCallback) {
        try {
            if (null != response) {
                Gson gson = new Gson();
                OfferCodeErrorResponse errResponse = gson.fromJson(response, OfferCodeErrorResponse.class);
                if (null != errResponse && null != errResponse.getDetail()) {
                    storeAddressCallback.onError(errResponse.getStatus(), errResponse.getDetail());
                    AppHelper.reportStoreLocatorError(context, logTag, "NATIVE_CHECKOUT_ADD_STORE_ADDRESS_ERROR", "onFailure: ", buildFailureDetails(context, response).toString());
                } else {
                    storeAddressCallback.onError(1234, response);
                }
            } else {
                storeAddressCallback.onError(1234, response);
            }
        } catch (Exception e) {
            storeAddressCallback.onError(1234, e.getMessage());
            AppHelper.reportStoreLocatorError(context, logTag, "NATIVE_CHECKOUT_ADD_STORE_ADDRESS_ERROR", "onFailure: ", buildFailureDetails(context, e.getMessage()).toString());
        }
    }

    /**
     * Merges checkoutResult first, then casts throwable to HttpResponseException. Any other
     * throwable type throws, and ends in the catch as error 1234. A 403 whose body contains
     * "</html>" is passed on raw.
     */
    public static void handleCardPaymentError(CheckoutInitialiseResponse checkoutResult, Context context, String errorResponse, BasketCallback basketCallback, Throwable throwable) {
        try {
            mergeCheckoutResponse(checkoutResult);
            if (null != errorResponse) {
                if (((HttpResponseException) throwable).getStatusCode() == 403 && errorResponse.contains("</html>")) {
                    basketCallback.onError(((HttpResponseException) throwable).getStatusCode(), errorResponse);
                } else {
                    Gson gson = new Gson();
                    OfferCodeErrorResponse ofrResponse = gson.fromJson(errorResponse, OfferCodeErrorResponse.class);
                    if (null != ofrResponse && null != ofrResponse.getDetail()) {
                        // Checks run in order. A 400 with title "POINTS_WRONG_DIGITS" returns the
                        // title. A 403 whose type matches the payment-check-failed resource
                        // returns the type. A logged-in 403 retries identity. Anything else
                        // returns the detail. A 403 body without a type throws on the second check
                        // and lands in the catch.
                        if (ofrResponse.getStatus() == 400 && null != ofrResponse.getTitle() && ofrResponse.getTitle().equalsIgnoreCase("POINTS_WRONG_DIGITS")) {
                            basketCallback.onError(ofrResponse.getStatus(), ofrResponse.getTitle());
                        } else if (ofrResponse.getStatus() == 403 && ofrResponse.getType().equalsIgnoreCase(context.getString(com.nornenix.flagship.android.application.nativecheckout.R.string.str_403_payment_check_failed_type))) {
                            basketCallback.onError(ofrResponse.getStatus(), ofrResponse.getType());
                        } else if (LoginUtils.isSessionValid() && ofrResponse.getStatus() == 403) {
                            // Refresh the identity once before reporting the failure
                            if (authRetryCount == 0) {
                                authRetryCount = authRetryCount + 1;
                                flowName = "putOrderAdvantageCardPlaceApi403";
                                ensureIdentity(context);
                            } else {
                                basketCallback.onError(ofrResponse.getStatus(), ofrResponse.getDetail());
                            }
                        } else {
                            basketCallback.onError(ofrResponse.getStatus(), ofrResponse.getDetail());
                        }
                        AppHelper.trackBase64Failure(context, logTag, "NATIVE_CHECKOUT_AD_CARD_PAYMENT_ERROR", buildFailureDetails(context, errorResponse).toString());
                    } else {
                        basketCallback.onError(1234, errorResponse);
                    }
                }
            } else {
                basketCallback.onError(1234, errorResponse);
            }
        } catch (Exception e) {
            basketCallback.onError(1234, e.getMessage());
            AppHelper.trackBase64Failure(context, logTag, "NATIVE_CHECKOUT_AD_CARD_PAYMENT_ERROR", buildFailureDetails(context, e.getMessage()).toString());
        }
    }

    /**
     * Returns the generic message when the body cannot be parsed. Otherwise the first code found
     * in the title or type decides the result. The first three codes map to the generic text, the
     * gateway code to cardErrorMessage, and the card code to processingErrorMessage. The two fraud
     * codes and ACCEPT return the code itself, and anything else returns the detail. For example,
     * type "DECLINE-CARD" gives processingErrorMessage. A null title or type throws to the caller.
     */
    public static String getDeclineMessage(String responseMessage) {
        OfferCodeErrorResponse cardResponse = JsonHelper.fromJson(OfferCodeErrorResponse.class, responseMessage);
        String popUpMessageonResponse = genericErrorMessage;
        if (null != cardResponse) {
            if (cardResponse.getTitle().contains(declineErrorCode) || cardResponse.getType().contains(declineErrorCode)) {
                popUpMessageonResponse = genericErrorMessage;
            } else if (cardResponse.getTitle().contains(declineAuthCode) || cardResponse.getType().contains(declineAuthCode)) {
                popUpMessageonResponse = genericErrorMessage;
            } else if (cardResponse.getTitle().contains(declineDefaultCode) || cardResponse.getType().contains(declineDefaultCode)) {
                popUpMessageonResponse = genericErrorMessage;
            } else if (cardResponse.getTitle().contains(declineGatewayCode) || cardResponse.getType().contains(declineGatewayCode)) {
                popUpMessageonResponse = cardErrorMessage;
            } else if (cardResponse.getTitle().contains(declineCardCode) || cardResponse.getType().contains(declineCardCode)) {
                popUpMessageonResponse = processingErrorMessage;
            } else if (cardResponse.getTitle().contains(declineFraudBulkBuyCode) || cardResponse.getType().contains(declineFraudBulkBuyCode)) {
                popUpMessageonResponse = declineFraudBulkBuyCode;
            } else if (cardResponse.getTitle().contains(declineFraudCode) || cardResponse.getType().contains(declineFraudCode)) {
                popUpMessageonResponse = declineFraudCode;
            } else if (cardResponse.getTitle().contains(acceptCode) || cardResponse.getType().contains(acceptCode)) {
                popUpMessageonResponse = acceptCode;
            } else {
                popUpMessageonResponse = cardResponse.getDetail();
            }
        }
        return popUpMessageonResponse;
    }



}
