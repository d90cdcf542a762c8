/*
 * Static helpers that build shop requests and send them through NetworkManager2, reading URLs,
 * header values, cache times and timeouts from ShopUtils configuration. loadSubCategories enqueues
 * an asynchronous, minute-cached category request. Its SubCategoryResponseHandler may call
 * loadSubCategories again, and both share the static retryCount. fetchIsitetvProduct enqueues an
 * uncached product lookup, while buildShopPageRequest only builds and returns a request for the
 * caller to send. updateChannelId blocks on fetchResponse and retries failed attempts.
 * logShopError is the common reporter for category failures.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import callback.BasketCallback;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import requests.ServiceRequestBuilder;
import app.session3.SessionCookieHelper;

import com.nornenix.flagship.android.app.deviceregistration.model.request.UpdateRequest;
import com.nornenix.flagship.android.app.deviceregistration.model.response.UpdateChannelIdResponse;
import com.nornenix.flagship.android.app.ui.shop.activity.PdpCallback;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity;
import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.nornenix.flagship.android.shop.ui.shop.R;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.calberel.android.framework.component.network.exception.NetworkException;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class ShopServiceHelper extends SessionCookieHelper {
    /**
     * One counter is shared by every sub-category load: the handler increments it on retry and
     * resets it, and this class resets it on exceptions. Concurrent loads therefore affect each
     * other's retry budget.
     */
    public static int retryCount;

    public static void loadSubCategories(FragmentActivity activity, String categoryId, ArrayList categories, BasketCallback callback, boolean serviceTimeoutFilter) {
        String subCategoryEndPoint;
        try {
            // The path is a configured prefix, then the category id, then a configured suffix.
            subCategoryEndPoint = ShopUtils.lookupString("Shop", "Sub_Category_Url")
                    + categoryId
                    + ShopUtils.lookupString("Shop", "Sub_Category_End_Point");
            String url = joinUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Shop_BaseURL"), subCategoryEndPoint);

            // Cookies are saved for this URL before sending; the handler's callbacks, and the
            // catch below, restore them.
            AppHelper.persistSearchCookies(activity, url);
            AppHelper.migrateCookies();

            String cacheTimeoutInMins = ShopUtils.lookupString("Shop", "Shop_CacheTimeOutInMins");
            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.GET;
            builder.cachePolicy = CachePolicy.CACHE_MINS;
            builder.contentType = ContentType.JSON.value();
            // A non-numeric cache timeout throws here, and the request ends in the catch with
            // error 1234.
            builder.cacheTimeoutMinutes = Integer.valueOf(cacheTimeoutInMins);
            builder.addHeader("Boots-API-Key", ShopUtils.lookupString("Shop", "Authorization"));
            if (serviceTimeoutFilter) {
                // The configured value is used as-is, and only when the filter flag is set;
                // otherwise the builder's default timeout applies.
                builder.timeout = Integer.parseInt(ShopUtils.lookupString("Shop", "CategoryFilterServiceTimeOut"));
            }
            ServiceRequest request = builder.build();
            // After an app upgrade, cached object files are cleared once so stale categories are not served.
            if (PreferenceStore.getBooleanPreference(activity,
                    "APP_UPGRADE_FOR_SHOP_CATEGORY", Boolean.FALSE)) {
                for (Object o : new File(activity.getCacheDir().getPath()).listFiles()) {
                    // Only files whose names end in ".obj.cache" are removed; the result of delete
                    // is not checked.
                    if (((File) o).getName().endsWith(".obj.cache")) {
                        ((File) o).delete();
                    }
                }
                PreferenceStore.setBooleanPreference(activity,
                        "APP_UPGRADE_FOR_SHOP_CATEGORY", false);
            }
            // The handler gets the same arguments so that it can call loadSubCategories again on
            // retry.
            NetworkManager2.enqueueRequest(activity, request, new SubCategoryResponseHandler(activity, categoryId, categories, callback, serviceTimeoutFilter));
        } catch (Exception exception) {
            // Any failure while building or enqueueing is logged with code 0, then cookies are
            // restored and retryCount is reset before the callback gets 1234.
            ShopServiceHelper.logShopError(0, exception.toString(), categories, activity, "Shop_Sub_Category_Error");
            if (activity != null) {
                AppHelper.restoreCookies(activity);
            }
            retryCount = 0;
            callback.onError(1234, "Service Unavailable");
        }
    }

    public static void fetchIsitetvProduct(Context context, String partNumber, PdpCallback callback) {
        try {
            String url = "https://isitetv.com/isitetv_cms/paapi.php?cid=YOUR_CLIENT_ID&sku=" + partNumber;
            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.GET;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            // Any exception while building or enqueueing triggers the callback's
            // setPdpFlagAndRefresh and an error report.
            NetworkManager2.enqueueRequest(context, builder.build(), new ShopServiceCallback(callback, 2));
        } catch (Exception e) {
            callback.setPdpFlagAndRefresh();
            AppHelper.reportPdpError("LOG_TAG", "native_pdp_isitetv", "Exception: ", e.getMessage());
        }
    }

    public static ServiceRequest buildShopPageRequest(ShopLandingActivity activity) throws UnsupportedEncodingException {
        // Despite its name, endPoint holds a timeout in seconds; the line that sets
        // requestBuilder.timeout converts it to milliseconds, so "30" becomes 30000.
        String endPoint = ShopUtils.lookupString("Shop", "shopPageAEMApiTimeOutInSeconds");
        String apiUrl = joinUrl(ShopUtils.lookupString("Shop", "Shop_domain_url"), ShopUtils.lookupString("Shop", "shop_page_redesign_path"));

        AppHelper.persistSearchCookies(activity, apiUrl);
        AppHelper.migrateCookies();

        // HashMap iteration order is unspecified, so contentName and siteId may appear in either
        // order in the query string.
        Map<String, String> params = new HashMap<>();
        params.put("contentName", ShopUtils.lookupString("Shop", "shop_page_redesign_aem_content"));
        params.put("siteId", activity.getResources().getString(R.string.site_id).toLowerCase());

        StringBuilder builder = new StringBuilder(apiUrl);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String encodeKey = URLEncoder.encode(entry.getKey().toString(), "UTF-8");
            String encodeValue = URLEncoder.encode(entry.getValue().toString(), "UTF-8");
            // The first parameter is joined with "?" unless the base URL already has one; each
            // later parameter uses "&", giving for example ".../page?contentName=a&siteId=b".
            if (!builder.toString().contains("?")) {
                builder.append("?").append(encodeKey).append("=").append(encodeValue);
            } else {
                builder.append("&").append(encodeKey).append("=").append(encodeValue);
            }
        }
        String finalUrl = builder.toString();

        ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(finalUrl);
        requestBuilder.timeout = (int) TimeUnit.SECONDS.toMillis(Integer.parseInt(endPoint));
        requestBuilder.verb = HttpVerb.GET;
        requestBuilder.cachePolicy = CachePolicy.NEVER;
        requestBuilder.contentType = ContentType.JSON.value();
        requestBuilder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
        String isHoldingBypassValue = ShopUtils.lookupString("Shop", "isHoldingBypass");
        // The bypass header is added only when the configured value equals "true", ignoring case.
        if (isHoldingBypassValue != null && isHoldingBypassValue.equalsIgnoreCase("true")) {
            requestBuilder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
        }

        // The request is returned unsent; a non-numeric timeout value throws NumberFormatException
        // to the caller.
        return requestBuilder.build();
    }

    public static UpdateChannelIdResponse updateChannelId(Context context, String urlDeviceId, UpdateRequest updateRequest) {
        // The update is a synchronous PUT, so the calling thread waits for each attempt.
        String subEndPoint = buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_BaseURL"), ShopUtils.lookupString("Device_Registration", "Update_Service_URI"), urlDeviceId, ShopUtils.lookupString("Device_Registration", "Update_Locale"));
        ServiceRequestBuilder builder = new ServiceRequestBuilder(subEndPoint);
        builder.verb = HttpVerb.PUT;
        builder.cachePolicy = CachePolicy.NEVER;
        builder.body = updateRequest.toJson();
        builder.customHeaderMap = updateRequest.getHeaderMap();
        UpdateChannelIdResponse response = null;
        int attemptCount = 1;
        // Server errors (5xx) and network failures are retried, up to three attempts in total.
        do {
            try {
                ServiceResponse serviceResponse = NetworkManager2.fetchResponse(context, builder.build(), UpdateChannelIdResponse.class);
                // Tracing a server that keeps returning 5xx: attempts 1 and 2 retry, and the third
                // 5xx response fails the attemptCount <= 2 test, so it is parsed and ends the
                // loop. Three NetworkExceptions in a row raise attemptCount to 4 and exit with
                // null.
                if (serviceResponse.getHttpStatusCode() >= 500 && serviceResponse.getHttpStatusCode() < 600 && attemptCount <= 2) {
                    attemptCount++;
                } else {
                    if (serviceResponse.getTargetType() != null) {
                        List responseList = (List) serviceResponse.getTargetType();
                        if (!responseList.isEmpty() && responseList != null) {
                            BaseResponse baseResponse = (UpdateChannelIdResponse) responseList.get(0);
                            if (baseResponse != null) {
                                // Only a successful body is returned. A failed body whose service
                                // code trims to "404" is posted on the default EventBus, and the
                                // method then returns null.
                                if (baseResponse.isSuccess()) {
                                    response = (UpdateChannelIdResponse) responseList.get(0);
                                    break;
                                } else if (baseResponse.getServiceStatus() != null && baseResponse.getServiceStatus().getCode() != null) {
                                    if ("404".equals(baseResponse.getServiceStatus().getCode().trim())) {
                                        EventBus.getDefault().post(baseResponse);
                                    }
                                }
                            }
                        }
                    }
                    // Any response that is not retried ends the loop, whether or not it succeeded.
                    break;
                }
            } catch (NetworkException e) {
                e.getMessage();
                String defaultText = AppHelper.defaultText;
                attemptCount++;
            }
        } while (attemptCount <= 3);
        return response;
    }

    public static void logShopError(int code, String message, ArrayList categories, FragmentActivity activity, String logKey) {
        // The category list's text loses its brackets, so [a, b] becomes "a, b"; a null or empty
        // list, and a null or empty message, become "".
        String categoryString = categories != null && !categories.isEmpty() ? categories.toString() : "";
        categoryString = categoryString.replace("[", "").replace("]", "");
        AppHelper.trackSearchError("f", logKey, String.valueOf(TextUtils.isEmpty(message) ? "" : message),
                ShopServiceManager.buildCustomKeys(activity, String.valueOf(code), String.valueOf(categoryString), "", ""));
    }

}
