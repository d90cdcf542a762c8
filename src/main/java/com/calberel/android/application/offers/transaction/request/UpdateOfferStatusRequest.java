/*
 * Status-update request sent as JSON with the session, action time, status and list of offer ids.
 * offerType and offerTypes are transient, so they never reach the JSON.
 * UpdateViewedOffersTransaction uses them only to choose which stored offers to put into offers
 * before posting.
 */
package com.calberel.android.application.offers.transaction.request;

import com.google.gson.Gson;

import java.util.List;

public class UpdateOfferStatusRequest extends OfferBaseRequest {
    private String actionTime;

    /**
     * Transient selectors: offerTypes takes precedence over offerType when both are set.
     */
    private transient String offerType;

    private transient String[] offerTypes;

    private List<Offers> offers;

    private String sessionId;

    private String status;

    public UpdateOfferStatusRequest(String sessionId, List<Offers> offers, String status, String actionTime, String ctryCode) {
        super(ctryCode);
        this.sessionId = sessionId;
        this.offers = offers;
        this.status = status;
        this.actionTime = actionTime;
    }


    public String getActionTime() {
        return actionTime;
    }


    public String getOfferType() {
        return offerType;
    }

    public String[] getOfferTypes() {
        return offerTypes;
    }

    public List<Offers> getOffers() {
        return offers;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }


    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }


    /**
     * Varargs: a call with no arguments stores an empty array, not null, and that array still
     * takes precedence over offerType.
     */
    public void setOfferTypes(String... offerTypes) {
        this.offerTypes = offerTypes;
    }


    public void setOffers(List<Offers> offers) {
        this.offers = offers;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Inherited non-transient fields such as channel and ctryCode are included alongside
     * actionTime, offers, sessionId and status.
     */
    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
