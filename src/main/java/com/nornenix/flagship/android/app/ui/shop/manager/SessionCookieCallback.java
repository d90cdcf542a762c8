/*
 * Handles the reply to the video event sent by VideoEventRequest.sendVideoEvent. A parsed
 * ExplicitLoginIdentityBridgeResponse supplies a cookie name and value, which
 * SessionCookieHelper.setCagCookie stores against the video player activity. Failures are logged
 * and reported under native_pdp_isitetv_progress with VideoEventRequest.TAG, and nothing is passed
 * back to the activity. Raw-string successes, onStart and onFinish do nothing.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import com.nornenix.flagship.android.app.ui.login.model.response.ExplicitLoginIdentityBridgeResponse;
import com.nornenix.flagship.android.app.ui.shop.activity.VideoPlayerActivity;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;

import java.util.List;

public final class SessionCookieCallback implements ServiceCallback {
    public final VideoPlayerActivity activity;

    public SessionCookieCallback(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onError2(String response, Throwable error) {
        String simpleName = LoginUtils.class.getSimpleName();
        String defaultText = AppHelper.defaultText;
        // The throwable is logged under LoginUtils' simple class name, then the raw response body
        // is reported.
        StoreUtils.logThrowable(simpleName, error);
        AppHelper.reportPdpError(VideoEventRequest.TAG, "native_pdp_isitetv_progress", "onFailure: ", response);
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onResponse(ServiceResponse serviceResponse) {
        ExplicitLoginIdentityBridgeResponse explicitLoginIdentityBridgeResponse = (ExplicitLoginIdentityBridgeResponse) ((List) serviceResponse.getTargetType()).get(0);
        // Requires getSessionInfo to be non-null in the parsed body; otherwise a
        // NullPointerException escapes this method, since nothing here catches it.
        SessionCookieHelper.setCagCookie(this.activity, explicitLoginIdentityBridgeResponse.getSessionInfo().getCookieName(), explicitLoginIdentityBridgeResponse.getSessionInfo().getCookieValue());
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onStart() {
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onSuccess(String response) {
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public void onFinish() {
    }

    @Override // com.calberel.android.framework.component.network.ServiceCallback
    public Class getResponseClass() {
        return ExplicitLoginIdentityBridgeResponse.class;
    }
}
