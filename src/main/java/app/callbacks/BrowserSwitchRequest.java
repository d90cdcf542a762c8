package app.callbacks;

import android.content.Context;

import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.model.LoginJWT;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFragmentCallback;
import com.nornenix.flagship.android.app.ui.shop.manager.ShareFavouriteCallback;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteShareRequest;
import com.nornenix.flagship.android.app.ui.shop.model.OrderHistoryResponseModel;
import com.nornenix.flagship.android.shop.ui.shop.R;

import java.util.List;

import app.config2.ShopUtils;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import app.offers.dispatch.DispatchHolder;
import app.session3.SessionCookieHelper;
import callback.BasketCallback;
import callbacks.JwtCallback;
import perf.PerfTracker;
import requests.ServiceRequestBuilder;

/**
 * One name for three roles, chosen by kind:
 * <ul>
 * <li>9 {@code (kind, fragmentCallback, shareRequest, context, timer)}: the JWT answer for sharing
 * the native favourites by e-mail; with the token it posts the request, ShareFavouriteCallback
 * takes the answer.</li>
 * <li>10 {@code (kind, ordersCallback, context, failureCallback, perfTracker)}: the answer to one
 * order history page.</li>
 * <li>26 {@code (kind)}: a value that FeedbackState keeps; no call runs through it.</li>
 * </ul>
 */
public final class BrowserSwitchRequest implements JwtCallback, ServiceCallback {
    public final int kind;
    public Object callback;
    public Object request;
    public Object context;
    public Object extra;

    public BrowserSwitchRequest(int kind) {
        this.kind = kind;
    }

    public BrowserSwitchRequest(int kind, Object callback, Object request, Object context, Object extra) {
        this.kind = kind;
        this.callback = callback;
        this.request = request;
        this.context = context;
        this.extra = extra;
    }

    /** Kind 10's order history page arrives as (kind, callback, context, failureCallback, tracker). */
    public BrowserSwitchRequest(int kind, DispatchHolder callback, Context context, BasketCallback failureCallback, PerfTracker tracker) {
        this(kind, callback, failureCallback, context, tracker);
    }

    // ---- kind 9: the JWT for the share request ----

    @Override
    public void onSuccess(Object jwt) {
        Context ctx = (Context) context;
        FavouriteShareRequest shareRequest = (FavouriteShareRequest) request;
        // Kept for ShopServiceManager's replay of "ShareNativeFavourite" after a session recovery.
        ShopServiceManager.sharedFavourite = shareRequest;
        ShopServiceManager.shopFragmentCallback = (ShopFragmentCallback) callback;
        try {
            String url = SessionCookieHelper.buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"),
                    ShopUtils.lookupString("Favourite", "FavouriteItem_ShareApi"));
            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
            builder.addHeader("siteId", ctx.getResources().getString(R.string.site_id));
            builder.addHeader("X-AUTH-KEY", ((LoginJWT) jwt).getIdToken());
            builder.body = shareRequest.toJson();
            NetworkManager2.execute(ctx, builder.build(), new ShareFavouriteCallback(this));
        } catch (Exception e) {
            AppUtils.endTimer((Timer) extra);
            ((ShopFragmentCallback) callback).onError(1234, "Service Unavailable");
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AppUtils.endTimer((Timer) extra);
        ((ShopFragmentCallback) callback).onError(errorCode, errorMessage);
    }

    // ---- kind 10: one order history page ----

    @Override
    public Class getResponseClass() {
        return OrderHistoryResponseModel.class;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(ServiceResponse response) {
        if (response.getHttpStatusCode() == 200) {
            ((DispatchHolder) callback).onSuccess((OrderHistoryResponseModel) ((List) response.getTargetType()).get(0));
        } else {
            ((DispatchHolder) callback).showOrdersWithMessage("Service Unavailable");
        }
    }

    @Override
    public void onSuccess(String response) {
        // A raw-string answer carries no orders.
        ((DispatchHolder) callback).showOrdersWithMessage("Service Unavailable");
    }

    @Override
    public void onError2(String errorResponse, Throwable error) {
        ShopServiceManager.orderHistoryErrorMessage = errorResponse;
        // An expired session goes through the common recovery, which replays GetOrderHistory.
        if (!LoginUtils.isSessionValid()) {
            ShopServiceManager.handleRequestError(error, false, (Context) context, (BasketCallback) request, "GetOrderHistory");
        } else {
            ((DispatchHolder) callback).showOrdersWithMessage(errorResponse);
        }
    }

    @Override
    public void onFinish() {
        if (extra instanceof PerfTracker) {
            ((PerfTracker) extra).stop();
            AppUtils.analyticsTracker.submitCapturedRequest((PerfTracker) extra);
        }
    }
}
