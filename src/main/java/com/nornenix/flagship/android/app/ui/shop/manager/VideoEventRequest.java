/*
 * Sends a video player progress event. The VideoPlayerTimeModel is serialised to JSON and POSTed
 * through NetworkManager2 with caching disabled. The reply is handled by a SessionCookieCallback
 * bound to the same activity. Exceptions while building or enqueueing the request are caught and
 * reported with TAG under native_pdp_isitetv_progress.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import com.nornenix.flagship.android.app.ui.shop.activity.VideoPlayerActivity;
import com.nornenix.flagship.android.app.ui.shop.model.VideoPlayerTimeModel;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import app.common2.AppHelper;
import requests.ServiceRequestBuilder;
import app.session3.SessionCookieHelper;

public abstract class VideoEventRequest extends SessionCookieHelper {
    /**
     * The simple name of ProductServiceManager; SessionCookieCallback also uses it for its error
     * report.
     */
    public static final String TAG = ProductServiceManager.class.getSimpleName();

    public static void sendVideoEvent(VideoPlayerActivity videoPlayerActivity, VideoPlayerTimeModel videoPlayerTimeModel, io.mockk.impl.stub.a_2 errorListener) {
        try {
            String defaultText = AppHelper.defaultText;
            ServiceRequestBuilder serviceRequestBuilder = new ServiceRequestBuilder("https://isiteevents-testing.azurewebsites.net/api/Event");
            serviceRequestBuilder.verb = HttpVerb.POST;
            serviceRequestBuilder.body = videoPlayerTimeModel.toJson();
            serviceRequestBuilder.cachePolicy = CachePolicy.NEVER;
            serviceRequestBuilder.contentType = ContentType.JSON.value();
            // The reply is handled by SessionCookieCallback, so this catch sees only failures in
            // building or enqueueing the request.
            NetworkManager2.enqueueRequest(videoPlayerActivity, serviceRequestBuilder.build(), new SessionCookieCallback(videoPlayerActivity));
        } catch (Exception e) {
            "onFailure: code -- ".concat(String.valueOf(1234)).concat(" : message -- ").concat("Service Unavailable");
            AppHelper.reportPdpError(TAG, "native_pdp_isitetv_progress", "Exception: ", e.getMessage());
        }
    }
}
