/*
 * Reports the result of sharing the favourites list to the ShopFragmentCallback held in a
 * BrowserSwitchRequest's callback field, and uses that request's context for common error
 * handling. A 200 typed response sends the text of the FavouriteShareResponse to onSuccess. A raw
 * string body is always treated as a failure with error 1234.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;

import app.callbacks.BrowserSwitchRequest;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFragmentCallback;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteShareResponse;
import com.nornenix.flagship.android.app.ui.shop.model.GetFailResponse;
import com.google.gson.Gson;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.common2.AppHelper;
import app.login3.LoginUtils;

import java.util.List;

public final class ShareFavouriteCallback implements ServiceCallback {
    public final BrowserSwitchRequest fragmentHolder;

    public ShareFavouriteCallback(BrowserSwitchRequest fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void onError2(String errorResponse, Throwable error) {
        // fragmentHolder.callback is cast to ShopFragmentCallback on every path, so it must hold
        // that type.
        BrowserSwitchRequest fragmentHolder = this.fragmentHolder;
        try {
            int retryAttempts = ShopServiceManager.loginRetryCount;
            String defaultText = AppHelper.defaultText;
            String message = "s -NATIVE_FAVOURITES_EMAIL_SHARE_POST_API_ERROR - NoClassDefFoundError: - " + errorResponse;
            // The raw body is recorded as an exception and stored in
            // ShopServiceManager.shopErrorMessage before it is parsed.
            AppHelper.recordException(new NoClassDefFoundError(message));
            ShopServiceManager.shopErrorMessage = errorResponse;
            // Any code other than 401, such as "403", reaches the fragment as onError(403, ...). A
            // non-numeric code throws in parseInt and falls to error 1234.
            GetFailResponse getFailResponsevalue = new Gson().fromJson(errorResponse, GetFailResponse.class);

            // A missing code or a 401 goes through the common request error handling
            if (getFailResponsevalue.getServiceStatus().getCode() != null && !getFailResponsevalue.getServiceStatus().getCode().equals("401")) {
                ((ShopFragmentCallback) fragmentHolder.callback).onError(Integer.parseInt(getFailResponsevalue.getServiceStatus().getCode()), "Service Unavailable");
            } else {
                ShopServiceManager.handleRequestError(error, LoginUtils.isSessionValid(), (Context) fragmentHolder.context, null, "ShareNativeFavourite");
            }
        } catch (Exception extfe) {
            ((ShopFragmentCallback) fragmentHolder.callback).onError(1234, "Service Unavailable");
        }
    }

    @Override
    public final void onResponse(ServiceResponse response) {
        if (response.getHttpStatusCode() == 200) {
            // The fragment receives this object's toString() text, not its individual fields.
            FavouriteShareResponse favoriteShareResponse = (FavouriteShareResponse) ((List) response.getTargetType()).get(0);
            ((ShopFragmentCallback) fragmentHolder.callback).onSuccess(favoriteShareResponse.toString());
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(String response) {
        ((ShopFragmentCallback) fragmentHolder.callback).onError(1234, "Service Unavailable");
    }

    @Override
    public final Class getResponseClass() {
        return FavouriteShareResponse.class;
    }
}
