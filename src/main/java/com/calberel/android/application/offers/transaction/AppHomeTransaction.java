/*
 * Loads the app home data for a session, optionally for one store, with a GET that is never
 * cached. The URL comes from remotely configured base and path values, and the session id travels
 * in an authorization header. Up to three calls are made until one yields a usable body. A
 * successful response is written through ViewedOffersStore, both its customer info and the whole
 * response, before it is returned. Network failures become a response with the network-error
 * status rather than an exception.
 */
package com.calberel.android.application.offers.transaction;

import android.text.TextUtils;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.calberel.android.application.offers.transaction.request.AppHomeRequest;
import com.calberel.android.application.offers.transaction.request.OfferBaseRequest;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.calberel.android.framework.component.transaction.AbstractTransaction;

import java.util.List;

import config.RemoteConfig;

import store.ViewedOffersStore;

import prefs.OfferPrefsKeys;

import requests.ServiceRequestBuilder;

import status.AppForegroundTester;

public class AppHomeTransaction extends AbstractTransaction<AppHomeRequest, AppHomeResponse> {
    public AppHomeTransaction() {
        super(0);
    }

    @Override
    public final BaseResponse execute(OfferBaseRequest offerBaseRequest) {
        String url;
        AppHomeRequest request = (AppHomeRequest) offerBaseRequest;
        // An empty or null store number selects the general endpoint; otherwise the in-store path
        // is a format string whose placeholder receives the store number.
        if (TextUtils.isEmpty(request.getStoreNumber())) {
            url = AbstractTransaction.concat(RemoteConfig.getValue("Boots", "Service_EndPoint_BaseURL"), RemoteConfig.getValue("AppHome", "AppHome_Service_URI"));
            request.getHeaderMap().put("X-Boots-M-Authorization", request.getSessionId());
        } else {
            url = AbstractTransaction.concat(RemoteConfig.getValue("Boots", "Service_EndPoint_BaseURL"), String.format(RemoteConfig.getValue("AppHome", "AppHome_InStore_Service_URI"), new Object[]{request.getStoreNumber()}));
            request.getHeaderMap().put("X-Boots-M-Authorization", request.getSessionId());
        }
        ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(url);
        requestBuilder.cachePolicy = CachePolicy.NEVER;
        requestBuilder.verb = HttpVerb.GET;
        requestBuilder.customHeaderMap = request.getHeaderMap();
        ServiceRequest serviceRequest = requestBuilder.build();
        int i = 1;
        try {
            // retries on server errors and on empty responses
            do {
                ServiceResponse serviceResponse = NetworkManager2.fetchResponse(OfferPrefsKeys.context, serviceRequest, AppHomeResponse.class);
                List list = (List) serviceResponse.getTargetType();
                // A 5xx status triggers another call only while i is at most 2. For example, a 503
                // on attempts 1 and 2 moves i to 3, and a third 5xx falls through to the body
                // check instead, so the loop never makes more than three calls.
                if (serviceResponse.getHttpStatusCode() >= 500 && serviceResponse.getHttpStatusCode() < 600 && i <= 2) {
                    i++;
                } else if (list != null && !list.isEmpty()) {
                    AppHomeResponse appHomeResponse;
                    // A null first element is treated like a network failure.
                    if (list.get(0) == null) {
                        appHomeResponse = new AppHomeResponse();
                        appHomeResponse.setServiceStatus(AppForegroundTester.getNetworkErrorStatus());
                    } else {
                        appHomeResponse = (AppHomeResponse) list.get(0);
                    }
                    if (appHomeResponse.isSuccess()) {
                        ViewedOffersStore.saveCustomerInfo(OfferPrefsKeys.context, appHomeResponse.getCustInfo());
                        ViewedOffersStore.saveAppHome(OfferPrefsKeys.context, appHomeResponse);
                    }
                    return appHomeResponse;
                } else {
                    // A null or empty body counts as an attempt; once i passes 3 the loop exits.
                    i++;
                }
            } while (i <= 3);
            // Reached only when every attempt gave a server error or an empty body; callers get
            // null here, unlike the network-error response from the catch.
            return null;
        } catch (NetworkException e) {
            AppHomeResponse appHomeResponse2 = new AppHomeResponse();
            appHomeResponse2.setServiceStatus(AppForegroundTester.getNetworkErrorStatus());
            return appHomeResponse2;
        }
    }
}
