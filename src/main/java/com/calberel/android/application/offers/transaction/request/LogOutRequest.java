/*
 * Logout request with a session token and a device id, both replaceable after construction.
 */
package com.calberel.android.application.offers.transaction.request;

public class LogOutRequest extends OfferBaseRequest {

    private String sessionToken;

    private String deviceId;


    public LogOutRequest(String sessionToken, String deviceId) {
        // Passes a null country code, so getCtryCode returns null and authorization comes from
        // remote config.
        super(null);
        this.sessionToken = sessionToken;
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

}
