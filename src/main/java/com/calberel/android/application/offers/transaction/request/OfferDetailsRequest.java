/*
 * Request for one offer's details, serialized with Gson.
 */
package com.calberel.android.application.offers.transaction.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class OfferDetailsRequest extends OfferBaseRequest {
    private final String actionTime;
    /**
     * Sent under the JSON key flgId, the same key the Offers entries use.
     */
    @SerializedName("flgId")
    private final String offerId;
    private final String sessionId;

    public OfferDetailsRequest(String offerId, String sessionId, String actionTime, String ctryCode) {
        super(ctryCode);
        this.offerId = offerId;
        this.sessionId = sessionId;
        this.actionTime = actionTime;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Gson writes this object's fields plus the non-transient fields inherited from
     * OfferBaseRequest and BaseRequest, such as channel and ctryCode.
     */
    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
