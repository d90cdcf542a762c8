/*
 * Posts a login or account-link request as JSON and returns a single LogInServerResponse, with
 * network-layer failures folded into status codes. The header map of request is sent as-is,
 * with an ID token header added in link mode. The endpoint may carry an extra query parameter,
 * depending on a stored flag. After a successful response, finish removes stored CustomerInfo
 * rows and empties OfferCache, so later reads start from empty stores.
 */
package com.calberel.android.application.offers.transaction;

import logging.Logger2;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.request.LogInRequest;
import com.calberel.android.application.offers.transaction.request.OfferBaseRequest;
import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.transaction.response.LogInServerResponse;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.calberel.android.framework.component.transaction.AbstractTransaction;

import database.OfferDatabase;

import java.util.List;
import java.util.Map;

import config.RemoteConfig;

import prefs.OfferPrefsKeys;

import dependencies.OfferDependencies;

import requests.ServiceRequestBuilder;

import status.AppForegroundTester;

import cache.OfferCache;

import hr.Analytics;

public class OfferLoginTransaction extends AbstractTransaction<LogInRequest, LogInServerResponse> {
    public OfferLoginTransaction() {
        super(0);
    }

    @Override
    public final void finish(OfferBaseRequest offerBaseRequest, BaseResponse baseResponse) {
        // Nothing is cleared for a null or unsuccessful response; any exception during clearing is
        // logged and swallowed, so the caller never sees it.
        BaseResponse baseResponse2 = (LogInServerResponse) baseResponse;
        if (baseResponse2 != null && baseResponse2.isSuccess()) {
            try {
                OfferDatabase offerDatabase = (OfferDatabase) OfferDependencies.getInstance().database;
                offerDatabase.deleteAll(CustomerInfo.class);
                OfferCache.clear();
            } catch (Exception e) {
                String str = Analytics.TAG;
                Logger2.logError(e, "OfferLogoutTransaction");
            }
        }
    }

    @Override
    public final BaseResponse execute(OfferBaseRequest offerBaseRequest) {
        LogInRequest request = (LogInRequest) offerBaseRequest;
        try {
            String str;
            // This is the map held by request, so the ID token put below stays in that
            // request's headers after the call.
            Map headerMap = ((LogInRequest) this.request).getHeaderMap();
            // The mode comparison ignores case, so LINK and Link also add the token.
            if ("link".equalsIgnoreCase(request.getMode())) {
                headerMap.put("X-Boots-ID-Token", request.getIdToken());
            }
            String url = AbstractTransaction.concat(RemoteConfig.getValue("Boots", "Service_EndPoint_BaseURL"), RemoteConfig.getValue("Offers", "Login_Service_URI"));
            // The stored flag defaults to true when absent, and when true the fixed byPass query
            // parameter is appended to the login URL.
            if (PreferenceStore.getBoolean(OfferPrefsKeys.context, "IS_MORE_MENU_CONTINUOUS_CLICK", true)) {
                str = url + "?byPass=pucvyx";
            } else {
                str = url;
            }
            ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(str);
            requestBuilder.verb = HttpVerb.POST;
            requestBuilder.body = ((LogInRequest) this.request).toJson();
            requestBuilder.customHeaderMap = headerMap;
            requestBuilder.contentType = ContentType.JSON.value();
            requestBuilder.cachePolicy = CachePolicy.NEVER;
            ServiceRequest build = requestBuilder.build();
            List list = NetworkManager2.fetchList(OfferPrefsKeys.context, build, LogInServerResponse.class);
            // A null list, an empty list or a null first element becomes a no-data response.
            if (list == null || list.isEmpty() || list.get(0) == null) {
                LogInServerResponse logInServerResponse = new LogInServerResponse();
                logInServerResponse.setServiceStatus(AppForegroundTester.getNoDataStatus());
                return logInServerResponse;
            } else if (list.size() == 1) {
                return (LogInServerResponse) list.get(0);
            } else {
                return null;
            }
        } catch (NetworkException e) {
            String str2 = Analytics.TAG;
            // The error is logged and then returned as a network-error response instead of
            // propagating.
            Logger2.logError(e, "LogInServerResponse");
            LogInServerResponse logInServerResponse2 = new LogInServerResponse();
            logInServerResponse2.setServiceStatus(AppForegroundTester.getNetworkErrorStatus());
            return logInServerResponse2;
        }
    }
}
