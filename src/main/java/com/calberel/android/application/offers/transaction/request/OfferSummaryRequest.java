/*
 * Offer summary request with session, action time and locale, and a null country code.
 */
package com.calberel.android.application.offers.transaction.request;

public class OfferSummaryRequest extends OfferBaseRequest {

    private final String actionTime;
    private final String locale;
    /**
     * Transient, so it is kept out of Java serialization and Gson output; it is set only through
     * setOfferType.
     */
    private transient String[] offerType;
    private final String sessionId;

    public OfferSummaryRequest(String sessionId, String actionTime, String locale) {
        super(null);
        this.sessionId = sessionId;
        this.actionTime = actionTime;
        this.locale = locale;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getLocale() {
        return locale;
    }

    public String[] getOfferType() {
        return offerType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setOfferType(String[] offerType) {
        this.offerType = offerType;
    }

}
