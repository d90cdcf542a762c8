/*
 * Turns network events for four requests into calls on one BasketCallback. Kind 0 expects a
 * SavedAddressResponse and kind 1 a CountryResponse. Kind 2 and the default kind both expect a
 * CheckoutInitialiseResponse, but only kind 2 checks for an empty list. No Context is held, so
 * cookie work is limited to CheckoutService.clearCookiesWhenInvalid. Error handling first looks
 * for a read timeout. After that, kinds 0 and 1 parse a JSON error body with Gson, while kind 2
 * and the default kind read the HttpResponseException status.
 */
package app.basket4;

import com.nornenix.flagship.android.application.nativebasket.model.address.SavedAddressResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.CountryResponse;
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.OfferCodeErrorResponse;
import com.google.gson.Gson;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.veltatia.mobile.walgreen.StoreUtils;
import app.common2.AppHelper;
import callback.BasketCallback;

import cz.msebera.android.httpclient.client.HttpResponseException;

import java.util.List;

public final class CheckoutResponseCallback implements ServiceCallback {

    // Selects which request this callback handles.
    public final int kind;
    public final BasketCallback callback;

    public CheckoutResponseCallback(BasketCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onError2(String failureReason, final Throwable socketTimeout) {
        final BasketCallback callback = this.callback;
        switch (kind) {
            case 0:
                try {
                    CheckoutService.clearCookiesWhenInvalid(failureReason, socketTimeout);
                    // A null throwable throws NullPointerException here, and the catch turns it
                    // into onError(1234, Service Unavailable).
                    if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                        callback.onError(0, "Time out | Response list is empty or null");
                    }else{
                        // In kind 0 the timeout check comes first, so a timed-out call with a null
                        // reason still reports code 0.
                        if (failureReason != null) {
                            Gson gson = new Gson();
                            OfferCodeErrorResponse serviceResponse = gson.fromJson(failureReason, OfferCodeErrorResponse.class);

                            // A parsed body with no detail counts as unusable. For example, an
                            // error body that carries only a status still reports 1234.
                            if (serviceResponse != null && serviceResponse.getDetail() != null) {
                                callback.onError(serviceResponse.getStatus(), serviceResponse.getDetail());
                            } else {
                                callback.onError(1234, "Service Unavailable");
                            }

                        } else {
                            callback.onError(1234, "Service Unavailable");
                        }
                    }

                } catch (Exception e) {
                    String tag = AppHelper.TAG;
                    StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
                    callback.onError(1234, "Service Unavailable");
                }
                return;
            case 1:
                try {
                    CheckoutService.clearCookiesWhenInvalid(failureReason, socketTimeout);
                    // Kind 1 checks the reason for null before the timeout, so a timeout with a
                    // null reason reports 1234 rather than 0.
                    if (failureReason != null) {
                        if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                            callback.onError(0, "Time out | Response list is empty or null");
                        }else{
                            Gson gson = new Gson();
                            OfferCodeErrorResponse serviceResponse = gson.fromJson(failureReason, OfferCodeErrorResponse.class);
                            if (serviceResponse != null && serviceResponse.getDetail() != null) {
                                callback.onError(serviceResponse.getStatus(), serviceResponse.getDetail());
                            } else {
                                callback.onError(1234, "Service Unavailable");
                            }
                        }

                    } else {
                        callback.onError(1234, "Service Unavailable");
                    }

                } catch (Exception e) {
                    String tag = AppHelper.TAG;
                    StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
                    // This catch pairs code 1234 with the timeout text, while kind 0's catch sends
                    // Service Unavailable.
                    callback.onError(1234, "Time out | Response list is empty or null");
                }
                return;
            case 2:
                try {
                    CheckoutService.clearCookiesWhenInvalid(failureReason, socketTimeout);
                    if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                        callback.onError(0, "Time out | Response list is empty or null");
                    }else {
                        // A throwable that is not an HttpResponseException fails this cast, and
                        // the catch then sends 400 with the raw reason.
                        int errorStatusCode = ((HttpResponseException) socketTimeout).getStatusCode();
                        callback.onError(errorStatusCode, failureReason);
                    }
                } catch (Exception e) {
                    callback.onError(400, failureReason);
                }
                return;
            default:
                try {
                    CheckoutService.clearCookiesWhenInvalid(failureReason, socketTimeout);
                    if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                        callback.onError(0, "Time out | Response list is empty or null");
                    }else {
                        int errorStatusCode = ((HttpResponseException) socketTimeout).getStatusCode();
                        callback.onError(errorStatusCode, failureReason);
                    }
                } catch (Exception e) {
                    // The default kind differs from kind 2 only in this catch, which sends 1234
                    // with a fixed message instead of 400 with the reason.
                    callback.onError(1234, "Service Unavailable");
                }
        }
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        final BasketCallback callback = this.callback;
        switch (kind) {
            case 0:
                // A null or empty parsed list becomes a 1234 error rather than an exception from
                // get(0).
                if (serviceResponse.getTargetType() == null || ((List) serviceResponse.getTargetType()).isEmpty()) {
                    callback.onError(1234, "onSuccess | Response list is empty or null");
                    return;
                }
                SavedAddressResponse addressResponse = (SavedAddressResponse) ((List) serviceResponse.getTargetType()).get(0);
                callback.onSuccess(addressResponse);
                return;
            case 1:
                if (serviceResponse.getTargetType() == null || ((List) serviceResponse.getTargetType()).isEmpty()) {
                    callback.onError(1234, "onSuccess | Response list is empty or null");
                    return;
                }
                CountryResponse countryResponse = (CountryResponse) ((List) serviceResponse.getTargetType()).get(0);
                callback.onSuccess(countryResponse);
                return;
            case 2:
                // This kind guards against a null or empty list, turning it into a
                // 400 failure. The default kind throws from get(0) on an empty list.
                if (serviceResponse.getTargetType() != null && !((List) serviceResponse.getTargetType()).isEmpty()) {
                    callback.onSuccess((CheckoutInitialiseResponse) ((List) serviceResponse.getTargetType()).get(0));
                } else {
                    callback.onError(400, "onSuccess | Response list is empty or null");
                }
                return;
            default:
                CheckoutInitialiseResponse checkoutInitialiseResponse = (CheckoutInitialiseResponse) ((List) serviceResponse.getTargetType()).get(0);
                callback.onSuccess(checkoutInitialiseResponse);
                return;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String s) {
        // A raw-string result is reported as an error that carries the string itself. Kinds 0 and
        // 1 use code 1234 and kind 2 uses 400; the default kind sends nothing.
        switch (kind) {
            case 0:
                callback.onError(1234, s);
                return;
            case 1:
                callback.onError(1234, s);
                return;
            case 2:
                callback.onError(400, s);
                return;
            default:
        }
    }

    @Override
    public Class getResponseClass() {
        // Each class here must match the cast that onResponse applies to the first list element
        // for the same kind.
        switch (kind) {
            case 0:
                return SavedAddressResponse.class;
            case 1:
                return CountryResponse.class;
            case 2:
                return CheckoutInitialiseResponse.class;
            default:
                return CheckoutInitialiseResponse.class;
        }
    }

    private void resetStateA() {
    }

    private void resetStateB() {
    }

    private void resetStateC() {
    }

    private void resetStateD() {
    }

    private void resetStateE() {
    }

    private void resetStateF() {
    }

    private void resetStateG() {
    }
}
