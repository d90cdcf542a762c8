/*
 * Adds a session token and an optional store number to OfferBaseRequest, with authorization
 * supplied by the caller.
 */
package com.calberel.android.application.offers.transaction.request;

public class AppHomeRequest extends OfferBaseRequest {

    /**
     * Both fields are transient, so Java serialization and Gson leave them out; they are read only
     * through getters.
     */
    private transient String sessionId;

    private transient String storeNumber;

    public AppHomeRequest(String sessionToken, String ctryCode, String authorization) {
        super(ctryCode, authorization);
        this.sessionId = sessionToken;
    }

    /**
     * With the other constructor storeNumber stays null.
     */
    public AppHomeRequest(String sessionToken, String ctryCode, String authorization, String storeNumber) {
        super(ctryCode, authorization);
        this.sessionId = sessionToken;
        this.storeNumber = storeNumber;
    }


    public String getSessionId() {
        return sessionId;
    }

    public String getStoreNumber() {
        return storeNumber;
    }
}
