/*
 * Posts a JSON offer-details request to the remotely configured details endpoint with caching
 * disabled and returns the first parsed OfferDetailsResponse. It reports failure through the
 * response's service status instead of throwing or returning null. The status is no-data when
 * nothing usable came back and network-error when the client threw NetworkException.
 */
package com.calberel.android.application.offers.transaction;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.calberel.android.application.offers.transaction.request.OfferBaseRequest;
import com.calberel.android.application.offers.transaction.request.OfferDetailsRequest;
import com.calberel.android.application.offers.transaction.response.OfferDetailsResponse;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.calberel.android.framework.component.transaction.AbstractTransaction;

import java.util.List;

import config.RemoteConfig;

import prefs.OfferPrefsKeys;

import requests.ServiceRequestBuilder;

import status.AppForegroundTester;

import hr.Analytics;

public class OfferDetailsTransaction extends AbstractTransaction<OfferDetailsRequest, OfferDetailsResponse> {
    public OfferDetailsTransaction() {
        super(0);
    }

    @Override
    public final BaseResponse execute(OfferBaseRequest offerBaseRequest) {
        OfferDetailsRequest request = (OfferDetailsRequest) offerBaseRequest;
        ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(AbstractTransaction.concat(RemoteConfig.getValue("Boots", "Service_EndPoint_BaseURL"), RemoteConfig.getValue("Offers", "Details_Service_URI")));
        requestBuilder.verb = HttpVerb.POST;
        requestBuilder.cachePolicy = CachePolicy.NEVER;
        // Body and headers are read from the inherited request field, not from the request
        // passed in.
        requestBuilder.body = ((OfferDetailsRequest) this.request).toJson();
        requestBuilder.customHeaderMap = ((OfferDetailsRequest) this.request).getHeaderMap();
        requestBuilder.contentType = ContentType.JSON.value();
        ServiceRequest build = requestBuilder.build();
        try {
            List list = NetworkManager2.fetchList(OfferPrefsKeys.context, build, OfferDetailsResponse.class);
            // A null list, an empty list and a null first element all map to the same no-data
            // response, so callers check the status rather than test for null.
            if (list == null || list.isEmpty() || list.get(0) == null) {
                OfferDetailsResponse offerDetailsResponse = new OfferDetailsResponse();
                offerDetailsResponse.setServiceStatus(AppForegroundTester.getNoDataStatus());
                return offerDetailsResponse;
            }
            // Any elements after the first are ignored.
            return (OfferDetailsResponse) list.get(0);
        } catch (NetworkException e) {
            String str = Analytics.TAG;
            OfferDetailsResponse offerDetailsResponse2 = new OfferDetailsResponse();
            offerDetailsResponse2.setServiceStatus(AppForegroundTester.getNetworkErrorStatus());
            return offerDetailsResponse2;
        }
    }
}
