package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.basket4.CheckoutService;
import app.config2.ShopUtils;
import app.misc2.ToolkitHelper;
import callback.BasketCallback;
import callbacks.JwtCallback;

import com.calberel.android.application.pharmacy.platform.network.response.ReminderSearchResponse;
import com.calberel.android.application.ui.impl.SearchResultHandler;
import com.calberel.android.cui.location.OnLocationResultListener;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.nornenix.flagship.android.app.model.LoginJWT;
import com.nornenix.flagship.android.app.ui.shop.model.LoginIdentityRequest;
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreLocatorResponse;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response.PaymentSetupResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.StoreLocatorResultHandler;

import cz.msebera.android.httpclient.client.HttpResponseException;

import java.util.List;

/**
 * One name for several small holders and callbacks; kind picks the role.
 * <ul>
 * <li>{@code (holder)}: the home content request's result slot. holder is the fragment that asked;
 * the response callback and the timeout timer write the result to target and an error text to
 * state.</li>
 * <li>The frequency-limit store's DAO: target is the database, state and holder the two entity
 * inserters that StorageTask and ConstraintQuery read.</li>
 * <li>{@code (timer, 18, resultHandler, context)}: the checkout store search's answer; the
 * time-out timer is stopped and the stores or the failure go to resultHandler.</li>
 * <li>{@code (searchListener, 18, activity, query)}: the pill reminders' medicine search by name
 * (ReminderFieldTextWatcher); the answer, named for its query, or "Error" goes to the listener.</li>
 * <li>{@code (memberAddress, 19, memberStoreId, activity)}: the location fix for the store's
 * directions; the fix becomes the route's start.</li>
 * <li>{@code (context, 20, callback, flowName)}: the JWT of a logged-in identity refresh
 * (CheckoutService.ensureIdentity); with the token a login identity is requested for the flow,
 * and its answer goes to callback.</li>
 * <li>{@code (activity, 21, paymentType, callback)}: the payment set-up request's callback.</li>
 * </ul>
 * The constructor arguments after kind land in state and holder in their order.
 */
public final class ResponseHandler implements ServiceCallback, OnLocationResultListener, JwtCallback {
    /** The role's number; the holder form has none. */
    public static final int KIND_HOLDER = -1;
    public static final int KIND_STORE_LOCATOR = 18;
    public static final int KIND_STORE_DIRECTIONS = 19;
    public static final int KIND_IDENTITY_JWT = 20;
    public static final int KIND_PAYMENT_SETUP = 21;

    public final int kind;
    public Object target;
    public Object state;
    public Object holder;

    public ResponseHandler(Object holder) {
        this.kind = KIND_HOLDER;
        this.holder = holder;
    }

    public ResponseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ResponseHandler(Object target, int kind, Object state, Object holder) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.holder = holder;
    }

    /** Directions from the fix to the member's store, as the no-permission path opens them. */
    @Override
    public void onLocationResult(Location location) {
        if (kind != KIND_STORE_DIRECTIONS) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) holder;
        String destination = target + ", " + state;
        // Without a fix the route has no start, as when location can't be read.
        String start = location == null ? "" : location.getLatitude() + "," + location.getLongitude();
        Uri uri = Uri.parse("http://maps.google.com/maps?saddr=" + start + "&daddr=" + destination);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public Class getResponseClass() {
        if (kind == KIND_PAYMENT_SETUP) {
            return PaymentSetupResponse.class;
        }
        if (kind == KIND_STORE_LOCATOR) {
            return target instanceof SearchResultHandler ? ReminderSearchResponse.class : StoreLocatorResponse.class;
        }
        return null;
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        if (kind == KIND_PAYMENT_SETUP) {
            Object response = serviceResponse.getTargetType();
            if (response instanceof List) {
                List list = (List) response;
                response = list.isEmpty() ? null : list.get(0);
            }
            if (serviceResponse.getHttpStatusCode() != 200 || response == null) {
                ((BasketCallback) holder).onError(serviceResponse.getHttpStatusCode(), "Service Unavailable");
            } else {
                ((BasketCallback) holder).onSuccess((PaymentSetupResponse) response);
            }
        }
        if (kind == KIND_STORE_LOCATOR) {
            Object response = serviceResponse.getTargetType();
            if (response instanceof List) {
                List list = (List) response;
                response = list.isEmpty() ? null : list.get(0);
            }
            if (target instanceof SearchResultHandler) {
                answerMedicineSearch((ReminderSearchResponse) response);
                return;
            }
            stopStoreLocatorTimer();
            StoreLocatorResultHandler callback = (StoreLocatorResultHandler) state;
            if (serviceResponse.getHttpStatusCode() != 200 || response == null) {
                callback.onError(serviceResponse.getHttpStatusCode(), "Service Unavailable");
            } else {
                callback.onSuccess((StoreLocatorResponse) response);
            }
        }
    }

    /** The medicine search's answer is marked with its query, which the listener checks against the typed text. */
    private void answerMedicineSearch(ReminderSearchResponse response) {
        if (response == null) {
            ((SearchResultHandler) target).onSearchStatus("Error");
            return;
        }
        response.setSearchTextName((String) holder);
        ((SearchResultHandler) target).onSearchResponse(response);
    }

    /** The store search's time-out timer (target, null when no time-out is set) is stopped. */
    private void stopStoreLocatorTimer() {
        if (target != null) {
            ((CountDownTimer) target).cancel();
        }
    }

    /**
     * As the PayPal set-up callback reports its failures, under this request's payment type: a 401
     * or another failure as an MX error, a read time-out as a time-out.
     */
    @Override
    public void onError2(String failureReason, Throwable throwable) {
        if (target instanceof SearchResultHandler) {
            ((SearchResultHandler) target).onSearchStatus("Error");
            return;
        }
        if (kind == KIND_STORE_LOCATOR) {
            stopStoreLocatorTimer();
            CheckoutService.clearCookiesWhenInvalid(failureReason, throwable);
            StoreLocatorResultHandler callback = (StoreLocatorResultHandler) state;
            if (throwable != null && "Read timed out".equalsIgnoreCase(throwable.getMessage())) {
                callback.onError(0, "Time out | Response list is empty or null");
            } else {
                int status = throwable instanceof HttpResponseException ? ((HttpResponseException) throwable).getStatusCode() : 1234;
                callback.onError(status, "Service Unavailable");
            }
            return;
        }
        if (kind != KIND_PAYMENT_SETUP) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) target;
        String paymentType = (String) state;
        BasketCallback callback = (BasketCallback) holder;
        CheckoutService.clearCookiesWhenInvalid(failureReason, throwable);
        int errorCode = 0;
        try {
            errorCode = CheckoutService.parseOfferCodeStatus(failureReason);
            if (errorCode == 401) {
                CheckoutService.reportPaymentMxError(activity, failureReason, paymentType);
                callback.onError(errorCode, failureReason);
            } else if (throwable != null && "Read timed out".equalsIgnoreCase(throwable.getMessage())) {
                CheckoutService.reportPaymentTimeoutError(activity, failureReason, paymentType);
                callback.onError(0, "Time out | Response list is empty or null");
            } else {
                CheckoutService.reportPaymentMxError(activity, failureReason, paymentType);
                callback.onError(errorCode, "Service Unavailable");
            }
        } catch (Exception e) {
            CheckoutService.reportPaymentMxError(activity, e.getMessage(), paymentType);
            callback.onError(errorCode, "Service Unavailable");
        }
    }

    /** A raw string carries no set-up response; the caller hears of it as a failure. */
    @Override
    public void onSuccess(String string) {
        if (target instanceof SearchResultHandler) {
            answerMedicineSearch(null);
            return;
        }
        if (kind == KIND_STORE_LOCATOR) {
            stopStoreLocatorTimer();
            ((StoreLocatorResultHandler) state).onError(1234, "Service Unavailable");
        }
        if (kind == KIND_PAYMENT_SETUP) {
            ((BasketCallback) holder).onError(1234, "Service Unavailable");
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    /** Kind 20: the token of the logged-in user becomes a login identity request for the flow. */
    @Override
    public void onSuccess(Object jwt) {
        if (kind != KIND_IDENTITY_JWT) {
            return;
        }
        LoginIdentityRequest requestModel = new LoginIdentityRequest();
        requestModel.setIdToken(((LoginJWT) jwt).getIdToken());
        requestModel.setStoreId(ShopUtils.lookupString("Shop", "storeId"));
        CheckoutService.loginIdentity((Context) target, requestModel, (ToolkitHelper) state, (String) holder);
    }

    /** Kind 20: no token, so no identity; the flow's callback hears of the failure. */
    @Override
    public void onError(int errorCode, String errorMessage) {
        if (kind == KIND_IDENTITY_JWT) {
            ((ToolkitHelper) state).onError(errorCode, errorMessage);
        }
    }
}
