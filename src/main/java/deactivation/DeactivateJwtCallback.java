package deactivation;

import android.content.Context;

import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.nornenix.flagship.android.app.model.LoginJWT;

import app.basket4.ResponseCallbackHelper;
import app.config2.ShopUtils;
import app.login.LoginCallbackHandler;
import app.login2.LoginDialogFragment;
import app.session3.SessionCookieHelper;
import callbacks.JwtCallback;
import requests.ServiceRequestBuilder;

/**
 * The JWT that the login dialog asks for once the deactivation login has succeeded. The token
 * authorises the deactivation request; its answer goes to LoginCallbackHandler, which opens the
 * success screen, or the failure screen on an error. A JWT that can't be had ends in the failure
 * screen too.
 */
public final class DeactivateJwtCallback implements JwtCallback {
    public final LoginDialogFragment fragment;

    public DeactivateJwtCallback(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object jwt) {
        LoginCallbackHandler result = new LoginCallbackHandler(fragment);
        Context context = fragment.getContext();
        try {
            // The endpoint is the configured base URL followed by the deactivation path, sent as
            // the other Login requests are, with the id token in X-AUTH-KEY.
            String url = SessionCookieHelper.buildUrl(
                    ShopUtils.lookupString("Boots", "Service_EndPoint_Algolia_BaseURL"),
                    ShopUtils.lookupString("DeactivateAccount", "DeactivateAccountURL"));
            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            // The token names the account; the POST carries an empty JSON object (the client
            // sends no POST without a body).
            builder.body = "{}";
            builder.addHeader("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));
            builder.addHeader("X-AUTH-KEY", ((LoginJWT) jwt).getIdToken());
            builder.addHeader("channel", "Mobile");
            if ("true".equalsIgnoreCase(ShopUtils.lookupString("Shop", "isHoldingBypass"))) {
                builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Value"));
            }
            NetworkManager2.enqueueRequest(context, builder.build(), new ResponseCallbackHelper(result, false, context, 1));
        } catch (Exception e) {
            result.onError(1234, e.getMessage());
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        new LoginCallbackHandler(fragment).onError(errorCode, errorMessage);
    }
}
