package com.onetrust.otpublishers.headless.UI.TVUI.datautils;

import android.content.Context;
import android.text.TextUtils;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse;
import com.nornenix.flagship.android.app.ui.shop.model.LoginIdentityRequest;

import java.util.List;

import app.navigation2.AppUtils;
import callback.BasketCallback;
import perf.PerfTracker;

/**
 * ShopServiceManager.requestLoginIdentity's handler (kind 0): a is the event group that asked for
 * the identity ("" for a direct call), b_2 whether the call refreshes an existing session, c the
 * Context, d the ServiceRequest, e the caller's callback, f the request body and g the request's
 * timing. The identity answer has the guest identity's shape. A direct call hands the identity to
 * e; a recovery replays the pending event groups. A failure ends the recovery as the request's
 * own failure does.
 */
public final class a_2 implements ServiceCallback {
    public final int kind;
    public String a;
    public boolean b_2;
    public Context c;
    public ServiceRequest d;
    public BasketCallback e;
    public LoginIdentityRequest f;
    public PerfTracker g;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Class getResponseClass() {
        return GuestIdentityResponse.class;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(ServiceResponse response) {
        if (response.getHttpStatusCode() != 200) {
            fail();
            return;
        }
        GuestIdentityResponse identity = (GuestIdentityResponse) ((List) response.getTargetType()).get(0);
        PreferenceStore.putString(c, "USER_ID_FOR_GET_FEEDBACK", identity.getuserId());
        ShopServiceManager.inProgress = false;
        if (TextUtils.isEmpty(a)) {
            if (e != null) {
                e.onSuccess(identity);
            }
        } else {
            ShopServiceManager.retryPendingRequests(c, e);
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
        g.stop();
        AppUtils.analyticsTracker.submitCapturedRequest(g);
    }

    private void fail() {
        if (e != null) {
            e.onError(1234, "Service Unavailable");
        }
        ShopServiceManager.resetAndNotifyError();
    }
}
