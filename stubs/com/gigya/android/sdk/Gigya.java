// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt: this holds the application that the SDK is given and the session that the
// app hands it, and answers every call that would reach the sign-in service with a network error,
// since no such service is reachable. Called members only.
package com.gigya.android.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.containers.IoCContainer;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.session.ISessionService;
import com.gigya.android.sdk.session.SessionInfo;

import java.util.Map;

public class Gigya<T> {
    /** The error code that the SDK reports when a request cannot reach the service. */
    public static final int NETWORK_ERROR = 500026;

    private static Application application;
    private static Gigya<?> instance;
    private static final IoCContainer container = new IoCContainer();

    public static void setApplication(Application app) {
        application = app;
        GigyaLogger.debug("Gigya", "application set");
    }

    /** The one SDK instance; the account class is the shape that getAccount would hand back. */
    @SuppressWarnings("unchecked")
    public static synchronized <V> Gigya<V> getInstance(Class<V> accountScheme) {
        if (instance == null) {
            instance = new Gigya<V>();
        }
        return (Gigya<V>) instance;
    }

    /** The SDK's services: the session service among them. */
    public static IoCContainer getContainer() {
        return container;
    }

    public Context getContext() {
        return application;
    }

    public SessionInfo getSession() {
        return container.get(ISessionService.class).getSession();
    }

    /** True while a session with a token and secret is held. */
    public boolean isLoggedIn() {
        return container.get(ISessionService.class).isValid();
    }

    public void logout() {
        container.get(ISessionService.class).clear();
        GigyaLogger.debug("Gigya", "logged out");
    }

    public void login(Map<String, Object> params, GigyaLoginCallback<T> callback) {
        fail("accounts.login", callback);
    }

    public void getAccount(GigyaCallback<T> callback) {
        fail("accounts.getAccountInfo", callback);
    }

    public void send(String api, Map<String, Object> params, GigyaCallback<GigyaApiResponse> callback) {
        fail(api, callback);
    }

    public void forgotPassword(String loginId, GigyaCallback<GigyaApiResponse> callback) {
        fail("accounts.resetPassword", callback);
    }

    /** Like the SDK, the outcome reaches the callback on the main thread, after the call returns. */
    private static void fail(String api, final GigyaCallback<?> callback) {
        GigyaLogger.debug("Gigya", api + ": the sign-in service cannot be reached");
        if (callback == null) {
            return;
        }
        final GigyaError error = new GigyaError(NETWORK_ERROR, "The sign-in service cannot be reached");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
