package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;

import app.dispatch2.CallbackHandler;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.nornenix.flagship.android.app.ui.shop.model.RebuyOrchGetResponse;

import java.util.List;

import perf.PerfTracker;

/**
 * Callback of the buy again list request that CallbackHandler (type 14) sends once the JWT has
 * come: the list goes to ShopServiceManager.buyAgainCallback; a failure goes through the common
 * retry handling under "GetBuyAgainList", which reports to that callback in the end.
 */
public final class BuyAgainCallback implements ServiceCallback {
    public final CallbackHandler host;
    /** Set to true when the request fails, as the host's own failure path does. */
    public final boolean[] failed;
    public final PerfTracker request;

    public BuyAgainCallback(CallbackHandler host, boolean[] failed, PerfTracker request) {
        this.host = host;
        this.failed = failed;
        this.request = request;
    }

    @Override
    public final Class getResponseClass() {
        return RebuyOrchGetResponse.class;
    }

    @Override
    public final void onResponse(ServiceResponse response) {
        // Only a 200 carries the list; any other status is a failure with that code.
        if (response.getHttpStatusCode() == 200) {
            ShopServiceManager.buyAgainCallback.onSuccess((RebuyOrchGetResponse) ((List) response.getTargetType()).get(0));
        } else {
            failed[0] = true;
            ShopServiceManager.buyAgainCallback.onError(response.getHttpStatusCode(), "Service Unavailable");
        }
    }

    @Override
    public final void onError2(String errorResponse, Throwable error) {
        failed[0] = true;
        ShopServiceManager.handleRequestError(error, LoginUtils.isSessionValid(), (Context) host.payload, null, "GetBuyAgainList");
    }

    @Override
    public final void onSuccess(String response) {
        // A raw string carries no list; the caller hears of it as a failure.
        failed[0] = true;
        ShopServiceManager.buyAgainCallback.onError(1234, "Service Unavailable");
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
        request.stop();
        AppUtils.analyticsTracker.submitCapturedRequest(request);
    }
}
