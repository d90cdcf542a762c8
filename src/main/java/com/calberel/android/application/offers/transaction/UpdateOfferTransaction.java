/*
 * Posts an offer status update to the endpoint built from remote config and, once the server
 * reports success, applies the change to the local offer store. The framework runs
 * execute to send the stored request, then handleResponse with its
 * response; that second step reads the same request again to find the offer ids. Network failures
 * and an empty reply become responses with an error or success status instead of exceptions, so
 * execute always returns a non-null response.
 */
package com.calberel.android.application.offers.transaction;

import logging.Logger2;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.calberel.android.application.offers.transaction.request.OfferBaseRequest;
import com.calberel.android.application.offers.transaction.request.Offers;
import com.calberel.android.application.offers.transaction.request.UpdateOfferStatusRequest;
import com.calberel.android.application.offers.transaction.response.UpdateOfferStatusResponse;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.calberel.android.framework.component.persistence.exception.DatabaseException;
import com.calberel.android.framework.component.transaction.AbstractTransaction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import hr.Analytics;

import config.RemoteConfig;

import cache.OfferCache;

import prefs.OfferPrefsKeys;

import requests.ServiceRequestBuilder;

import status.AppForegroundTester;

public class UpdateOfferTransaction extends AbstractTransaction<UpdateOfferStatusRequest, UpdateOfferStatusResponse> {

    public UpdateOfferTransaction() {
        super(0);
    }

    @Override
    public final BaseResponse execute(OfferBaseRequest baseRequest) {
        UpdateOfferStatusRequest offerRequest = (UpdateOfferStatusRequest) baseRequest;

        // The URL joins two remote-config values: the base endpoint from the Boots group and the
        // update-status path from the Offers group.
        String url = AbstractTransaction.concat(RemoteConfig.getValue("Boots", "Service_EndPoint_BaseURL"), RemoteConfig.getValue("Offers", "UpdateStatus_Service_URI"));

        ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(url);
        requestBuilder.verb = HttpVerb.POST;
        // Body and headers come from the request field held by the transaction, not
        // from the baseRequest argument cast above.
        requestBuilder.body = ((UpdateOfferStatusRequest) this.request).toJson();
        requestBuilder.customHeaderMap = ((UpdateOfferStatusRequest) this.request).getHeaderMap();
        requestBuilder.contentType = ContentType.JSON.value();
        ServiceRequest request = requestBuilder.build();

        try {
            // The reply is parsed as a list, and only its first element is used.
            List<UpdateOfferStatusResponse> response = NetworkManager2.fetchList(OfferPrefsKeys.context, request, UpdateOfferStatusResponse.class);
            if (response != null && !response.isEmpty() && response.get(0) != null) {
                return response.get(0);
            }

            // A null list, an empty list or a null first element counts as success. A fresh
            // response with the success status is returned, so handleResponse still
            // updates the local store.
            BaseResponse baseResponse = new UpdateOfferStatusResponse();
            baseResponse.setServiceStatus(AppForegroundTester.successStatus());
            return baseResponse;

        } catch (NetworkException e) {
            String tag = Analytics.TAG;
            Logger2.logException(e, "UpdateOfferTransaction");

            // A network failure is logged and returned as a response with the error status instead
            // of being thrown.
            BaseResponse baseResponse = new UpdateOfferStatusResponse();
            baseResponse.setServiceStatus(AppForegroundTester.errorStatus());
            return baseResponse;
        }
    }

    @Override
    public final BaseResponse handleResponse(BaseResponse response) {
        UpdateOfferStatusResponse updateOfferResponse = (UpdateOfferStatusResponse) response;

        // Local state changes only after a successful server reply; a null or failed response is
        // returned unchanged.
        if (updateOfferResponse != null && updateOfferResponse.isSuccess()) {
            try {

                List<String> offerIds = new ArrayList<>();

                // Offer ids come from the request that was sent. With no request or no offers the
                // list stays empty, and updateOfferStatuses is still called with it.
                if (this.request != null) {
                    UpdateOfferStatusRequest originalRequest = (UpdateOfferStatusRequest) this.request;
                    if (originalRequest.getOffers() != null) {
                        for (Offers offer : originalRequest.getOffers()) {
                            offerIds.add(offer.getFlgId());
                        }
                    }
                }

                OfferCache.updateOfferStatuses(offerIds);
            } catch (DatabaseException | SQLException e) {
                String tag = Analytics.TAG;
                Logger2.logException(e, "UpdateOfferTransaction");
                // A local store failure replaces the server's success with a FAILED status and the
                // fixed error code 54, so the caller sees a failure even though the server
                // accepted the update.
                BaseResponse baseResponse = new UpdateOfferStatusResponse();
                ServiceStatus serviceStatus = new ServiceStatus();
                serviceStatus.setStatusCode("FAILED");
                serviceStatus.setErrorCode("54");
                baseResponse.setServiceStatus(serviceStatus);
                return baseResponse;
            }
        }
        return response;
    }
}
