/*
 * Reports the result of a loadSubCategories request to the BasketCallback. It keeps the original
 * arguments so that it can send the request again. Every callback returns early once the activity
 * is destroyed, and otherwise restores the cookies saved before the request. onResponse succeeds
 * only on a non-empty category list. onSuccess, which receives raw text, retries through
 * ShopServiceHelper's static retryCount. onError2 reports failure and logs the HTTP status when it
 * can be read.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import androidx.fragment.app.FragmentActivity;

import callback.BasketCallback;
import app.common2.AppHelper;
import app.session3.SessionCookieHelper;

import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import cz.msebera.android.httpclient.client.HttpResponseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SubCategoryResponseHandler implements ServiceCallback {
    public final FragmentActivity activity;
    public final BasketCallback callback;
    public final ArrayList categories;
    public final String categoryId;
    public final boolean serviceTimeoutFilter;

    public SubCategoryResponseHandler(FragmentActivity activity, String categoryId, ArrayList categories, BasketCallback callback, boolean serviceTimeoutFilter) {
        this.activity = activity;
        this.callback = callback;
        this.categories = categories;
        this.categoryId = categoryId;
        this.serviceTimeoutFilter = serviceTimeoutFilter;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResponse(ServiceResponse response) {
        // A null activity does not return early; only a destroyed activity stops the callback.
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        AppHelper.restoreCookies(activity);
        ShopServiceHelper.retryCount = 0;
        Objects.toString(response);
        try {
            // Any exception while reading the first model or its list, such as a missing target,
            // ends in the catch and is reported as 1234.
            if (!((ShopCategoryModel) ((List) response.getTargetType()).get(0)).getCategoryList().isEmpty()) {
                callback.onSuccess(((ShopCategoryModel) ((List) response.getTargetType()).get(0)));
            } else {
                // An empty list is logged with code 200 and the list's text before the error is
                // reported.
                ShopServiceHelper.logShopError(
                        200,
                        ((ShopCategoryModel) ((List) response.getTargetType()).get(0)).getCategoryList() != null
                                ? ((ShopCategoryModel) ((List) response.getTargetType()).get(0)).getCategoryList().toString() : "",
                        categories,
                        activity,
                        "Shop_Sub_Category_No_Response");
                callback.onError(1234, "Service Unavailable");
            }
        } catch (Exception e) {
            ShopServiceHelper.logShopError(200, e.toString(), categories, activity, "Shop_Sub_Category_No_Response");
            StoreUtils.logErrorMessage(e, "ShopCategoryServiceManager");
            callback.onError(1234, "Service Unavailable");
        }
    }

    @Override
    public final void onSuccess(String responseText) {
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        AppHelper.restoreCookies(activity);
        // Re-issues the sub-category request until the retry count passes one, then reports failure.
        if (ShopServiceHelper.retryCount <= 1) {
            ShopServiceHelper.loadSubCategories(activity, categoryId, categories, callback, serviceTimeoutFilter);
            // The count rises only after the request is re-sent. Tracing from 0: at 0 a retry runs
            // and the count becomes 1; at 1 another retry runs and it becomes 2; at 2 the error is
            // reported and the count resets, so at most two retries run.
            ShopServiceHelper.retryCount++;
        } else {
            callback.onError(1234, "Service Unavailable");
            ShopServiceHelper.retryCount = 0;
        }
    }

    @Override
    public final void onError2(String errorMessage, Throwable throwable) {
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        AppHelper.restoreCookies(activity);
        ShopServiceHelper.retryCount = 0;
        // The callback learns of the failure before the status lookup, so logging problems cannot
        // delay it.
        callback.onError(1234, "Service Unavailable");
        int errorCode = 0;
        try {
            // A throwable that is not an HttpResponseException, or a null one, throws here and is
            // caught, leaving errorCode at 0 for the log.
            errorCode = ((HttpResponseException) throwable).getStatusCode();
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            String defaultText = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, localizedMessage);
        }
        ShopServiceHelper.logShopError(errorCode, errorMessage, categories, activity, "Shop_Sub_Category_Error");
    }

    @Override
    public final void onFinish() {
        // Cookies are restored again after every outcome, including when the callbacks above
        // returned early.
        AppHelper.restoreCookies(activity);
    }

    @Override
    public final Class getResponseClass() {
        return ShopCategoryModel.class;
    }
}
