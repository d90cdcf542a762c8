/*
 * Models a login response that Gson can fill from JSON. The key sessionInfo maps to a session
 * object built on the Gigya SDK's SessionInfo, and the key time maps to a server time string. Both
 * values are read-only through getters.
 */
package com.nornenix.flagship.android.app.ui.login.model.response;

import com.gigya.android.sdk.session.SessionInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImplicitLoginIdentityBridgeResponse implements Serializable {

    @SerializedName("sessionInfo")
    private MobileSessionInfo mobileSessionInfo;

    @SerializedName("time")
    private String serverTime;

    public ImplicitLoginIdentityBridgeResponse(MobileSessionInfo mobileSessionInfo, String serverTime) {
        this.mobileSessionInfo = mobileSessionInfo;
        this.serverTime = serverTime;
    }

    public MobileSessionInfo getMobileSessionInfo() {
        return mobileSessionInfo;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing response
     * object.
     */
    public class MobileSessionInfo extends SessionInfo implements Serializable {

        public MobileSessionInfo(String sessionToken, String sessionSecret, long expirationTime) {
            super(sessionToken, sessionSecret, expirationTime);
        }

    }
}
