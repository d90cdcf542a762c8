/*
 * Receives the outcome of a brand-list request and forwards it to a ShopFragmentCallback. A parsed
 * BrandListResponse goes to the listener's onSuccess. Every failure path, including a raw-string
 * success, calls onError with the fixed code 1234 and "Service Unavailable", and reports a
 * feedback log built by ShopServiceManager.buildFeedbackLog. onFinish runs after either outcome:
 * it restores the activity's cookies, then stops the tracker given to the constructor and submits
 * it to AppUtils.analyticsTracker.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import androidx.fragment.app.FragmentActivity;

import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFragmentCallback;
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse;
import com.nornenix.flagship.android.app.ui.shop.model.GetFailResponse;
import com.google.gson.Gson;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.common2.AppHelper;
import perf.PerfTracker;
import app.session3.SessionCookieHelper;
import app.navigation2.AppUtils;

import java.util.List;

public final class BrandListCallback implements ServiceCallback {
    public final ShopFragmentCallback listener;
    public final FragmentActivity activity;
    /**
     * Timer for this request; onFinish stops it and submits it to analytics.
     */
    public final PerfTracker stopwatch;

    public BrandListCallback(ShopFragmentCallback shopFragmentCallback, FragmentActivity fragmentActivity, PerfTracker perfTracker) {
        this.listener = shopFragmentCallback;
        this.activity = fragmentActivity;
        this.stopwatch = perfTracker;
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onError2(String response, Throwable error) {
        FragmentActivity fragmentActivity = this.activity;
        ShopFragmentCallback shopFragmentCallback = this.listener;
        try {
            // A read timeout is detected only from the exception message, compared
            // case-insensitively. It reports under the _TIMEOUT key and returns before Gson
            // touches the response.
            if ((error != null ? error.getMessage() : null) != null && error.getMessage().equalsIgnoreCase("Read timed out")) {
                shopFragmentCallback.onError(1234, "Service Unavailable");
                AppHelper.reportFactoryConfigError(fragmentActivity, "SHOP_REDESIGN_VIEW_ALL_BRAND_TIMEOUT", ShopServiceManager.buildFeedbackLog(fragmentActivity, response).toString());
                return;
            }
            // Gson returns null for a null response, so the next line then throws
            // NullPointerException, which is handled by the catch below.
            GetFailResponse getFailResponse = new Gson().fromJson(response, GetFailResponse.class);
            if (getFailResponse.getServiceStatus() != null) {
                // Codes 400, 401, 500 and any unlisted code all give the same listener call and
                // the plain report key. Only "503" differs: it gives onError(1234, "Service
                // Unavailable") plus the SHOP_REDESIGN_VIEW_ALL_BRAND_TIMEOUT key.
                if ((getFailResponse.getServiceStatus().getCode() != null && getFailResponse.getServiceStatus().getCode().equalsIgnoreCase("400")) || ((getFailResponse.getServiceStatus().getCode() != null && getFailResponse.getServiceStatus().getCode().equalsIgnoreCase("401")) || (getFailResponse.getServiceStatus().getCode() != null && getFailResponse.getServiceStatus().getCode().equalsIgnoreCase("500")))) {
                    shopFragmentCallback.onError(1234, "Service Unavailable");
                    AppHelper.reportFactoryConfigError(fragmentActivity, "SHOP_REDESIGN_VIEW_ALL_BRAND", ShopServiceManager.buildFeedbackLog(fragmentActivity, response).toString());
                } else if (getFailResponse.getServiceStatus().getCode() != null && getFailResponse.getServiceStatus().getCode().equalsIgnoreCase("503")) {
                    shopFragmentCallback.onError(1234, "Service Unavailable");
                    AppHelper.reportFactoryConfigError(fragmentActivity, "SHOP_REDESIGN_VIEW_ALL_BRAND_TIMEOUT", ShopServiceManager.buildFeedbackLog(fragmentActivity, response).toString());
                } else {
                    shopFragmentCallback.onError(1234, "Service Unavailable");
                    AppHelper.reportFactoryConfigError(fragmentActivity, "SHOP_REDESIGN_VIEW_ALL_BRAND", ShopServiceManager.buildFeedbackLog(fragmentActivity, response).toString());
                }
            } else {
                // A body without serviceStatus is handled like an unknown code.
                shopFragmentCallback.onError(1234, "Service Unavailable");
                AppHelper.reportFactoryConfigError(fragmentActivity, "SHOP_REDESIGN_VIEW_ALL_BRAND", ShopServiceManager.buildFeedbackLog(fragmentActivity, response).toString());
            }
        } catch (Exception e) {
            // Parsing or reporting exceptions land here, and the listener is still told of the
            // failure. When response is null, the exception message takes its place, so the
            // feedback log is built from some text.
            shopFragmentCallback.onError(1234, "Service Unavailable");
            int retryCount = ShopServiceManager.guestIdentityRetryCount;
            if (response == null) {
                response = e.getMessage();
            }
            AppHelper.reportFactoryConfigError(fragmentActivity, "SHOP_REDESIGN_VIEW_ALL_BRAND", ShopServiceManager.buildFeedbackLog(fragmentActivity, response).toString());
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onResponse(ServiceResponse serviceResponse) {
        // The parsed body arrives as the first element of the getTargetType list, with the type
        // named by getResponseClass. An empty list would throw here.
        this.listener.onSuccess((BrandListResponse) ((List) serviceResponse.getTargetType()).get(0));
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onStart() {
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onSuccess(String response) {
        // A body delivered as a raw string, instead of through onResponse, is treated as a
        // failure.
        this.listener.onError(1234, "Service Unavailable");
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onFinish() {
        AppHelper.restoreCookies(this.activity);
        PerfTracker perfTracker = this.stopwatch;
        perfTracker.stop();
        AppUtils.analyticsTracker.submitCapturedRequest(perfTracker);
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public Class getResponseClass() {
        return BrandListResponse.class;
    }
}
