/*
 * Static helpers that build and send shop requests through NetworkManager2: reviews, product
 * details, review feedback, a price lookup, and two help-content calls configured under the
 * Checkout section. Each reads endpoint paths and header values from ShopUtils.lookupString, fills
 * a ServiceRequestBuilder, and executes the built request with a handler that is given the
 * supplied callback. If anything throws while the request is being built, the catch restores
 * cookies, reports an error event and notifies the callback of failure. fetchReviews,
 * fetchProductInfo and submitReviewFeedback show the shared loading dialog before sending;
 * fetchPaypalPrice arms a PaypalTimeoutTimer instead.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import app.context.CookieHelper;
import app.bridge.MultiTypeHandler;
import app.bridge2.MultiTaskHandler;
import paypal.PaypalResponseCallback;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.dispatch2.CallbackHandler;
import app.session3.SessionCookieHelper;
import requests.ServiceRequestBuilder;
import com.nornenix.flagship.android.app.ui.shop.activity.FaqResponseCallback;
import com.nornenix.flagship.android.app.ui.shop.activity.FavouriteAndReviewCallbacks;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ReviewsActivity;
import com.nornenix.flagship.android.app.ui.shop.model.Like;
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfoRequestModel;
import com.nornenix.flagship.android.app.ui.shop.model.VatBodyRequest;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.shop.ui.shop.R;
import com.google.common.reflect.TaggedHandler;
import com.google.gson.Gson;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import perf.PerfTracker;
import callback.RatingCallback;
import callback.ResponseCallback;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public abstract class ProductServiceManager extends SessionCookieHelper {

    /**
     * An offset above this value adds an Offset parameter in fetchReviews. Zero and negative
     * offsets request the first page.
     */
    public static final int DEFAULT_OFFSET = 0;

    public static String buildQueryUrl(String baseUrl, HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder(baseUrl);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            key = URLEncoder.encode(key, "UTF-8");
            value = URLEncoder.encode(value, "UTF-8");
            // The whole built string is checked each time, so a base URL that already has a query
            // gets & from the first pair on.
            String str = (!sb.toString().contains("?")) ? "?" + key + "=" + value : "&" + key + "=" + value;
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Opens a help-content session with a POST and an empty body to the Checkout base URL plus the
     * session path string. It is authenticated by two key headers and handled by CallbackHandler
     * with tag 10.
     */
    public static void fetchSynthetixBundle(Context context, FaqResponseCallback callback) {

        try {

            String baseUrl = ShopUtils.lookupString("Checkout", "synthetixBaseUrl");
            String url = baseUrl + context.getString(R.string.session);

            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.body = "";

            builder.addHeader("APPLICATIONKEY", ShopUtils.lookupString("Checkout", "synthetixApplicationKey"));
            builder.addHeader("CONSUMERKEY", ShopUtils.lookupString("Checkout", "synthetixConsumerKey"));

            ServiceRequest serviceRequest = builder.build();

            NetworkManager2.execute(context, serviceRequest, new CallbackHandler(10,
                    context,
                    callback));

        } catch (Exception e) {

            AppHelper.restoreCookies(context);

            AppHelper.reportPdpError("d",
                    "native_pdp_bundle",
                    "Exception: ",
                    e.getMessage());

            // 1234 with Service Unavailable is also used by fetchProductInfo and fetchArticleVat
            // for build-time exceptions. fetchPaypalPrice uses 0 instead.
            callback.onError(1234, "Service Unavailable");

        }

    }

    /**
     * Loads one page of up to 8 reviews for productId. The URL is the configured template
     * formatted with productId, then Offset (only when positive), Limit=8 and finally the caller's
     * reviewParams. For example, offset 16 and reviewParams Sort=rating give
     * ...&Offset=16&Limit=8&Sort=rating.
     */
    public static void fetchReviews(Context context, String productId, int offset, RatingCallback callback, String reviewParams) {
        try {
            String urlFormat = buildUrl(ShopUtils.lookupString("Shop", "Shop_domain_url")) + String.format(ShopUtils.lookupString("Shop", "pdpReviewProducts"), productId);

            if (offset > DEFAULT_OFFSET) {
                urlFormat = urlFormat + "&Offset=" + offset;
            }

            urlFormat = urlFormat + "&Limit=8";

            // reviewParams is joined with a single &. A leading & is kept as is and otherwise one
            // is added, so &Sort=x and Sort=x give the same URL. A null reviewParams throws here
            // and is handled by the catch.
            if (!reviewParams.equals("")) {
                if (reviewParams.charAt(0) != '&') {
                    urlFormat = urlFormat + "&" + reviewParams;
                } else {
                    urlFormat = urlFormat + reviewParams;
                }

            }

            String deploymentHeader = ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value");
            showLoading(context);
            ServiceRequestBuilder builder = new ServiceRequestBuilder(urlFormat);
            builder.verb = HttpVerb.GET;
            builder.cachePolicy = CachePolicy.NEVER;
            // The configured timeout must parse as an int. A missing or non-numeric value throws
            // NumberFormatException into the catch.
            builder.timeout = Integer.parseInt(ShopUtils.lookupString("Shop", "pdpMxServiceTimeout"));
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("HoldingBypass", deploymentHeader);
            builder.addHeader("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));

            ServiceRequest serviceRequest = builder.build();

            // MultiTaskHandler with tag 11 receives the RatingCallback. fetchArticleVat also uses
            // tag 11, but with MultiTypeHandler.
            NetworkManager2.execute(context, serviceRequest, new MultiTaskHandler(11,
                    context,
                    callback));

        } catch (Exception e) {

            AppHelper.restoreCookies(context);

            // onFailure is called before the error event is reported.
            callback.onFailure();

            AppHelper.reportPdpError("d",
                    "native_pdp_get_reviews",
                    "Exception: ",
                    e.getMessage());
        }
    }

    /**
     * Walks every network interface and returns the first address that is IPv4 and not loopback,
     * so IPv6 and loopback addresses are skipped. Returns null when no such address exists or
     * listing the interfaces fails. fetchProductInfo sends the result as the X-Forwarded-For
     * header.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address)) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requests a price lookup for productId. A PaypalTimeoutTimer is started before anything else,
     * so a request slower than two seconds is cancelled through NetworkManager2 and reported as a
     * timeout. The running timer is handed to PaypalResponseCallback together with pageName and
     * the callback.
     */
    public static void fetchPaypalPrice(Context context, String price, String productId, ResponseCallback callback, String reviewParams, String pageName) {

        String url;

        // CountDownTimer.start returns the same timer, so paypalTimer holds the running instance.
        CountDownTimer paypalTimer =
                new PaypalTimeoutTimer(context, reviewParams, callback)
                        .start();

        try {

            String baseUrl = buildUrl(ShopUtils.lookupString("Shop", "Shop_domain_url")
                    , ShopUtils.lookupString("Shop", "paypal_path"));

            HashMap<String, String> params = new HashMap<>();
            params.put("content-provider", ShopUtils.lookupString("Shop", "paypal_content_provider"));
            params.put("content-name", productId);
            params.put("site-id", ShopUtils.lookupString("Shop", "paypal_site_id"));

            // A decimal comma becomes a dot, so 12,99 is sent as 12.99. An empty or null price is
            // put in the map unchanged.
            if (!TextUtils.isEmpty(price) && price.contains(",")) {
                price = price.replace(",", ".");
            }

            params.put("price", price);
            url = buildQueryUrl(baseUrl, params);

            // The cookie calls use baseUrl, without the query string, and run after the URL is
            // built and before the request is executed.
            AppHelper.persistSearchCookies(context, baseUrl);
            AppHelper.migrateCookies();

            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.GET;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();

            String holdingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");

            // HoldingBypass is added only when isHoldingBypass is the string true in any letter
            // case; a missing value leaves it off. The other requests in this class send
            // HoldingBypass_Adaptive_Value unconditionally instead.
            if (holdingBypass != null && holdingBypass.equalsIgnoreCase("true"))
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Value"));

            // x-client-id is read from the Shop config section here, whereas the other requests
            // read it from Login.
            builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));

            ServiceRequest serviceRequest = builder.build();

            NetworkManager2.execute(context, serviceRequest, new PaypalResponseCallback(8,
                    context,
                    pageName,
                    paypalTimer,
                    callback));

        } catch (Exception e) {

            AppHelper.reportCheckoutSignatureError(context,
                    pageName,
                    "Exception: ",
                    e.getMessage());

            // Cancelling the timer stops the timeout from firing after this failure has already
            // been reported.
            if (paypalTimer != null)
                paypalTimer.cancel();

            AppHelper.restoreCookies(context);

            // Error code 0 with the exception message, unlike the 1234 used by the other fetch
            // methods.
            callback.onError(0, e.getMessage());
        }

    }

    /**
     * Sends a POST for product details and delivers the first ProductInfo through
     * ProductInfoCallback. The flags choose the product id in the path, the code type, the filter,
     * and whether the search-token header is sent. The body is the ProductInfoRequestModel
     * serialized with Gson.
     */
    public static void fetchProductInfo(ProductDetailsPageActivity activity,
                                        ResponseCallback callback,
                                        String productId,
                                        String catentryId,
                                        String rcs,
                                        String sessionId,
                                        boolean isRecommendation,
                                        boolean isHttpErrorMapped,
                                        String chatbotProductId,
                                        String productSource,
                                        String filterValue,
                                        String token,
                                        boolean isHeroSearchEnabled,
                                        boolean searchTokenEnabled,
                                        boolean isAdvertisingConsentEnabled,
                                        boolean disableFilterValue, boolean fromChatbot) {
        try {
            String domainUrl = buildUrl(ShopUtils.lookupString("Shop", "Shop_domain_url"));
            String pdpInfoPath = ShopUtils.lookupString("Shop", "pdpInfo");

            // The stored consent choice. A missing or non-true preference parses to false.
            boolean advertisingConsentEnables = Boolean.parseBoolean(PreferenceStore.getString(CookieHelper.application,
                    "APP_CONSENT_ADVERTISING_SELECTION"));
            String url;
            // isHttpErrorMapped selects chatbotProductId instead of productId for the path.
            if (isHttpErrorMapped) {
                url = domainUrl + String.format(pdpInfoPath, chatbotProductId);
            } else {
                url = domainUrl + String.format(pdpInfoPath, productId);
            }
            // Adds ?consent=true or ?consent=false from the stored choice, not from the
            // isAdvertisingConsentEnabled flag itself.
            if (isAdvertisingConsentEnabled) {
                url += "?consent=" + advertisingConsentEnables;
            }

            ProductInfoRequestModel productInfoRequestModel = new ProductInfoRequestModel();
            productInfoRequestModel.setCatentryId(catentryId);
            if (!TextUtils.isEmpty(rcs)) {
                // rcs is sent only when the user consented and is blanked otherwise. An empty rcs
                // is not set at all.
                productInfoRequestModel.setRcs(advertisingConsentEnables ? rcs : "");
            }
            if (!TextUtils.isEmpty(sessionId)) {
                productInfoRequestModel.setSessionId(sessionId);
            }
            productInfoRequestModel.setPlacements(ProductInfoRequestModel.mapMock());
            // Code type is 2 for INTERLEAVED_TWO_OF_FIVE with isHttpErrorMapped, 1 for any other
            // source with that flag, and 0 without it. The product source alone never sets 2.
            if ("INTERLEAVED_TWO_OF_FIVE".equalsIgnoreCase(productSource) && isHttpErrorMapped) {
                productInfoRequestModel.setCodeType(2);
            } else if (isHttpErrorMapped) {
                productInfoRequestModel.setCodeType(1);
            } else {
                productInfoRequestModel.setCodeType(0);
            }
            // For recommendations, the search token is passed to the filter only when
            // searchTokenEnabled is true and disableFilterValue is false.
            if (isRecommendation) {
                productInfoRequestModel.setFilter(ProductInfoRequestModel.mapRecommendedFilterValue(
                        activity, !disableFilterValue && searchTokenEnabled, isHeroSearchEnabled, filterValue, token, productId));
            } else {
                productInfoRequestModel.setFilter(ProductInfoRequestModel.mapFilterValue());
            }

            showLoading(activity);

            String deploymentHeader = ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value");

            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.timeout = Integer.parseInt(ShopUtils.lookupString("Shop", "pdpMxServiceTimeout"));
            builder.body = new Gson().toJson(productInfoRequestModel);
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("HoldingBypass", deploymentHeader);
            // The first non-loopback IPv4 address from getLocalIpAddress, which can be null.
            builder.addHeader("X-Forwarded-For", getLocalIpAddress());
            builder.addHeader("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));
            builder.addHeader("siteId", activity.getResources().getString(R.string.site_id));

            // The token header needs a recommendation request, searchTokenEnabled, and a build
            // where IS_ROI_BUILD is false. Its value is ShopServiceManager.searchUserToken, filled
            // from the MCMID value by ShopSearchServiceManager$23$1.
            if (isRecommendation && searchTokenEnabled && !activity.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                builder.addHeader("x-search-usertoken", ShopServiceManager.searchUserToken);
            }

            ServiceRequest serviceRequest = builder.build();

            // Tracking starts just before execute. ProductInfoCallback.onFinish later stops and
            // submits the same tracker.
            PerfTracker performanceRequestHandler = new PerfTracker();
            performanceRequestHandler.setUrl(url);
            performanceRequestHandler.start();

            NetworkManager2.execute(activity, serviceRequest, new ProductInfoCallback(
                    activity,
                    callback,
                    fromChatbot,
                    isHttpErrorMapped,
                    isRecommendation,
                    performanceRequestHandler));

        } catch (Exception e) {

            AppHelper.restoreCookies(activity);

            // Build-time exceptions give 1234 regardless of isHttpErrorMapped. Only onError2 uses
            // the mapped codes.
            callback.onError(1234,
                    "Service Unavailable");

            if (!isRecommendation)
                AppHelper.reportPdpError("d",
                        "native_pdp",
                        "Exception: ",
                        e.getMessage());
            else
                AppHelper.reportPdpError("d",
                        "native_pdp_recommendation",
                        "Exception: ",
                        e.getMessage());
        }
    }

    /**
     * Shows the dialog through the shared DialogManager instance.
     */
    public static void showLoading(Context context) {
        DialogManager.getInstance().showDialog(context);
    }

    /**
     * Posts a helpfulness or inappropriate vote for a review or comment as the Like's JSON. It is
     * handled by TaggedHandler with tag 4, which also receives the request.
     */
    public static void submitReviewFeedback(ReviewsActivity context, FavouriteAndReviewCallbacks callback, Like request) {
        try {
            // format is called without arguments, so a configured path containing a specifier such
            // as %s throws into the catch.
            String urlFormat = buildUrl(ShopUtils.lookupString("Shop", "Shop_domain_url")) + String.format(ShopUtils.lookupString
                    ("Shop", "pdpSubmitFeedback"));

            String deploymentHeader = ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value");
            showLoading(context);
            ServiceRequestBuilder builder = new ServiceRequestBuilder(urlFormat);
            builder.verb = HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.timeout = Integer.parseInt(ShopUtils.lookupString("Shop", "pdpMxServiceTimeout"));
            builder.body = request.toJson();
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("HoldingBypass", deploymentHeader);
            builder.addHeader("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));

            ServiceRequest serviceRequest = builder.build();

            NetworkManager2.execute(context, serviceRequest, new TaggedHandler(context,
                    4,
                    callback,
                    request));

        } catch (Exception exception) {

            AppHelper.restoreCookies(context);

            callback.onFailure();

            // Passing false selects the Exception: prefix in logFeedbackEvent.
            logFeedbackEvent(context, exception.getMessage(), request, false);
        }
    }

    /**
     * Picks one of six event names from three checks: ContentType review versus anything else
     * (comment), FeedbackType helpfulness versus anything else (inappropriate), and for
     * helpfulness whether Vote matches the negative string resource, ignoring case. onFailure only
     * changes the prefix: onFailure: when true, Exception: when false. For example, ContentType
     * answer, FeedbackType helpfulness, a negative Vote and onFailure true give
     * native_pdp_comment_helpfulness_Negative_feedback with onFailure:.
     */
    public static void logFeedbackEvent(ReviewsActivity context, String message, Like request, boolean onFailure) {
        if (onFailure) {
            if (request.ContentType.equals("review")) {
                // This nested if has no braces. The first else belongs to the Vote check and the
                // second to the FeedbackType check; the same shape repeats in the three branches
                // below.
                if (request.FeedbackType.equals("helpfulness"))
                    if (request.Vote.equalsIgnoreCase(context.getResources().getString(R.string.negative)))
                        AppHelper.reportPdpError("d", "native_pdp_review_helpfulness_Negative_feedback",
                                "onFailure: ", message);
                    else
                        AppHelper.reportPdpError("d", "native_pdp_review_helpfulness_Positive_feedback", "onFailure: ", message);
                else
                    AppHelper.reportPdpError("d",
                            "native_pdp_review_inappropriate",
                            "onFailure: ",
                            message);
            } else {
                if (request.FeedbackType.equals("helpfulness"))
                    if (request.Vote.equalsIgnoreCase(context.getResources().getString(R.string.negative)))
                        AppHelper.reportPdpError("d", "native_pdp_comment_helpfulness_Negative_feedback", "onFailure: ", message);
                    else
                        AppHelper.reportPdpError("d", "native_pdp_comment_helpfulness_Positive_feedback",
                                "onFailure: ", message);
                else
                    AppHelper.reportPdpError("d",
                            "native_pdp_comment_inappropriate",
                            "onFailure: ",
                            message);
            }
        } else {
            if (request.ContentType.equals("review")) {
                if (request.FeedbackType.equals("helpfulness"))
                    if (request.Vote.equalsIgnoreCase(context.getResources().getString(R.string.negative)))
                        AppHelper.reportPdpError("d", "native_pdp_review_helpfulness_Negative_feedback",
                                "Exception: ", message);
                    else
                        AppHelper.reportPdpError("d", "native_pdp_review_helpfulness_Positive_feedback",
                                "Exception: ", message);
                else
                    AppHelper.reportPdpError("d",
                            "native_pdp_review_inappropriate",
                            "Exception: ",
                            message);
            } else {
                if (request.FeedbackType.equals("helpfulness"))
                    if (request.Vote.equalsIgnoreCase(context.getResources().getString(R.string.negative)))
                        AppHelper.reportPdpError("d",
                                "native_pdp_comment_helpfulness_Negative_feedback",
                                "Exception: ",
                                message);
                    else
                        AppHelper.reportPdpError("d",
                                "native_pdp_comment_helpfulness_Positive_feedback",
                                "Exception: ",
                                message);
                else
                    AppHelper.reportPdpError("d",
                            "native_pdp_comment_inappropriate",
                            "Exception: ",
                            message);
            }
        }

    }
    /**
     * Posts a VatBodyRequest, built from the Checkout channel, label and user id, to the base URL
     * plus the article path. It carries the two key headers and a bearer token, and
     * MultiTypeHandler with tag 11 and false receives the callback.
     */
    public static void fetchArticleVat(Context context, FaqResponseCallback callback) {

        try {

            String baseUrl = ShopUtils.lookupString("Checkout", "synthetixBaseUrl");
            String url = baseUrl + context.getString(R.string.article);

            VatBodyRequest request = new VatBodyRequest();

            request.setChannel(ShopUtils.lookupString("Checkout", "synthetixChannelValue"));
            request.setLabel(ShopUtils.lookupString("Checkout", "synthetixRequestLabelValue"));
            request.setUserid(ShopUtils.lookupString("Checkout", "synthetixUserID"));

            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.body = new Gson().toJson(request);

            builder.addHeader("APPLICATIONKEY", ShopUtils.lookupString("Checkout", "synthetixApplicationKey"));
            builder.addHeader("CONSUMERKEY", ShopUtils.lookupString("Checkout", "synthetixConsumerKey"));
            // The bearer token is read from stored preferences rather than config, so it is sent
            // only if it was saved earlier.
            builder.addHeader("Authorization", "Bearer " + PreferenceStore.readString(context, "SYNTHETIX_API_TOKEN"));
            ServiceRequest serviceRequest = builder.build();

            NetworkManager2.execute(context,
                    serviceRequest,
                    new MultiTypeHandler(11,
                            context,
                            false,
                            callback));

        } catch (Exception e) {

            AppHelper.restoreCookies(context);

            AppHelper.reportPdpError("d",
                    "native_pdp_bundle",
                    "Exception: ",
                    e.getMessage());

            callback.onError(1234, "Service Unavailable");

        }

    }
}
