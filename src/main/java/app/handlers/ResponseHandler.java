package app.handlers;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.basket4.CheckoutService;
import callback.BasketCallback;

import com.calberel.android.cui.location.LocationListener2;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response.PaymentSetupResponse;

import java.util.List;

/**
 * One name for several small holders and callbacks; kind picks the role.
 * <ul>
 * <li>{@code (holder)}: the home content request's result slot. holder is the fragment that asked;
 * the response callback and the timeout timer write the result to target and an error text to
 * state.</li>
 * <li>The frequency-limit store's DAO: target is the database, state and holder the two entity
 * inserters that StorageTask and ConstraintQuery read.</li>
 * <li>{@code (memberAddress, 19, memberStoreId, activity)}: the location fix for the store's
 * directions; the fix becomes the route's start.</li>
 * <li>{@code (activity, 21, paymentType, callback)}: the payment set-up request's callback.</li>
 * </ul>
 * The constructor arguments after kind land in state and holder in their order.
 */
public final class ResponseHandler implements ServiceCallback, LocationListener2 {
    /** The role's number; the holder form has none. */
    public static final int KIND_HOLDER = -1;
    public static final int KIND_STORE_DIRECTIONS = 19;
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
        return null;
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        if (kind == KIND_PAYMENT_SETUP) {
            PaymentSetupResponse response = (PaymentSetupResponse) ((List) serviceResponse.getTargetType()).get(0);
            ((BasketCallback) holder).onSuccess(response);
        }
    }

    /**
     * As the PayPal set-up callback reports its failures, under this request's payment type: a 401
     * or another failure as an MX error, a read time-out as a time-out.
     */
    @Override
    public void onError2(String failureReason, Throwable throwable) {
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
}
