/*
 * Turns network events for several checkout requests into calls on a BasketCallback, and the int
 * kind set in the constructor picks the branch in each method that switches. Kind 0 expects an
 * OfferCodeActivity context. Kind 1 expects a DeliveryAddressActivity with an
 * AddressSearchCallback, and kind 2 a SelectPaymentActivity with a SelectPaymentCallback. Any
 * other value takes the default branch, which accepts any Context. getResponseClass tells the
 * parser which model to build, and onResponse casts the first element of the parsed list to that
 * model. On failure, CheckoutService helpers clear cookies and report the error before the
 * callback is told.
 */
package app.basket4;

import android.content.Context;

import com.nornenix.flagship.android.application.nativebasket.model.directsearch.SearchAddressResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response.PaypalPaymentSetupResponse;
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.OfferCodeErrorResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryAddressActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.SelectPaymentActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.SelectPaymentCallback;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.AddressSearchCallback;
import com.google.gson.Gson;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.veltatia.mobile.walgreen.StoreUtils;
import app.common2.AppHelper;
import app.session3.SessionCookieHelper;
import android.appcompat.base.OfferCodeActivity;
import callback.BasketCallback;

import cz.msebera.android.httpclient.client.HttpResponseException;

import java.util.List;

public final class CheckoutCallback implements ServiceCallback {

    // Selects which request this callback handles.
    public final int kind;
    /**
     * Kinds 0, 1 and 2 cast this to a specific activity class, so it must match the kind or a
     * ClassCastException is thrown.
     */
    public final Context context;
    /**
     * Kind 1 casts this to AddressSearchCallback and kind 2 to SelectPaymentCallback. Kind 0 and
     * the default kind call it as a plain BasketCallback.
     */
    public final BasketCallback callback;

    /**
     * Nothing is checked here, and a kind other than 0, 1 or 2 quietly falls to the default
     * branches.
     */
    public CheckoutCallback(Context context, BasketCallback callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onError2(String failureReason, final Throwable socketTimeout) {
        // Stays 0 unless parseOfferCodeStatus returns normally, so if parsing throws, 0 is the
        // code sent to the callback.
        int errorCode = 0;
        final Context context = this.context;
        final BasketCallback callback = this.callback;
        switch (kind) {
            case 0:
                // The cast and the two calls after it sit outside the try, so a wrong context type
                // or an exception from them escapes onError2 without any callback.
                OfferCodeActivity activity = (OfferCodeActivity) context;
                AppHelper.restoreCookies(activity);
                CheckoutService.clearCookiesWhenInvalid(failureReason, socketTimeout);
                try {
                    // Both the normal path and the exception path end with the fixed text Service
                    // Unavailable. They differ only in the code, which is the parsed status here
                    // or 0 if parsing threw.
                    errorCode = CheckoutService.parseOfferCodeStatus(failureReason);
                    AppHelper.reportNativeCheckoutError(activity, CheckoutService.logTag, "NATIVE_CHECKOUT_INITIALISATION_ERROR", "onFailure: ",
                            CheckoutService.buildFailureDetails(activity, failureReason).toString());
                    callback.onError(errorCode, "Service Unavailable");
                } catch (Exception e) {
                    AppHelper.reportNativeCheckoutError(activity, CheckoutService.logTag, "NATIVE_CHECKOUT_INITIALISATION_ERROR", "Exception: ",
                            CheckoutService.buildFailureDetails(activity, failureReason).toString());
                    callback.onError(errorCode, "Service Unavailable");
                }
                return;
            case 1:
                AddressSearchCallback addressCallback = (AddressSearchCallback) callback;
                DeliveryAddressActivity deliveryAddressActivity = (DeliveryAddressActivity) context;
                AppHelper.restoreCookies(deliveryAddressActivity);
                CheckoutService.clearCookiesWhenInvalid(failureReason, socketTimeout);
                try {
                    // The message match ignores case. A null throwable makes getMessage throw
                    // NullPointerException, and the catch turns that into a 403 result.
                    if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                        addressCallback.onError(0, "Time out | Response list is empty or null");
                    }else{
                        // A throwable that is not an HttpResponseException fails this cast, and
                        // the catch sends 403 with the raw reason. For example, an IOException
                        // with some other message yields onError(403, failureReason).
                        int errorStatusCode = ((HttpResponseException) socketTimeout).getStatusCode();
                        addressCallback.onError(errorStatusCode, failureReason);
                    }

                } catch (Exception e) {
                    addressCallback.onError(403, failureReason);
                }
                return;
            case 2:
                SelectPaymentCallback paymentCallback = (SelectPaymentCallback) callback;
                SelectPaymentActivity paymentActivity = (SelectPaymentActivity) context;
                // Unlike kinds 0 and 1, this branch restores no cookies before clearing them.
                CheckoutService.clearCookiesWhenInvalid(failureReason, socketTimeout);
                try {
                    errorCode = CheckoutService.parseOfferCodeStatus(failureReason);
                    // Only for a parsed code of 401 does the raw failure reason reach the
                    // callback. Timeouts get code 0, and other codes get Service Unavailable, each
                    // after its own report.
                    if (errorCode == 401) {
                        CheckoutService.reportPaymentMxError(paymentActivity, failureReason, "Paypal");
                        paymentCallback.onError(errorCode, failureReason);
                    } else {
                        if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                            CheckoutService.reportPaymentTimeoutError(paymentActivity, failureReason, "Paypal");
                            paymentCallback.onError(0, "Time out | Response list is empty or null");
                        }else{
                            CheckoutService.reportPaymentMxError(paymentActivity, failureReason, "Paypal");
                            paymentCallback.onError(errorCode, "Service Unavailable");
                        }

                    }
                } catch (Exception e) {
                    // Reports the exception's own message instead of the failure reason. errorCode
                    // is whatever parseOfferCodeStatus set, or 0 if it threw.
                    CheckoutService.reportPaymentMxError(paymentActivity, e.getMessage(), "Paypal");
                    paymentCallback.onError(errorCode, "Service Unavailable");
                }
                return;
            default:
                // Here clearing and reporting run inside the try, so a failure in either ends in
                // the generic 1234 result.
                try {
                    CheckoutService.clearCookiesWhenInvalid(failureReason, socketTimeout);
                    CheckoutService.reportOrderCheckError(context, failureReason);
                    Gson gson = new Gson();
                    // Gson returns null for a null input, which leads to the timeout and status
                    // checks below. Input that is not a JSON object makes Gson throw, and that
                    // ends in the catch.
                    OfferCodeErrorResponse serviceResponse = gson.fromJson(failureReason, OfferCodeErrorResponse.class);

                    if (serviceResponse != null) {
                        // Any parsed object is accepted, even one with unset fields, so the
                        // callback gets whatever getStatus and getType return.
                        callback.onError(serviceResponse.getStatus(), serviceResponse.getType());
                    } else {
                        if (socketTimeout.getMessage() != null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")) {
                            callback.onError(0, "Time out | Response list is empty or null");
                        } else if (socketTimeout instanceof HttpResponseException) {
                            int statusCode = ((HttpResponseException) socketTimeout).getStatusCode();
                            callback.onError(statusCode, failureReason);
                        } else {
                            callback.onError(1234, "Service Unavailable");
                        }
                    }
                } catch (Exception e) {
                    String tag = AppHelper.TAG;
                    StoreUtils.logErrorMessage(e, CheckoutService.class.getSimpleName());
                    callback.onError(1234, "Service Unavailable");
                }
        }
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        final Context context = this.context;
        final BasketCallback callback = this.callback;
        switch (kind) {
            case 0:
                AppHelper.restoreCookies((OfferCodeActivity)context);
                // An empty or null parsed list makes this line throw out of onResponse before the
                // callback runs.
                CheckoutInitialiseResponse checkoutInitialiseResponse = (CheckoutInitialiseResponse) ((List) serviceResponse.getTargetType()).get(0);
                callback.onSuccess(checkoutInitialiseResponse);
                ((CheckoutInitialiseResponse) ((List) serviceResponse.getTargetType()).get(0)).getPaymentDetails().getPaypalClientToken();
                checkoutInitialiseResponse = CheckoutService.checkoutResponse;
                return;
            case 1:
                SearchAddressResponse addressResponse = (SearchAddressResponse) ((List) serviceResponse.getTargetType()).get(0);
                ((AddressSearchCallback) callback).onSuccess(addressResponse);
                // Cookies are restored after the callback has run, the reverse of kind 0's order.
                AppHelper.restoreCookies((DeliveryAddressActivity)context);
                return;
            case 2:
                PaypalPaymentSetupResponse paymentResponse = (PaypalPaymentSetupResponse) ((List) serviceResponse.getTargetType()).get(0);
                paymentResponse.getPaypalClientId();
                PaypalPaymentSetupResponse paymentSetupResponse = (PaypalPaymentSetupResponse) ((List) serviceResponse.getTargetType()).get(0);
                // Kind 2 sends the setup response to the payment-specific callback.
                SelectPaymentCallback paymentCallback = (SelectPaymentCallback) callback;
                paymentCallback.onSuccess(paymentSetupResponse);
                return;
            default:
                CheckoutInitialiseResponse offerCodeResponse = (CheckoutInitialiseResponse) ((List) serviceResponse.getTargetType()).get(0);
                // The parsed response goes to CheckoutService.mergeCheckoutResponse before the
                // callback sees it, so code reading CheckoutService's state during onSuccess sees
                // the merged result.
                CheckoutService.mergeCheckoutResponse(offerCodeResponse);
                offerCodeResponse = (CheckoutInitialiseResponse) ((List) serviceResponse.getTargetType()).get(0);
                callback.onSuccess(offerCodeResponse);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        final Context context = this.context;
        // Kinds 0 and 1 restore cookies here as well. Kind 2 and the default kind do nothing when
        // the call finishes.
        switch (kind) {
            case 0:
                AppHelper.restoreCookies((OfferCodeActivity)context);
                return;
            case 1:
                AppHelper.restoreCookies((DeliveryAddressActivity)context);
                return;
            default:
        }
    }

    @Override
    public void onSuccess(String s) {
        final Context context = this.context;
        final BasketCallback callback = this.callback;
        // A raw-string success counts as a failure for kind 1 (403 with empty text) and for the
        // default kind (1234). Kinds 0 and 2 send nothing to the callback.
        switch (kind) {
            case 0:
                AppHelper.restoreCookies((OfferCodeActivity) context);
                return;
            case 1:
                ((AddressSearchCallback) callback).onError(403, "");
                AppHelper.restoreCookies((DeliveryAddressActivity)context);
                return;
            case 2:
                return;
            default:
                callback.onError(1234, "Service Unavailable");
        }
    }

    @Override
    public Class getResponseClass() {
        // Each class named here must match the cast that onResponse applies to the first list
        // element for the same kind.
        switch (kind) {
            case 0:
                return CheckoutInitialiseResponse.class;
            case 1:
                return SearchAddressResponse.class;
            case 2:
                return PaypalPaymentSetupResponse.class;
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

    private void logStatusG(String s) {
    }
}
