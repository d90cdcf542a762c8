/*
 * Receives the result of the product-details request sent by
 * ProductServiceManager.fetchProductInfo and forwards it to a ResponseCallback. Each result method
 * restores cookies for the activity first. onFinish stops and submits the PerfTracker that
 * fetchProductInfo started just before sending. onError2 turns failures into numeric error codes,
 * chatbot error reports and a product-page error event.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity;
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfo;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import callback.ResponseCallback;
import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import perf.PerfTracker;
import app.session3.SessionCookieHelper;

import cz.msebera.android.httpclient.client.HttpResponseException;

import java.net.SocketTimeoutException;
import java.util.List;

public final class ProductInfoCallback implements ServiceCallback {

    public final ResponseCallback callback;
    public final boolean fromChatbot;
    public final ProductDetailsPageActivity activity;
    /**
     * When false, every failure maps to 1234. When true, the throwable's message selects 503, 502
     * or 404.
     */
    public final boolean isHttpErrorMapped;
    public final boolean isRecommendation;
    /**
     * Already started by the caller. It is stopped once in onFinish, before being submitted to the
     * analytics tracker.
     */
    public final PerfTracker requestHandle;

    public ProductInfoCallback(
            ProductDetailsPageActivity activity,
            ResponseCallback callback,
            boolean fromChatbot,
            boolean isHttpErrorMapped,
            boolean isRecommendation,
            PerfTracker requestHandle) {
        this.activity = activity;
        this.callback = callback;
        this.fromChatbot = fromChatbot;
        this.isHttpErrorMapped = isHttpErrorMapped;
        this.isRecommendation = isRecommendation;
        this.requestHandle = requestHandle;
    }

    @Override
    public Class<ProductInfo> getResponseClass() {
        // Tells the network layer to parse the body into ProductInfo objects, which onResponse
        // reads back as a list.
        return ProductInfo.class;
    }

    @Override
    public void onFinish() {
        AppHelper.restoreCookies(activity);
        requestHandle.stop();
        AppUtils.analyticsTracker.submitCapturedRequest(requestHandle);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String serviceResponse) {

        AppHelper.restoreCookies(activity);

        callback.onSuccess(serviceResponse);
    }

    @Override
    public void onError2(String message, Throwable responseError) {

        AppHelper.restoreCookies(activity);

        // Chatbot-originated requests also report timeouts and HTTP errors, together with the
        // current login state. Any other throwable type produces no chatbot report.
        if (fromChatbot) {

            boolean loginStatus = LoginUtils.isSessionValid();

            if (responseError instanceof SocketTimeoutException) {
                AppHelper.reportVirtualAssistantError(
                        "PRODUCTGPT_TIMEOUT_ERROR",
                        "onFailure: ",
                        "CHATBOT_NATIVE_PDP_TIMEOUT_ERROR",
                        String.valueOf(responseError),
                        loginStatus,
                        0);

            } else if (responseError instanceof HttpResponseException) {

                // The HTTP status code carried by the exception is passed along with the message.
                AppHelper.reportVirtualAssistantError(
                        "PRODUCTGPT_API_ERROR",
                        "onFailure: ",
                        "CHATBOT_NATIVE_PDP_API_ERROR",
                        message,
                        loginStatus,
                        ((HttpResponseException) responseError).getStatusCode());
            }
        }

        if (!isHttpErrorMapped) {
            callback.onError(1234, "Service Unavailable");
        } else {

            // Matching on the exception message ignores case. Bad Gateway yields 502 but still
            // uses the text Service Unavailable. Any other message yields 404 with Product not
            // found.
            if ("Service Unavailable".equalsIgnoreCase(responseError.getMessage())) {
                callback.onError(503, "Service Unavailable");
            } else if ("Bad Gateway".equalsIgnoreCase(responseError.getMessage())) {
                callback.onError(502, "Service Unavailable");
            } else {
                callback.onError(404, "Product not found");
            }

        }

        // The error event name depends only on isRecommendation. It is sent after the callback has
        // been notified.
        if (!isRecommendation)
            AppHelper.reportPdpError("d", "native_pdp", "onFailure: ", message);
        else
            AppHelper.reportPdpError("d", "native_pdp_recommendation", "onFailure: ", message);

    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        AppHelper.restoreCookies(activity);
        // getTargetType is cast to a list of ProductInfo, and only its first element is delivered.
        List<ProductInfo> productsInfo = (List<ProductInfo>) serviceResponse.getTargetType();
        ProductInfo productInfo = productsInfo.get(0);
        callback.onSuccess(productInfo);
    }
}
