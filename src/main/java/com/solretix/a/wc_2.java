/*
 * Handles the answer to one login identity request. A 200 answer that carries an identity stores
 * the user id and passes the identity to the callback; every other answer or error goes through
 * fail. fail sends the same request again, with a new wc_2 and a new timing tracker, while the
 * shared CheckoutService.sessionRetryCount is above zero, and uses up one count per resend.
 * Otherwise it reports the failure. onFinish submits each attempt's own timing.
 */
package com.solretix.a;

import android.content.Context;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse;
import com.nornenix.flagship.android.app.ui.shop.model.LoginIdentityRequest;

import java.util.List;

import app.basket4.CheckoutService;
import app.common2.AppHelper;
import app.misc2.ToolkitHelper;
import app.navigation2.AppUtils;
import cz.msebera.android.httpclient.client.HttpResponseException;
import perf.PerfTracker;

/**
 * The answer to the checkout's login identity request (CheckoutService.loginIdentity), for the flow
 * named by type. The identity has the guest identity's shape and goes to the callback. A failed
 * request is sent again while CheckoutService.sessionRetryCount (the configured
 * session_creation_re_try_count) allows; then the callback, and for the offer code flow the offer
 * code's callback, hear of the failure.
 */
public final class wc_2 implements ServiceCallback {
    public final Context context;
    public final ServiceRequest request;
    public final ToolkitHelper callback;
    public final String type;
    public final LoginIdentityRequest requestModel;
    public final PerfTracker perfTracker;

    public wc_2(Context context, ServiceRequest request, ToolkitHelper callback, String type,
                LoginIdentityRequest requestModel, PerfTracker perfTracker) {
        this.context = context;
        this.request = request;
        this.callback = callback;
        this.type = type;
        this.requestModel = requestModel;
        this.perfTracker = perfTracker;
    }

    @Override
    public Class getResponseClass() {
        return GuestIdentityResponse.class;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        // The parsed body may be a list: its first element is the identity, and an empty list
        // leaves null, which fails below.
        Object response = serviceResponse.getTargetType();
        if (response instanceof List) {
            List list = (List) response;
            response = list.isEmpty() ? null : list.get(0);
        }
        // A non-200 status or a missing identity goes to fail with that status, so a 500 answer,
        // for example, is sent again while resends remain.
        if (serviceResponse.getHttpStatusCode() != 200 || response == null) {
            fail(serviceResponse.getHttpStatusCode(), "Service Unavailable");
            return;
        }
        GuestIdentityResponse identity = (GuestIdentityResponse) response;
        // Kept as the guest identity's answer keeps it.
        PreferenceStore.putString(context, "USER_ID_FOR_GET_FEEDBACK", identity.getuserId());
        callback.onSuccess(identity);
    }

    @Override
    public void onError2(String failureReason, Throwable error) {
        CheckoutService.clearCookiesWhenInvalid(failureReason, error);
        // An HttpResponseException gives its HTTP status; any other error is reported with status
        // 1234.
        int status = error instanceof HttpResponseException ? ((HttpResponseException) error).getStatusCode() : 1234;
        fail(status, failureReason);
    }

    /** A raw text answer carries no identity, so it counts as a failed call. */
    @Override
    public void onSuccess(String body) {
        fail(1234, "Service Unavailable");
    }

    @Override
    public void onFinish() {
        // Runs for each attempt, resends included, since each attempt has its own tracker; the
        // submission is skipped when no analytics tracker is set.
        perfTracker.stop();
        if (AppUtils.analyticsTracker != null) {
            AppUtils.analyticsTracker.submitCapturedRequest(perfTracker);
        }
    }

    private void fail(int status, String message) {
        // The count is a static field of CheckoutService, so a resend here also lowers it for
        // other requests that check it. A count of 2 allows two resends, and the third failure is
        // reported.
        if (CheckoutService.sessionRetryCount > 0) {
            CheckoutService.sessionRetryCount--;
            PerfTracker retryTracker = new PerfTracker();
            retryTracker.setUrl(perfTracker.getUrl());
            retryTracker.start();
            try {
                // After a resend this handler reports nothing, and the new handler reports if it
                // fails too. If enqueuing throws, the exception's message becomes the reported
                // failure.
                NetworkManager2.enqueueRequest(context, request, new wc_2(context, request, callback, type, requestModel, retryTracker));
                return;
            } catch (NetworkException e) {
                message = e.getMessage();
            }
        }
        AppHelper.trackLoginIdentityError(String.valueOf(status), message);
        callback.onError(status, message);
        // The offer code callback always hears "Service Unavailable", whatever the message, and is
        // then cleared so that it is told only once.
        if ("OfferCode".equalsIgnoreCase(type) && CheckoutService.offerCodeCallback != null) {
            CheckoutService.offerCodeCallback.onError(status, "Service Unavailable");
            CheckoutService.offerCodeCallback = null;
        }
    }
}
