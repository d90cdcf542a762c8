/*
 * Sends a new status for every locally stored offer of the requested types, retries server errors,
 * and then marks those types as viewed in the local store. execute reads offers from
 * OfferCache by type, copies their ids into the request, posts the request and returns
 * the first parsed response tagged with the request's offer types. handleResponse later
 * passes those types to OfferCache.markViewed, so the types set on the response link the two
 * steps. When no stored offers match, no request is sent and null is returned.
 */
package com.calberel.android.application.offers.transaction;

import android.text.TextUtils;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.calberel.android.application.offers.transaction.request.OfferBaseRequest;
import com.calberel.android.application.offers.transaction.request.Offers;
import com.calberel.android.application.offers.transaction.request.UpdateOfferStatusRequest;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.transaction.response.UpdateViewedOffersStatusResponse;
import com.calberel.android.cui.util.CuiUtils;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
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

public class UpdateViewedOffersTransaction extends
        AbstractTransaction<UpdateOfferStatusRequest, UpdateViewedOffersStatusResponse> {

    public UpdateViewedOffersTransaction() {
        super(0);
    }

    @Override
    public final BaseResponse execute(OfferBaseRequest baseRequest) {
        UpdateOfferStatusRequest offerRequest = (UpdateOfferStatusRequest) baseRequest;
        UpdateViewedOffersStatusResponse offerResponse = null;

        // Types come from the array if it is set, else from the single offerType wrapped in a
        // one-element array, else null. For example, offerTypes null and offerType "A" gives
        // {"A"}. An empty array still counts as set.
        final String[] offerTypes = offerRequest.getOfferTypes() != null ? offerRequest.getOfferTypes() : offerRequest.getOfferType() != null ? new String[]{offerRequest.getOfferType()} : null;

        List<Offer> offers = null;
        try {
            // A store failure is swallowed and leaves offers null, which leads to the no-request
            // path below.
            offers = OfferCache.getOffersByTypes(offerTypes);
        } catch (DatabaseException | SQLException e1) {
            String tag = Analytics.TAG;
        }

        List<Offers> localOffers = new ArrayList<>();
        if (offers != null && !offers.isEmpty()) {
            // Each stored offer becomes an Offers entry that holds only its id, as flgId.
            for (Offer offer : offers) {
                Offers offerLocalRequest = new Offers();
                offerLocalRequest.setFlgId(offer.getOfferId());

                localOffers.add(offerLocalRequest);
            }
        }

        if (!localOffers.isEmpty()) {
            // The collected ids replace any offers the request was built with.
            offerRequest.setOffers(localOffers);
            String url = AbstractTransaction.concat(RemoteConfig.getValue("Boots", "Service_EndPoint_BaseURL"),
                    RemoteConfig.getValue("Offers", "UpdateStatus_Service_URI"));

            ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(url);
            requestBuilder.verb = HttpVerb.POST;
            requestBuilder.body = ((UpdateOfferStatusRequest) this.request).toJson();
            requestBuilder.customHeaderMap = ((UpdateOfferStatusRequest) this.request).getHeaderMap();
            requestBuilder.contentType = ContentType.JSON.value();
            ServiceRequest request = requestBuilder.build();

            // retryCount numbers the attempts. A 5xx reply on attempt 1 or 2 increments it and
            // loops, so at most three requests are sent. On attempt 3 a 5xx reply falls through to
            // the branches below like any other reply.
            int retryCount = 1;
            try {
                do {
                    ServiceResponse response = NetworkManager2.fetchResponse(OfferPrefsKeys.context, request,
                            UpdateViewedOffersStatusResponse.class);
                    List<UpdateViewedOffersStatusResponse> targetType =
                            (List<UpdateViewedOffersStatusResponse>) response.getTargetType();

                    if (CuiUtils.isEnabled() && targetType != null && !targetType.isEmpty()
                            && !targetType.get(0).isSuccess()) {
                        // For analytics the ids are joined with "|"; ids A, B, C give "A|B|C",
                        // with no trailing separator.
                        StringBuilder offerID = new StringBuilder();
                        for (int i = 0; i < localOffers.size(); i++) {
                            offerID.append(localOffers.get(i).getFlgId());
                            if (i < localOffers.size() - 1) {
                                offerID.append("|");
                            }
                        }
                        String errorResponse = targetType.get(0).toJson();

                        String errorCode = targetType.get(0).getServiceStatus() != null
                                && !TextUtils
                                .isEmpty(targetType.get(0).getServiceStatus().getStatusCode())
                                && (!TextUtils.isEmpty(
                                targetType.get(0).getServiceStatus().getErrorCode())
                                || TextUtils.isEmpty(
                                targetType.get(0).getServiceStatus().getErrorCode())) ? targetType
                                .get(0).getServiceStatus().getErrorCode() : targetType.get(0)
                                .getServiceStatus() != null ? targetType.get(0)
                                .getServiceStatus().getCode() : null;

                        // The event records the failed JSON reply, the error code, the requested
                        // status and the joined ids. It fires on every attempt, retried ones
                        // included, when CuiUtils.isEnabled() and the first parsed response is not
                        // a success.
                        Analytics.trackEvent("MY_OFFERS_UPDATE_ERROR", errorResponse, errorCode,
                                offerRequest.getStatus(), offerID.toString());
                    }

                    // Server errors (5xx) are retried; any other response ends the loop
                    if (response.getHttpStatusCode() >= 500 && response.getHttpStatusCode() < 600
                            && retryCount <= 2) {
                        retryCount++;
                    } else if (targetType != null && !targetType.isEmpty()) {
                        // The first parsed response is returned, tagged with the resolved
                        // offer types (array or single offerType) for handleResponse.
                        offerResponse = targetType.get(0);

                        offerResponse.setOfferTypes(offerTypes);
                        return offerResponse;
                    } else {
                        // A null or empty parsed list ends the loop with offerResponse still null.
                        break;
                    }
                } while (retryCount <= 3);
            } catch (NetworkException networkException) {
                // A network failure yields a response with the error status that carries the
                // request's offer types.
                offerResponse = new UpdateViewedOffersStatusResponse(
                        offerRequest.getOfferTypes());
                offerResponse.setServiceStatus(AppForegroundTester.errorStatus());
            }
        }

        return offerResponse;
    }

    @Override
    public final BaseResponse handleResponse(BaseResponse response) {
        UpdateViewedOffersStatusResponse updateOfferResponse = (UpdateViewedOffersStatusResponse) response;

        // Only a successful response marks offers viewed. Store failures are swallowed, and the
        // response is returned unchanged either way.
        if (updateOfferResponse != null && updateOfferResponse.isSuccess()) {
            try {
                OfferCache.markViewed(updateOfferResponse.getOfferTypes());
            } catch (DatabaseException | SQLException e) {
                String tag = Analytics.TAG;
            }
        }

        return response;
    }
}
