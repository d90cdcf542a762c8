/*
 * Serves several product-detail, search and order requests from one class, choosing behaviour by
 * callbackType and casting target to what that type expects. Types 1, 2, 3 and the default use a
 * PdpCallback, type 4 errors use a JwtResponseHandler, type 5 uses a SearchResultCallback, and
 * call() needs an Activity. getResponseClass names the model parsed for each type, and onResponse
 * casts the first list element to the same model, so the two switches must change together. Type 4
 * results go to the static ShopServiceManager.orderDetailCallback rather than to target.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.app.Activity;
import android.content.Context;

import callback.BasketCallback;
import com.adobe.marketing.mobile.a_2;
import com.nornenix.flagship.android.app.ui.shop.activity.PdpCallback;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchResultCallback;
import com.nornenix.flagship.android.app.ui.shop.model.DysonWebCall;
import com.nornenix.flagship.android.app.ui.shop.model.ProductVideoModel;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitResponse;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderDetailResponseModel;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.messages.db.AdapterHelper;

import java.io.Serializable;
import java.util.List;

public final class ShopServiceCallback implements a_2, ServiceCallback {
    /**
     * Any value other than 1 to 5 takes the default branch everywhere.
     */
    public final int callbackType;
    public final Object target;

    public ShopServiceCallback(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    @Override // com.adobe.marketing.mobile.AdobeCallback
    public void call(Object data) {
        // The value is cast to String and handed to the UI thread of target, which must be an
        // Activity for this path.
        final String value = (String) data;
        String defaultText = AppHelper.defaultText;
        ((Activity) ((Context) this.target)).runOnUiThread(new ShopSearchServiceManager$23$1(value));
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onError2(String response, Throwable error) {
        switch (this.callbackType) {
            case 1:
                AppHelper.reportPdpError("d", "DYSON_URL_CALL", "onFailure: ", response);
                return;
            // A type 2 failure still sets the PDP flag and refreshes, the same action as a
            // raw-string success.
            case 2:
                ((PdpCallback) this.target).setPdpFlagAndRefresh();
                AppHelper.reportPdpError("LOG_TAG", "native_pdp_isitetv", "onFailure: ", response);
                return;
            case 3:
                int retryCount = ShopServiceManager.guestIdentityRetryCount;
                AppHelper.reportPdpError("s", "native_pdp_scene7", "onFailure: ", response);
                return;
            case 4:
                // Type 4 stores the raw error body for later use. It then passes the error, the
                // login session's validity, and the handler's context and callback to
                // handleRequestError.
                ShopServiceManager.orderDetailErrorMessage = response;
                boolean isSessionValid = LoginUtils.isSessionValid();
                jwt.JwtResponseHandler adapterHelper = (jwt.JwtResponseHandler) this.target;
                ShopServiceManager.handleRequestError(error, isSessionValid, (Context) adapterHelper.context, (BasketCallback) adapterHelper.callback, "OrderDetail");
                AppHelper.reportPdpError("s", "native_order_detail", "onFailure: ", response);
                return;
            // Type 5 failures are dropped without a report.
            case 5:
                return;
            default:
                int guestRetryCount = ShopServiceManager.guestIdentityRetryCount;
                AppHelper.reportPdpError("s", "native_pdp_taggstar", "onFailure: ", response);
                return;
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onResponse(ServiceResponse serviceResponse) {
        switch (this.callbackType) {
            case 1:
                ((PdpCallback) this.target).onSuccess((DysonWebCall) ((List) serviceResponse.getTargetType()).get(0));
                return;
            case 2:
                ProductVideoModel productVideoModel = (ProductVideoModel) ((List) serviceResponse.getTargetType()).get(0);
                // A PdpCallback of type 6 marks the videos as not ready and any other type marks
                // them ready; either way, the model goes to onVideosLoaded.
                switch (((PdpCallback) this.target).type) {
                    case 6:
                        ((PdpCallback) this.target).activity.isVideosReady = Boolean.FALSE;
                        ProductDetailsPageActivity.onVideosLoaded(((PdpCallback) this.target).activity, productVideoModel);
                        return;
                    default:
                        ((PdpCallback) this.target).activity.isVideosReady = Boolean.TRUE;
                        ProductDetailsPageActivity.onVideosLoaded(((PdpCallback) this.target).activity, productVideoModel);
                        return;
                }
            case 3:
                return;
            case 4:
                ShopServiceManager.orderDetailCallback.onSuccess((OrderDetailResponseModel) ((List) serviceResponse.getTargetType()).get(0));
                return;
            case 5:
                ((SearchResultCallback) this.target).onSuccess((TaggstarVisitResponse) ((List) serviceResponse.getTargetType()).get(0));
                return;
            default:
                ((PdpCallback) this.target).onSuccess((TaggstarVisitResponse) ((List) serviceResponse.getTargetType()).get(0));
                return;
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onStart() {
        switch (this.callbackType) {
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onSuccess(String response) {
        switch (this.callbackType) {
            case 1:
                return;
            case 2:
                ((PdpCallback) this.target).setPdpFlagAndRefresh();
                return;
            // Type 3 delivers only through this raw-string path, because its onResponse branch
            // does nothing.
            case 3:
                ((PdpCallback) this.target).onSuccess((Serializable) response);
                return;
            case 4:
                // An unparsed order-detail body opens order details with the "Service Unavailable"
                // message.
                ShopServiceManager.orderDetailCallback.openOrderDetails("Service Unavailable");
                return;
            case 5:
                return;
            default:
                return;
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onFinish() {
        switch (this.callbackType) {
            case 1:
            case 2:
                return;
            case 3:
                System.out.println("");
                return;
            default:
                return;
        }
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public Class getResponseClass() {
        switch (this.callbackType) {
            case 1:
                return DysonWebCall.class;
            case 2:
                return ProductVideoModel.class;
            case 3:
                // The Scene7 image set is plain text.
                return String.class;
            case 4:
                return OrderDetailResponseModel.class;
            default:
                return TaggstarVisitResponse.class;
        }
    }
}
