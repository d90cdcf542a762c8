package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.Context;

import java.io.Serializable;

import app.basket4.BasketRequests;
import callback.BasketCallback;

import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;

/**
 * Handed to Airship's take-off by PermissionNotificationUtils.initAirship: once Airship is ready,
 * it sets up push with the notification flag and options that take-off was given.
 * Kind 7 is BasketRequests.retryWithLogin's callback: once the session is recovered it replays the
 * pending basket request with the caller's callback, and hands an error on to that callback.
 */
public final class u_2 implements UAirship.OnReadyCallback, BasketCallback {
    private final int kind;
    private final boolean isFirebaseEnabled;
    private final Application application;
    private final AirshipConfigOptions options;
    private final Context context;
    private final boolean products;
    private final BasketCallback callback;

    public u_2(boolean isFirebaseEnabled, Application application, AirshipConfigOptions options) {
        this.kind = 0;
        this.isFirebaseEnabled = isFirebaseEnabled;
        this.application = application;
        this.options = options;
        this.context = null;
        this.products = false;
        this.callback = null;
    }

    public u_2(int kind, Context context, boolean products, BasketCallback callback) {
        this.kind = kind;
        this.isFirebaseEnabled = false;
        this.application = null;
        this.options = null;
        this.context = context;
        this.products = products;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Serializable response) {
        if (kind == 7) {
            BasketRequests.resumePendingAction(context, callback, products);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (kind == 7 && callback != null) {
            callback.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void a(UAirship airship) {
        PermissionNotificationUtils.setupAirship(isFirebaseEnabled, airship, application, options);
    }
}
