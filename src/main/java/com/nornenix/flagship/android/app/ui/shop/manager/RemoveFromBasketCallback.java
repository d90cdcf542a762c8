/*
 * Delivers the result of the request tagged RemoveFromBasket to a BasketCallback, sends failures
 * through a separate errorListener, and times the request with a PerfTracker that onFinish stops
 * and submits. Any typed response first resets ShopServiceManager's login, refresh and guest
 * identity retry counters. A 200 response then yields the parsed BasketResponse, and any other
 * status yields onError with that status code.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;

import callback.BasketCallback;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import perf.PerfTracker;

import java.util.List;

public final class RemoveFromBasketCallback implements ServiceCallback {
    public final BasketCallback listener;
    public final Context context;
    public final BasketCallback errorListener;
    public final PerfTracker request;

    public RemoveFromBasketCallback(BasketCallback listener, Context context, BasketCallback errorListener, PerfTracker request) {
        this.listener = listener;
        this.context = context;
        this.errorListener = errorListener;
        this.request = request;
    }

    @Override
    public final void onError2(String errorResponse, Throwable error) {
        // Common handling targets errorListener rather than listener, and it runs before the
        // retry-code step for 1234.
        ShopServiceManager.handleRequestError(error, LoginUtils.isSessionValid(), context, errorListener, "RemoveFromBasket");
        ShopServiceManager.handleRetryErrorCode(1234, "RemoveFromBasket");
    }

    @Override
    public final void onResponse(ServiceResponse response) {
        // The counters are reset whatever the status code, so a non-200 typed response clears them
        // too.
        ShopServiceManager.loginRetryCount = 0;
        ShopServiceManager.refreshRetryCount = 0;
        ShopServiceManager.guestIdentityRetryCount = 0;
        if (response.getHttpStatusCode() == 200) {
            listener.onSuccess((BasketResponse) ((List) response.getTargetType()).get(0));
        } else {
            // Reports the basket's total item count and the first item's quantity as "total,quantity",
            // or a generic message when the body holds no basket with items.
            List targets = (List) response.getTargetType();
            BasketResponse basket = targets == null || targets.isEmpty() ? null : (BasketResponse) targets.get(0);
            List items = basket == null || basket.getBasketDetails() == null ? null : basket.getBasketDetails().getOrderItems();
            if (items == null || items.isEmpty()) {
                listener.onError(response.getHttpStatusCode(), "Service Unavailable");
            } else {
                // For a basket with a total item count of 3 whose first item has quantity 2, the
                // listener gets the message "3,2".
                listener.onError(response.getHttpStatusCode(), basket.getBasketDetails().getTotalItemCount() + "," + ((BasketNotificationDetails.OrderItem) items.get(0)).getQuantity());
            }
        }
        int httpStatusCode = response.getHttpStatusCode();
    }

    @Override
    public final void onFinish() {
        request.stop();
        AppUtils.analyticsTracker.submitCapturedRequest(request);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(String response) {
        // A message code of zero sends nothing. Any other code, say 5, is sent as onError(5,
        // "Service Unavailable").
        if (ShopServiceManager.parseBasketMessageCode(response).intValue() != 0) {
            int statusCode = ShopServiceManager.parseBasketMessageCode(response);
            listener.onError(statusCode, "Service Unavailable");
        }
    }

    @Override
    public final Class getResponseClass() {
        return BasketResponse.class;
    }
}
