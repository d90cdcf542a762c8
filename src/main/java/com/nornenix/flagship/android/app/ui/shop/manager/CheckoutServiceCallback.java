/*
 * One callback class serves several basket and checkout requests, and callType selects the
 * behaviour in every method. Type 1 answers BasketRequests.basketListener, type 2
 * BasketRequests.fallbackListener, type 3 goes through CheckoutService's klarna callback and
 * retry, and any other value drives CheckoutService.offerCodeCallback. getResponseClass names the
 * model that is parsed for each type, and onResponse casts the first parsed element to that same
 * model, so the two switches must change together. All listeners and flags are static fields of
 * BasketRequests and CheckoutService, so they must be set before the request is sent. Types 1 and
 * default clear their listener in onResponse and onSuccess.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import app.basket4.BasketRequests;
import app.basket4.CheckoutService;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarResult;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.UniqodoApiResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryCallback;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.common2.AppHelper;
import app.session3.SessionCookieHelper;

import cz.msebera.android.httpclient.client.HttpResponseException;

import json.JsonHelper;
import listener.ResultCallback;

import java.util.List;

public final class CheckoutServiceCallback implements ServiceCallback {
    /**
     * Values other than 0 to 3 take the default branch in every switch.
     */
    public final int callType;

    public CheckoutServiceCallback(int callType) {
        this.callType = callType;
    }

    /**
     * label is not stored; this behaves like the one-argument constructor.
     */
    public CheckoutServiceCallback(String label, int callType) {
        this.callType = callType;
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onError2(String response, Throwable error) {
        switch (this.callType) {
            case 0:
                return;
            case 1:
                try {
                    AppHelper.reportNoSuchMethodFailure("c", "NATIVE_BASKET_APPLY_REMOVE_OFFER_ERROR", response);
                    // Drops the _bdccookie_source cookie before the raw error body is handed to
                    // handleOfferCodeError together with the points offer.
                    SessionCookieHelper.removeCookies(BasketRequests.context, "_bdccookie_source");
                    BasketRequests.handleOfferCodeError(BasketRequests.basketListener, response, BasketRequests.pointsOffer);
                    return;
                } catch (Exception e) {
                    // If reporting, cookie removal or error handling throws, a still-set listener
                    // gets the generic 1234 error instead.
                    ResultCallback basketListener = BasketRequests.basketListener;
                    if (basketListener != null) {
                        basketListener.onError(1234, "Something unexpected happened");
                    }
                    return;
                }
            case 2:
                try {
                    // Type 2 forwards every failure as code 1224 with an empty message. An
                    // exception here, such as a null fallbackListener, is only printed.
                    BasketRequests.fallbackListener.onError(1224, "");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                CheckoutService.retryKlarnaCallback();
                return;
            default:
                try {
                    // removingOfferCode chooses whether the report describes a failed remove or a
                    // failed apply.
                    if (CheckoutService.removingOfferCode) {
                        AppHelper.reportNoSuchMethodFailure(CheckoutService.logTag, "NATIVE_CHECKOUT_ORDER_SUMMARY_REMOVE_OFFER_ERROR", response);
                    } else {
                        AppHelper.reportNoSuchMethodFailure(CheckoutService.logTag, "NATIVE_CHECKOUT_ORDER_SUMMARY_APPLY_OFFER_ERROR", response);
                    }
                    SessionCookieHelper.removeCookies(CheckoutService.appContext, "_bdccookie_source");
                    CheckoutService.clearCookiesWhenInvalid(response, error);
                    // The cast assumes the framework raised HttpResponseException. Any other
                    // Throwable, or a null error, throws and falls to the catch, which sends 1234
                    // instead of the HTTP status.
                    CheckoutService.offerCodeCallback.onError(((HttpResponseException) error).getStatusCode(), response);
                    return;
                } catch (Exception e) {
                    // Repeated here because the try may have thrown before reaching its own call.
                    CheckoutService.clearCookiesWhenInvalid(response, error);
                    OrderSummaryCallback offerCodeCallback = CheckoutService.offerCodeCallback;
                    if (offerCodeCallback != null) {
                        offerCodeCallback.onError(1234, "Something unexpected happened");
                    }
                    return;
                }
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onResponse(ServiceResponse serviceResponse) {
        switch (this.callType) {
            case 0:
                // Only the success flag is read; neither outcome is passed on.
                if (((TaggstarResult) ((List) serviceResponse.getTargetType()).get(0)).getSuccess()) {
                    serviceResponse.toString();
                    return;
                }
                return;
            case 1:
                SessionCookieHelper.removeCookies(BasketRequests.context, "_bdccookie_source");
                // Status 200 delivers the parsed basket. Any other status reaches the listener as
                // onError with that status and "fail"; for example, 409 gives onError(409,
                // "fail").
                if (serviceResponse.getHttpStatusCode() == 200) {
                    BasketRequests.basketListener.onSuccess((BasketItemsResponse) ((List) serviceResponse.getTargetType()).get(0));
                } else {
                    BasketRequests.basketListener.onError(serviceResponse.getHttpStatusCode(), "fail");
                }
                // The static listener is cleared after one delivery, so the next basket request
                // has to set it again.
                BasketRequests.basketListener = null;
                return;
            case 2:
                int httpStatusCode = serviceResponse.getHttpStatusCode();
                lib.android.com.paypal.magnessdk.p_2 fallbackListener = BasketRequests.fallbackListener;
                if (httpStatusCode == 200) {
                    fallbackListener.onSuccess((UniqodoApiResponse) ((List) serviceResponse.getTargetType()).get(0));
                    return;
                } else {
                    fallbackListener.onError(serviceResponse.getHttpStatusCode(), "fail");
                    return;
                }
            case 3:
                CheckoutService.klarnaCallback.onSuccess((CheckoutInitialiseResponse) ((List) serviceResponse.getTargetType()).get(0));
                return;
            default:
                // Any completed response, whatever its status, resets both identity attempt
                // counters.
                CheckoutService.loggedInIdentityAttempts = 0;
                CheckoutService.guestIdentityAttempts = 0;
                SessionCookieHelper.removeCookies(CheckoutService.appContext, "_bdccookie_source");
                if (serviceResponse.getHttpStatusCode() == 200) {
                    CheckoutService.offerCodeCallback.onSuccess((CheckoutInitialiseResponse) ((List) serviceResponse.getTargetType()).get(0));
                } else {
                    CheckoutService.offerCodeCallback.onError(serviceResponse.getHttpStatusCode(), "fail");
                }
                // Cleared after one delivery, as in type 1.
                CheckoutService.offerCodeCallback = null;
                return;
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onStart() {
        switch (this.callType) {
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onSuccess(String response) {
        switch (this.callType) {
            case 0:
                return;
            case 1:
                // For type 1, a raw body counts as an offer error: it is reported, the cookie is
                // dropped, the listener gets the generic 1234 error, and the listener is cleared.
                AppHelper.reportNoSuchMethodFailure("c", "NATIVE_BASKET_APPLY_REMOVE_OFFER_ERROR", response);
                SessionCookieHelper.removeCookies(BasketRequests.context, "_bdccookie_source");
                ResultCallback basketListener = BasketRequests.basketListener;
                if (basketListener != null) {
                    basketListener.onError(1234, "Something unexpected happened");
                }
                BasketRequests.basketListener = null;
                return;
            case 2:
                // Type 2 alone recovers a raw-string body, by parsing it into UniqodoApiResponse
                // with JsonHelper and reporting success.
                BasketRequests.fallbackListener.onSuccess(JsonHelper.fromJson(UniqodoApiResponse.class, response));
                return;
            case 3:
                CheckoutService.retryKlarnaCallback();
                return;
            default:
                // Same report choice as in onError2, but the listener is null-checked and then
                // cleared.
                if (CheckoutService.removingOfferCode) {
                    AppHelper.reportNoSuchMethodFailure(CheckoutService.logTag, "NATIVE_CHECKOUT_ORDER_SUMMARY_REMOVE_OFFER_ERROR", response);
                } else {
                    AppHelper.reportNoSuchMethodFailure(CheckoutService.logTag, "NATIVE_CHECKOUT_ORDER_SUMMARY_APPLY_OFFER_ERROR", response);
                }
                SessionCookieHelper.removeCookies(CheckoutService.appContext, "_bdccookie_source");
                OrderSummaryCallback offerCodeCallback = CheckoutService.offerCodeCallback;
                if (offerCodeCallback != null) {
                    offerCodeCallback.onError(1234, "Something unexpected happened");
                }
                CheckoutService.offerCodeCallback = null;
                return;
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onFinish() {
        switch (this.callType) {
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public Class getResponseClass() {
        // Type 3 falls to the default and so shares CheckoutInitialiseResponse with the offer-code
        // flow, matching its cast in onResponse.
        switch (this.callType) {
            case 0:
                return TaggstarResult.class;
            case 1:
                return BasketItemsResponse.class;
            case 2:
                return UniqodoApiResponse.class;
            default:
                return CheckoutInitialiseResponse.class;
        }
    }
}
