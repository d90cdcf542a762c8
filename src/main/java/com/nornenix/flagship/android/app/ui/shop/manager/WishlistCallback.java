/*
 * Serves the add, update and remove wishlist requests through one callback. The type field picks
 * the branch in each method and the tag passed to ShopServiceManager. Typed responses reset the
 * three retry counters and pass a 200 FavouriteResponse to the listener, while string bodies
 * become error 1234. Errors go to common handling with errorListener, except that for types 0 and
 * 1 a body containing "Wishlist limit reached" goes straight to the listener as error 400. Each
 * branch of onError2, onResponse and onSuccess ends by clearing
 * ShopServiceManager.wishlistCallback, and onFinish stops and submits the PerfTracker the same way
 * for every type.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;
import android.text.TextUtils;

import callback.BasketCallback;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteResponse;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import perf.PerfTracker;

import java.util.List;

public final class WishlistCallback implements ServiceCallback {
    // 0 = add to wishlist, 1 = update wishlist, any other value = remove from wishlist
    public final int type;
    public final BasketCallback listener;
    public final Context context;

    public final BasketCallback errorListener;
    public final PerfTracker request;

    public WishlistCallback(BasketCallback listener, Context context, BasketCallback errorListener, PerfTracker request, int type) {
        this.type = type;
        this.listener = listener;
        this.context = context;
        this.errorListener = errorListener;
        this.request = request;
    }

    private final void onStartAddToWishlist() {
    }

    private final void onStartUpdateWishlist() {
    }

    private final void onStartRemoveFromWishlist() {
    }

    @Override
    public final void onError2(String errorResponse, Throwable error) {
        // Type 0 runs the limit check before handleRetryErrorCode, type 1 runs
        // handleRetryErrorCode first, and the remove branch has no limit check at all.
        switch (type) {
            case 0:
                BasketCallback listernervalue = listener;
                String errorResponsenew = errorResponse;
                // The limit case needs a non-empty body containing the phrase and a non-null
                // listener. If the listener is null, even a limit error goes to handleRequestError
                // with errorListener.
                if (!TextUtils.isEmpty(errorResponsenew) && listernervalue != null && errorResponsenew.contains("Wishlist limit reached")) {
                    listernervalue.onError(400, "Wishlist limit reached");
                } else {
                    ShopServiceManager.handleRequestError(error, LoginUtils.isSessionValid(), context, errorListener, "AddToWishlist");
                }
                ShopServiceManager.handleRetryErrorCode(1234, "AddToWishlist");
                ShopServiceManager.wishlistCallback = null;
                break;
            case 1:
                ShopServiceManager.handleRetryErrorCode(1234, "UpdateWishlist");
                BasketCallback listernervalue2 = listener;
                String errorResponsenew2 = errorResponse;
                if (!TextUtils.isEmpty(errorResponsenew2) && listernervalue2 != null && errorResponsenew2.contains("Wishlist limit reached")) {
                    listernervalue2.onError(400, "Wishlist limit reached");
                } else {
                    ShopServiceManager.handleRequestError(error, LoginUtils.isSessionValid(), context, errorListener, "UpdateWishlist");
                }
                ShopServiceManager.wishlistCallback = null;
                break;
            default:
                ShopServiceManager.handleRequestError(error, LoginUtils.isSessionValid(), context, errorListener, "RemoveFromWishlist");
                ShopServiceManager.handleRetryErrorCode(1234, "RemoveFromWishlist");
                ShopServiceManager.wishlistCallback = null;
                break;
        }
    }

    @Override
    public final void onResponse(ServiceResponse response) {
        switch (type) {
            case 0:
                // The counters reset before the status check, so a non-200 response also clears
                // them but calls no listener.
                ShopServiceManager.loginRetryCount = 0;
                ShopServiceManager.refreshRetryCount = 0;
                ShopServiceManager.guestIdentityRetryCount = 0;
                if (response.getHttpStatusCode() == 200) {
                    FavouriteResponse restService = (FavouriteResponse) ((List) response.getTargetType()).get(0);
                    // For type 0 and the remove branch, listener must be non-null on a 200
                    // response; only type 1 checks it first.
                    listener.onSuccess(restService);
                }
                ShopServiceManager.wishlistCallback = null;
                break;
            case 1: {
                ShopServiceManager.loginRetryCount = 0;
                ShopServiceManager.refreshRetryCount = 0;
                ShopServiceManager.guestIdentityRetryCount = 0;
                BasketCallback listener = this.listener;
                if (response.getHttpStatusCode() == 200) {
                    if (listener != null) {
                        FavouriteResponse updateFavouriteResponse = (FavouriteResponse) ((List) response.getTargetType()).get(0);
                        listener.onSuccess(updateFavouriteResponse);
                    }
                }
                ShopServiceManager.wishlistCallback = null;
                break;
            }
            default:
                ShopServiceManager.loginRetryCount = 0;
                ShopServiceManager.refreshRetryCount = 0;
                ShopServiceManager.guestIdentityRetryCount = 0;
                if (response.getHttpStatusCode() == 200) {
                    FavouriteResponse restService = (FavouriteResponse) ((List) response.getTargetType()).get(0);
                    listener.onSuccess(restService);
                }
                ShopServiceManager.wishlistCallback = null;
                break;
        }
    }

    @Override
    public final void onFinish() {
        // Every type stops and submits the tracker in the same way; the switch only keeps the
        // per-type layout of the other methods.
        switch (type) {
            case 0:
                request.stop();
                AppUtils.analyticsTracker.submitCapturedRequest(request);
                break;
            case 1:
                request.stop();
                AppUtils.analyticsTracker.submitCapturedRequest(request);
                break;
            default:
                request.stop();
                AppUtils.analyticsTracker.submitCapturedRequest(request);
                break;
        }
    }

    @Override
    public final void onStart() {
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(String response) {
        // A string body is never treated as success for any type. The listener gets error 1234,
        // and only type 1 null-checks it first.
        switch (type) {
            case 0:
                listener.onError(1234, "Service Unavailable");
                ShopServiceManager.wishlistCallback = null;
                break;
            case 1: {
                BasketCallback listener = this.listener;
                if (listener != null) {
                    listener.onError(1234, "Service Unavailable");
                }
                ShopServiceManager.wishlistCallback = null;
                break;
            }
            default:
                listener.onError(1234, "Service Unavailable");
                ShopServiceManager.wishlistCallback = null;
                break;
        }
    }

    @Override
    public final Class getResponseClass() {
        // Every type expects FavouriteResponse as the typed body.
        switch (type) {
            case 0:
                return FavouriteResponse.class;
            case 1:
                return FavouriteResponse.class;
            default:

                return FavouriteResponse.class;
        }
    }

}
