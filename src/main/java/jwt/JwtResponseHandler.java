package jwt;

import android.content.Context;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.nornenix.flagship.android.app.model.LoginJWT;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceCallback;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.shop.ui.shop.R;

import java.util.List;

import app.basket4.CheckoutService;
import app.config2.ShopUtils;
import app.session3.SessionCookieHelper;
import callback.BasketCallback;
import callbacks.JwtCallback;
import cz.msebera.android.httpclient.client.HttpResponseException;
import requests.ServiceRequestBuilder;

/**
 * One name for three request handlers, chosen by kind:
 * <ul>
 * <li>4 {@code (context, 4, callback, orderId)}: the JWT for one order's details
 * (OrderDetailsActivity, and ShopServiceManager's replay of "OrderDetail"); with the token it
 * requests the order, and ShopServiceCallback type 4 takes the answer, reading context and
 * callback from this handler for a session recovery.</li>
 * <li>19 {@code (context, 19, request, callback)}: the answer to the checkout's guest identity
 * request (CheckoutService.ensureIdentity); the identity goes to callback.</li>
 * <li>20 {@code (callback, 20, context, deliveryNote)}: the answer to saving an order's delivery
 * note (CheckoutService.updateDeliveryNote); the updated order goes to callback.</li>
 * </ul>
 */
public final class JwtResponseHandler implements JwtCallback, ServiceCallback {
    public static final int KIND_ORDER_DETAIL = 4;
    public static final int KIND_GUEST_IDENTITY = 19;
    public static final int KIND_DELIVERY_NOTE = 20;

    public final int kind;
    public final Object context;
    public final Object callback;
    /** The order id (kind 4), the guest identity request (19) or the delivery note (20). */
    public final Object data;

    public JwtResponseHandler(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        switch (kind) {
            case KIND_GUEST_IDENTITY:
                this.context = first;
                this.data = second;
                this.callback = third;
                break;
            case KIND_DELIVERY_NOTE:
                this.callback = first;
                this.context = second;
                this.data = third;
                break;
            default:
                this.context = first;
                this.callback = second;
                this.data = third;
                break;
        }
    }

    // ---- kind 4: the JWT for the order details ----

    /**
     * The order is read from the order history service, under the order's id, with the token as
     * the auth key.
     */
    @Override
    public void onSuccess(Object jwt) {
        Context ctx = (Context) context;
        try {
            String url = SessionCookieHelper.buildUrl(ShopUtils.lookupString("Shop", "Shop_domain_url"),
                    ShopUtils.lookupString("OrderHistory", "nativeOrderHistory"), String.valueOf(data));
            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.GET;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("siteId", ctx.getResources().getString(R.string.site_id));
            builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
            builder.addHeader("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));
            builder.addHeader("X-AUTH-KEY", ((LoginJWT) jwt).getIdToken());
            NetworkManager2.execute(ctx, builder.build(), new ShopServiceCallback(this, 4));
        } catch (Exception e) {
            ShopServiceManager.orderDetailCallback.openOrderDetails("Service Unavailable");
        }
    }

    /** No token: the screen stops waiting and shows the failure. */
    @Override
    public void onError(int errorCode, String errorMessage) {
        ShopServiceManager.orderDetailCallback.openOrderDetails("Service Unavailable");
    }

    // ---- kinds 19 and 20: the checkout service answers ----

    @Override
    public Class getResponseClass() {
        return kind == KIND_GUEST_IDENTITY ? GuestIdentityResponse.class : CheckoutInitialiseResponse.class;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        BasketCallback basketCallback = (BasketCallback) callback;
        Object response = serviceResponse.getTargetType();
        if (response instanceof List) {
            List list = (List) response;
            response = list.isEmpty() ? null : list.get(0);
        }
        if (serviceResponse.getHttpStatusCode() != 200 || response == null) {
            basketCallback.onError(1234, "Service Unavailable");
            return;
        }
        if (kind == KIND_GUEST_IDENTITY) {
            GuestIdentityResponse identity = (GuestIdentityResponse) response;
            // Kept as ShopServiceManager's guest identity keeps it.
            PreferenceStore.putString((Context) context, "USER_ID_FOR_GET_FEEDBACK", identity.getuserId());
            basketCallback.onSuccess(identity);
        } else {
            basketCallback.onSuccess((CheckoutInitialiseResponse) response);
        }
    }

    /**
     * Stale session cookies are dropped first. A read time-out is code 0; an HTTP failure keeps its
     * status and raw error body; any other failure is 1234.
     */
    @Override
    public void onError2(String failureReason, Throwable error) {
        BasketCallback basketCallback = (BasketCallback) callback;
        CheckoutService.clearCookiesWhenInvalid(failureReason, error);
        if (error != null && "Read timed out".equalsIgnoreCase(error.getMessage())) {
            basketCallback.onError(0, "Time out | Response list is empty or null");
            return;
        }
        int status = error instanceof HttpResponseException ? ((HttpResponseException) error).getStatusCode() : 1234;
        basketCallback.onError(status, failureReason);
    }

    /** A raw text answer carries no identity or order, so it counts as a failed call. */
    @Override
    public void onSuccess(String body) {
        ((BasketCallback) callback).onError(1234, "Service Unavailable");
    }

    @Override
    public void onFinish() {
    }
}
