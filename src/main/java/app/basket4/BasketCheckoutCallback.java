package app.basket4;

import android.content.Context;

import app.login3.LoginUtils;

import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import java.util.List;

import callback.BasketCallback;
import listener.ResultCallback;

/**
 * Answers the basket checkout request of BasketRequests.checkout: the basket as it stands goes to
 * the listener on 200, any other status as an error. A failed send goes through the login retry,
 * which replays the checkout through basketCallback.
 */
public final class BasketCheckoutCallback implements ServiceCallback {
    public final Context context;
    public final boolean products;
    public final ResultCallback listener;
    public final BasketCallback basketCallback;

    /** requestUrl is not stored. */
    public BasketCheckoutCallback(Context context, String requestUrl, boolean products, ResultCallback listener, BasketCallback basketCallback) {
        this.context = context;
        this.products = products;
        this.listener = listener;
        this.basketCallback = basketCallback;
    }

    @Override
    public Class getResponseClass() {
        return BasketItemsResponse.class;
    }

    @Override
    public void onError2(String content, Throwable throwable) {
        BasketRequests.retryWithLogin(throwable, LoginUtils.isSessionValid(), context, basketCallback, products);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        if (serviceResponse.getHttpStatusCode() == 200) {
            listener.onSuccess((BasketItemsResponse) ((List) serviceResponse.getTargetType()).get(0));
        } else {
            listener.onError(serviceResponse.getHttpStatusCode(), "fail");
        }
        BasketRequests.basketListener = null;
    }

    @Override
    public void onSuccess(String content) {
        if (listener != null) {
            listener.onError(1234, "Service Unavailable");
        }
        BasketRequests.basketListener = null;
    }
}
