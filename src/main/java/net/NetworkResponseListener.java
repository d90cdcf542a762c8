package net;

import android.content.Context;

import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;

import java.util.List;

import app.basket4.CheckoutService;
import callback.BasketCallback;
import cz.msebera.android.httpclient.client.HttpResponseException;

/**
 * Hands the result of a checkout service call to a checkout callback. Kind 7 is adding a gift
 * card to the order (GiftCardAddActivity), and placing a multi-tender order (CheckoutService): the
 * response is the updated order, and a failure hands on the HTTP status (0 when there is none) and
 * the raw error body, which the callback parses.
 */
public final class NetworkResponseListener implements ServiceCallback {
    public final int kind;
    public final BasketCallback callback;
    public final Context context;

    public NetworkResponseListener(int kind, BasketCallback callback, Context context) {
        this.kind = kind;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public Class getResponseClass() {
        return CheckoutInitialiseResponse.class;
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        Object target = serviceResponse.getTargetType();
        Object response = target instanceof List ? ((List) target).get(0) : target;
        callback.onSuccess((CheckoutInitialiseResponse) response);
    }

    @Override
    public void onError2(String failureReason, Throwable error) {
        // As for the other checkout calls, stale session cookies are dropped first.
        CheckoutService.clearCookiesWhenInvalid(failureReason, error);
        int status = error instanceof HttpResponseException
                ? ((HttpResponseException) error).getStatusCode() : 0;
        callback.onError(status, failureReason);
    }

    /** A raw text answer carries no order, so it counts as a failed call. */
    @Override
    public void onSuccess(String body) {
        callback.onError(1234, "Service Unavailable");
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
