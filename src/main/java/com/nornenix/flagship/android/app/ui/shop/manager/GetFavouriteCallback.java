/*
 * Delivers the favourites fetch result to a BasketCallback and times the request with a
 * PerfTracker. A 200 typed response becomes onSuccess with the parsed GetFavouriteResponse, while
 * error bodies and raw string bodies become onError calls. onFinish stops the tracker and submits
 * it to AppUtils.analyticsTracker whatever the outcome was.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;

import callback.BasketCallback;
import com.nornenix.flagship.android.app.ui.shop.model.GetFailResponse;
import com.nornenix.flagship.android.app.ui.shop.model.GetFavouriteResponse;
import com.google.gson.Gson;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import perf.PerfTracker;

import java.util.List;

/**
 * Callback for fetching the favourites list. Each path that hands a result to the listener also
 * clears ShopServiceManager.favouriteCallback.
 */
public final class GetFavouriteCallback implements ServiceCallback {
    public final BasketCallback listener;
    public final Context context;
    public final PerfTracker request;

    public GetFavouriteCallback(BasketCallback listener, Context context, PerfTracker request) {
        this.listener = listener;
        this.context = context;
        this.request = request;
    }

    @Override
    public final void onError2(String errorResponse, Throwable error) {
        BasketCallback listener = this.listener;
        int retryAttempts = ShopServiceManager.loginRetryCount;
        String defaultText = AppHelper.defaultText;
        String message = androidx.compose.animation.c_2.t("s", " -getFavoriteItems - onFailure:  - ", errorResponse);
        // Every error is recorded as an exception that carries the raw error body, before any
        // parsing is tried.
        AppHelper.recordException(new IncompatibleClassChangeError(message));
        try {
            // A body that Gson cannot parse, or that parses to null, throws into the catch below,
            // which reports error 1234 when a listener is set.
            GetFailResponse getFailResponse = new Gson().fromJson(errorResponse, GetFailResponse.class);
            // Only a service status code of "404" goes to the listener. A null code or any other
            // code goes through common handling with no error listener, and favouriteCallback
            // stays set.
            if (getFailResponse.getServiceStatus().getCode() == null || !getFailResponse.getServiceStatus().getCode().equals("404")) {
                ShopServiceManager.handleRequestError(error, LoginUtils.isSessionValid(), context, null, "GetFavourite");
                return;
            }
            if (listener != null) {
                ShopServiceManager.favouriteCallback = null;
                // A code of "404" parses to 404, so the listener sees onError(404, "Service
                // Unavailable").
                listener.onError(Integer.parseInt(getFailResponse.getServiceStatus().getCode()), "Service Unavailable");
            }
        } catch (Exception extfe) {
            if (listener != null) {
                ShopServiceManager.favouriteCallback = null;
                listener.onError(1234, "Service Unavailable");
            }
        }
    }

    @Override
    public final void onResponse(ServiceResponse response) {
        // A non-200 response, or a null listener, produces no callback and leaves
        // favouriteCallback set.
        if (response.getHttpStatusCode() == 200 && listener != null) {
            listener.onSuccess((GetFavouriteResponse) ((List) response.getTargetType()).get(0));
            ShopServiceManager.favouriteCallback = null;
        }
    }

    @Override
    public final void onFinish() {
        request.stop();
        AppUtils.analyticsTracker.submitCapturedRequest(request);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(String response) {
        // A raw string body is not accepted as a result here; the listener gets error 1234 instead
        // of data.
        BasketCallback listener = this.listener;
        if (listener != null) {
            ShopServiceManager.favouriteCallback = null;
            listener.onError(1234, "Service Unavailable");
        }
    }

    @Override
    public final Class getResponseClass() {
        // This is the type that onResponse casts the first target element to.
        return GetFavouriteResponse.class;
    }
}
