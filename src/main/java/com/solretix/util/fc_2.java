package com.solretix.util;

import android.content.Context;
import android.text.TextUtils;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse;

import java.util.List;

import app.common2.AppHelper;
import app.navigation2.AppUtils;
import callback.BasketCallback;
import perf.PerfTracker;

/**
 * ShopServiceManager.requestGuestIdentity's handler: a is the Context, b_2 the event group that
 * asked for the identity ("" for a direct call), c_4 the ServiceRequest, d the caller's callback
 * and e the request's timing. A direct call hands the identity to d; a recovery replays the
 * basket page's load (ShopServiceManager.pendingCallback) and the other pending event groups. A
 * failure ends the recovery as the request's own failure does.
 * (The PayPal client and 3-D Secure UI roles of this name are PaymentFlowHandler.)
 */
public final class fc_2 implements ServiceCallback {
    public Context a;
    public String b_2;
    public ServiceRequest c_4;
    public BasketCallback d;
    public PerfTracker e;

    @Override
    public Class getResponseClass() {
        return GuestIdentityResponse.class;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(ServiceResponse response) {
        if (response.getHttpStatusCode() != 200 || ((List) response.getTargetType()).isEmpty()) {
            fail();
            return;
        }
        GuestIdentityResponse identity = (GuestIdentityResponse) ((List) response.getTargetType()).get(0);
        PreferenceStore.putString(a, "USER_ID_FOR_GET_FEEDBACK", identity.getuserId());
        // The session cookie that the answer set goes where the basket calls read it
        // (AppHelper.getCookieValueFromHistory), as the app's other guest identity handler does.
        AppHelper.persistCookies(a, c_4.getURL());
        ShopServiceManager.inProgress = false;
        if (TextUtils.isEmpty(b_2)) {
            if (d != null) {
                d.onSuccess(identity);
            }
        } else {
            // The basket page's load is replayed through its own pending callback, as the app's
            // other guest identity handler (PaymentFlowHandler) does.
            if (ShopServiceManager.isBasketPageActive()) {
                ShopServiceManager.pendingOperations.remove("BasketPage");
                ShopServiceManager.pendingCallback.onSuccess(identity);
            }
            ShopServiceManager.retryPendingRequests(a, d);
        }
    }

    @Override
    public void onSuccess(String response) {
        // A raw-string answer carries no identity.
        fail();
    }

    @Override
    public void onError2(String errorResponse, Throwable error) {
        fail();
    }

    @Override
    public void onFinish() {
        e.stop();
        AppUtils.analyticsTracker.submitCapturedRequest(e);
    }

    private void fail() {
        if (d != null) {
            d.onError(1234, "Service Unavailable");
        }
        ShopServiceManager.resetAndNotifyError();
    }
}
