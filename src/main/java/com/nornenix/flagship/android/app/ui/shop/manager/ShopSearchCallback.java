/*
 * Holds every parameter of one product search, so that a failed search can be retried with
 * identical inputs. A result reaches the BasketCallback as a ShopSearchResponseV2, either parsed
 * by the framework in onResponse or rebuilt from a raw string in onSuccess. onError2 works out a
 * status code, a message and a filter value, then hands everything to
 * ShopServiceManager.retrySearch. onResponse resets the shared ShopServiceManager.searchRetryCount
 * to 0, and onFinish restores cookies, then stops and submits the timer.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import callback.BasketCallback;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2;
import com.google.gson.Gson;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.common2.AppHelper;
import perf.PerfTracker;
import app.session3.SessionCookieHelper;
import app.navigation2.AppUtils;

import cz.msebera.android.httpclient.client.HttpResponseException;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopSearchCallback implements ServiceCallback {
    public final FragmentActivity activity;
    public final boolean brandSearch;
    public final String categoryId;
    public final Map filters;
    public final boolean includeOutOfStock;
    public final boolean includeSponsored;
    public final boolean isFirstPage;
    public final boolean isRetry;
    public final BasketCallback listener;
    public final int pageNumber;
    public final int pageSize;
    public final String query;
    public final String searchType;
    public final String sessionId;
    public final boolean sortByPrice;
    public final String storeId;
    public final PerfTracker timer;
    public final boolean trackRequest;
    public final boolean trackResponse;

    public ShopSearchCallback(FragmentActivity activity, BasketCallback listener, boolean brandSearch, String searchType, Map filters, String query, boolean sortByPrice, boolean includeOutOfStock, boolean includeSponsored, String storeId, int pageNumber, String sessionId, boolean isRetry, boolean isFirstPage, int pageSize, String categoryId, boolean trackRequest, boolean trackResponse, PerfTracker timer) {
        this.activity = activity;
        this.listener = listener;
        this.brandSearch = brandSearch;
        this.searchType = searchType;
        this.filters = filters;
        this.query = query;
        this.sortByPrice = sortByPrice;
        this.includeOutOfStock = includeOutOfStock;
        this.includeSponsored = includeSponsored;
        this.storeId = storeId;
        this.pageNumber = pageNumber;
        this.sessionId = sessionId;
        this.isRetry = isRetry;
        this.isFirstPage = isFirstPage;
        this.pageSize = pageSize;
        this.categoryId = categoryId;
        this.trackRequest = trackRequest;
        this.trackResponse = trackResponse;
        this.timer = timer;
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onError2(String response, Throwable error) {
        int statusCode;
        String message;
        String departmentFilter;
        String brandFilter;
        try {
            // Only an HttpResponseException carries a status. Any other throwable, or a null one,
            // fails the cast, and statusCode falls back to 0.
            statusCode = ((HttpResponseException) error).getStatusCode();
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            String defaultText = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, localizedMessage);
            statusCode = 0;
        }
        // A brand search whose searchType contains BRAND sends the BRAND filter value and an empty
        // message. Every other search sends the DEPARTMENT filter and the response body, or ""
        // when the body is null or empty. For example, brandSearch false with a null response
        // gives message "" plus the department filter.
        if (this.brandSearch && this.searchType.contains("BRAND")) {
            brandFilter = ShopServiceManager.getSearchFilterValue("BRAND", this.filters);
            message = "";
            departmentFilter = "";
        } else {
            departmentFilter = ShopServiceManager.getSearchFilterValue("DEPARTMENT", this.filters);
            message = TextUtils.isEmpty(response) ? "" : response;
            brandFilter = "";
        }
        // Every constructor field is passed back unchanged, so the retry repeats the failed search
        // exactly.
        ShopServiceManager.retrySearch(this.activity, this.query, this.listener, this.sortByPrice, this.includeOutOfStock, this.includeSponsored, this.filters, this.storeId, this.pageNumber, this.brandSearch, this.sessionId, this.isRetry, this.isFirstPage, message, this.pageSize, this.categoryId, this.trackRequest, this.searchType, statusCode, departmentFilter, brandFilter, this.trackResponse);
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onResponse(ServiceResponse serviceResponse) {
        // Cookies are restored before the listener runs, and the retry count is reset for the next
        // search.
        AppHelper.restoreCookies(this.activity);
        ShopServiceManager.searchRetryCount = 0;
        ShopSearchResponseV2 searchResponse = (ShopSearchResponseV2) ((List) serviceResponse.getTargetType()).get(0);
        this.listener.onSuccess(searchResponse);
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onStart() {
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onSuccess(String response) {
        BasketCallback basketCallback = this.listener;
        AppHelper.restoreCookies(this.activity);
        String defaultText = AppHelper.defaultText;
        String json = null;
        try {
            // The body is rewritten before Gson sees it, by walking products.hits[i].attributes
            // for every hit and replacing an array ProductReviewFlag with JSON null.
            JSONObject root = new JSONObject(response);
            if (root.has("products")) {
                JSONObject products = root.getJSONObject("products");
                if (products.has("hits")) {
                    JSONArray hits = products.getJSONArray("hits");
                    for (int i = 0; i < hits.length(); i++) {
                        JSONObject hit = hits.getJSONObject(i);
                        if (hit.has("attributes")) {
                            JSONObject attributes = hit.getJSONObject("attributes");
                            // An array-valued review flag cannot be parsed into the model, so it is cleared
                            if (attributes.has("ProductReviewFlag") && (attributes.get("ProductReviewFlag") instanceof JSONArray)) {
                                attributes.put("ProductReviewFlag", JSONObject.NULL);
                            }
                        }
                    }
                    // json stays null unless the body has both products and products.hits, or if
                    // parsing fails part way. Either case ends in onError(1234, "Service
                    // Unavailable") below.
                    json = root.toString();
                }
            }
        } catch (JSONException e) {
            String simpleName = ShopServiceManager.class.getSimpleName();
            String fallbackText = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, simpleName);
        }
        try {
            if (!TextUtils.isEmpty(json)) {
                // Gson failures on the rewritten JSON are caught below and reported as the same
                // generic error.
                ShopSearchResponseV2 shopSearchResponseV2 = new Gson().fromJson(json, ShopSearchResponseV2.class);
                if (shopSearchResponseV2 != null) {
                    basketCallback.onSuccess(shopSearchResponseV2);
                } else {
                    basketCallback.onError(1234, "Service Unavailable");
                }
            } else {
                basketCallback.onError(1234, "Service Unavailable");
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, ShopServiceManager.class.getSimpleName());
            basketCallback.onError(1234, "Service Unavailable");
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onFinish() {
        // Restoring here as well means cookies are also restored after failures, which do not
        // touch them in onError2.
        AppHelper.restoreCookies(this.activity);
        PerfTracker perfTracker = this.timer;
        perfTracker.stop();
        AppUtils.analyticsTracker.submitCapturedRequest(perfTracker);
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public Class getResponseClass() {
        return ShopSearchResponseV2.class;
    }
}
