/*
 * Handles a Gigya call whose success response carries a JWT id token, and routes the result by the
 * flags set at construction and by LoginUtils.isLoginInProgress. On success it does one of three
 * things. It signs in with the id token, or it posts the token to tracking, or, for a call that is
 * neither explicit nor message-showing, it POSTs the loginId to the identity bridge with the token
 * in X-AUTH-KEY and hands the reply to ExplicitLoginBridgeCallback. On error it either ends a
 * pending login, posts a tracking event, or shows an error dialog, checked in a fixed priority
 * order. After any success that isn't a pending login, it fetches the account when a session
 * exists but no email is stored.
 */
package app.login3;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.context.CookieHelper;
import com.nornenix.flagship.android.app.model.LoginJWT;
import com.nornenix.flagship.android.app.ui.login.model.request.ExplicitIdentityBridgeRequest;
import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import json.JsonHelper;
import app.login2.LoginDialogFragment;
import requests.ServiceRequestBuilder;
import app.session3.SessionCookieHelper;
import app.tracking.TrackingCookies;

public final class ExplicitIdentityBridgeCallback extends GigyaLoginCallback {
    public final FragmentActivity activity;
    public final boolean isExplicitLogin;
    public final String loginId;
    public final boolean navigateOnSuccess;
    public final boolean showErrorMessage;

    /**
     * These flags are fixed for each instance. Both handlers read them to choose a branch, so a
     * single instance serves one kind of login call.
     */
    public ExplicitIdentityBridgeCallback(FragmentActivity fragmentActivity, boolean showErrorMessage, boolean isExplicitLogin, boolean navigateOnSuccess, String loginId) {
        this.activity = fragmentActivity;
        this.showErrorMessage = showErrorMessage;
        this.isExplicitLogin = isExplicitLogin;
        this.navigateOnSuccess = navigateOnSuccess;
        this.loginId = loginId;
    }

    @Override
    public final void onError(GigyaError gigyaError) {
        FragmentActivity fragmentActivity = this.activity;
        boolean isFromAdaptiveJourney = WebViewPreferenceManager.isFromAdaptiveJourney(fragmentActivity);
        // A pending login beats every other case. The flag is cleared and the waiting
        // LoginDialogFragment is told the login failed. The method then returns before the error
        // is recorded at the end.
        if (LoginUtils.isLoginInProgress) {
            LoginUtils.isLoginInProgress = false;
            LoginDialogFragment loginDialogFragment = LoginUtils.pendingLoginCallback;
            if (loginDialogFragment != null) {
                loginDialogFragment.onLoginSuccess(false);
            }
            return;
        } else if (isFromAdaptiveJourney) {
            TrackingCookies.postEventPayload(Boolean.FALSE, 80063, "");
            return;
        } else if (gigyaError.getErrorCode() == 400 && !this.isExplicitLogin) {
            LoginUtils.showLoginErrorDialog(fragmentActivity, false, LoginUtils.NO_INTERNET_CODE);
        } else if (gigyaError.getErrorCode() == 403005) {
            TrackingCookies.postEventPayload(null, 80033, "");
            LoginUtils.showLogoutJwtFailure(fragmentActivity);
            LoginUtils.showLoginErrorDialog(fragmentActivity, true, LoginUtils.UNAUTHORIZED_CODE);
        } else if (this.navigateOnSuccess) {
            LoginUtils.showLogoutJwtFailure(fragmentActivity);
            LoginUtils.showLoginErrorDialog(fragmentActivity, true, LoginUtils.UNAUTHORIZED_CODE);
        } else if (this.showErrorMessage) {
            TrackingCookies.postEventPayload(null, 80037, "");
        } else {
            LoginUtils.showLogoutJwtFailure(fragmentActivity);
            LoginUtils.showLoginErrorDialog(fragmentActivity, true, LoginUtils.UNAUTHORIZED_CODE);
        }
        // Every branch except the two early returns reaches this point. Each failure is recorded
        // as a NumberFormatException whose message carries the code and the localized text.
        String errorDetails = gigyaError.getErrorCode() + " ; " + gigyaError.getLocalizedMessage();
        String appTag = AppHelper.TAG;
        AppHelper.recordException(new NumberFormatException(LoginUtils.TAG + " -getJWT - getJWT API Error:: - " + errorDetails));
    }

    @Override
    public final void onSuccess(Object obj) {
        GigyaApiResponse gigyaApiResponse = (GigyaApiResponse) obj;
        LoginJWT loginJWT = JsonHelper.parseJson(LoginJWT.class, gigyaApiResponse.asJson());
        FragmentActivity fragmentActivity = this.activity;
        // The first-login time is written only when none is stored, so later logins keep the
        // earliest Gigya response time.
        if (TextUtils.isEmpty(PreferenceStore.getPreference(fragmentActivity, "USER_FIRST_LOGIN_TIME"))) {
            PreferenceStore.setPreference(fragmentActivity, "USER_FIRST_LOGIN_TIME", gigyaApiResponse.getTime());
        }
        // In a pending login the token is used right away and the flag cleared. This branch skips
        // the account fetch further down.
        if (LoginUtils.isLoginInProgress) {
            LoginUtils.loginWithIdentityToken(fragmentActivity, loginJWT.getIdToken());
            LoginUtils.isLoginInProgress = false;
        } else {
            // showErrorMessage takes precedence over the explicit and navigate flags. In that case
            // the token only goes to tracking as event 80043.
            if (this.showErrorMessage) {
                TrackingCookies.postEventPayload(loginJWT.getIdToken(), 80043, "");
            } else {
                boolean navigateOnSuccess = this.navigateOnSuccess;
                boolean isExplicitLogin = this.isExplicitLogin;
                if (isExplicitLogin && navigateOnSuccess) {
                    LoginUtils.loginWithIdentityToken(fragmentActivity, loginJWT.getIdToken());
                } else if (isExplicitLogin) {
                    // Explicit login without navigation sends the response time and token joined
                    // by a comma, for example "T,TOKEN", as event 80038.
                    TrackingCookies.postEventPayload(gigyaApiResponse.getTime() + "," + loginJWT.getIdToken(), 80038, "");
                } else {
                    // What remains is a non-explicit call. It posts event 80033, then exchanges
                    // the token at the identity bridge for the stored loginId.
                    TrackingCookies.postEventPayload(null, 80033, "");
                    String loginId = this.loginId;
                    String idToken = loginJWT.getIdToken();
                    try {
                        ExplicitIdentityBridgeRequest explicitIdentityBridgeRequest = new ExplicitIdentityBridgeRequest(loginId);
                        // The URL is two config values, the base URL and the identityBridge path,
                        // joined and then passed through buildEndpointUrl.
                        String buildEndpointUrl = SessionCookieHelper.buildEndpointUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Algolia_BaseURL") + ShopUtils.lookupString("Login", "identityBridge"));
                        String lookupString = ShopUtils.lookupString("Shop", "isHoldingBypass");
                        String lookupString2 = ShopUtils.lookupString("Shop", "HoldingBypass_Value");
                        // Cookies are persisted for the endpoint before the request is built. If a
                        // NetworkException occurs, the catch below restores them.
                        AppHelper.persistCookies(fragmentActivity, buildEndpointUrl);
                        AppHelper.migrateCookies();
                        ServiceRequest serviceRequest;
                        // The two builders differ only in the HoldingBypass header. It is added
                        // when the "isHoldingBypass" config equals "true", ignoring case.
                        if (lookupString.equalsIgnoreCase("true")) {
                            ServiceRequestBuilder builder = new ServiceRequestBuilder(buildEndpointUrl);
                            // Caching is turned off so each bridge POST reaches the server.
                            builder.cachePolicy = CachePolicy.NEVER;
                            builder.verb = HttpVerb.POST;
                            builder.addHeader("Content-Type", "application/json");
                            builder.addHeader("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));
                            builder.addHeader("X-AUTH-KEY", idToken);
                            builder.addHeader("HoldingBypass", lookupString2);
                            builder.body = explicitIdentityBridgeRequest.toJson();
                            serviceRequest = builder.build();
                        } else {
                            ServiceRequestBuilder builder = new ServiceRequestBuilder(buildEndpointUrl);
                            builder.cachePolicy = CachePolicy.NEVER;
                            builder.verb = HttpVerb.POST;
                            builder.addHeader("Content-Type", "application/json");
                            builder.addHeader("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));
                            builder.addHeader("X-AUTH-KEY", idToken);
                            builder.body = explicitIdentityBridgeRequest.toJson();
                            serviceRequest = builder.build();
                        }
                        // navigateOnSuccess is passed on to ExplicitLoginBridgeCallback, which
                        // handles the bridge reply.
                        NetworkManager2.enqueueRequest(fragmentActivity, serviceRequest, new ExplicitLoginBridgeCallback(fragmentActivity, navigateOnSuccess));
                    } catch (NetworkException e) {
                        AppHelper.restoreCookies(fragmentActivity);
                        String simpleName = LoginUtils.class.getSimpleName();
                        String appTag = AppHelper.TAG;
                        StoreUtils.logErrorMessage(e, simpleName);
                        AppHelper.reportLoginIdentityError(LoginUtils.TAG, "Gigya Explicit IdentityBridge API Exception: ", "" + e.getMessage());
                    }
                }
            }
            // This runs after every non-pending success branch, even after a bridge request has
            // only been queued. The account fetch fills in profile fields when the email
            // preference is still empty.
            if (LoginUtils.isSessionValid() && TextUtils.isEmpty(PreferenceStore.getPreference(CookieHelper.application, "USER_EMAIL_ADDRESS", ""))) {
                LoginUtils.gigyaInstance.getAccount(new AccountInfoCallback());
            }
        }
    }
}
