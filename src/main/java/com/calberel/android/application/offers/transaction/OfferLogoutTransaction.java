/*
 * Posts a JSON logout request to the remotely configured logout endpoint with caching disabled and
 * returns the first parsed LogOutResponse. Failures come back as status codes: no-data for an
 * empty result and network-error when the client throws. Once a logout response reports success,
 * finish deletes every stored CustomerInfo row and empties OfferCache, leaving no customer or
 * offer data stored.
 */
package com.calberel.android.application.offers.transaction;

import logging.Logger2;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.calberel.android.application.offers.transaction.request.LogOutRequest;
import com.calberel.android.application.offers.transaction.request.OfferBaseRequest;
import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.transaction.response.LogOutResponse;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.calberel.android.framework.component.transaction.AbstractTransaction;

import database.OfferDatabase;

import java.util.List;

import config.RemoteConfig;

import prefs.OfferPrefsKeys;

import dependencies.OfferDependencies;

import requests.ServiceRequestBuilder;

import status.AppForegroundTester;

import cache.OfferCache;

import hr.Analytics;

public class OfferLogoutTransaction extends AbstractTransaction<LogOutRequest, LogOutResponse> {
    public OfferLogoutTransaction() {
        super(0);
    }

    @Override
    public final void finish(OfferBaseRequest offerBaseRequest, BaseResponse baseResponse) {
        // A null or unsuccessful response leaves the database and cache untouched.
        BaseResponse baseResponse2 = (LogOutResponse) baseResponse;
        if (baseResponse2 != null && baseResponse2.isSuccess()) {
            try {
                OfferDatabase offerDatabase = (OfferDatabase) OfferDependencies.getInstance().database;
                // CustomerInfo rows are removed before the offer cache is cleared; if the delete
                // throws, the cache clear is skipped and the error is only logged.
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
        LogOutRequest request = (LogOutRequest) offerBaseRequest;
        ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(AbstractTransaction.concat(RemoteConfig.getValue("Boots", "Service_EndPoint_BaseURL"), RemoteConfig.getValue("Offers", "Logout_Service_URI")));
        requestBuilder.verb = HttpVerb.POST;
        // Body and headers come from the inherited request field rather than from the
        // parameter.
        requestBuilder.body = ((LogOutRequest) this.request).toJson();
        requestBuilder.customHeaderMap = ((LogOutRequest) this.request).getHeaderMap();
        requestBuilder.contentType = ContentType.JSON.value();
        requestBuilder.cachePolicy = CachePolicy.NEVER;
        ServiceRequest build = requestBuilder.build();
        try {
            List list = NetworkManager2.fetchList(OfferPrefsKeys.context, build, LogOutResponse.class);
            // A null list, an empty list or a null first element yields a no-data response, so no
            // return path here gives null.
            if (list == null || list.isEmpty() || list.get(0) == null) {
                LogOutResponse logOutResponse = new LogOutResponse();
                logOutResponse.setServiceStatus(AppForegroundTester.getNoDataStatus());
                return logOutResponse;
            }
            // Extra elements beyond the first are ignored.
            return (LogOutResponse) list.get(0);
        } catch (NetworkException e) {
            String str = Analytics.TAG;
            Logger2.logError(e, "fetchFromService");
            LogOutResponse logOutResponse2 = new LogOutResponse();
            logOutResponse2.setServiceStatus(AppForegroundTester.getNetworkErrorStatus());
            return logOutResponse2;
        }
    }
}
