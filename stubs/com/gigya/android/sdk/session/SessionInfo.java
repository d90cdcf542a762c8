// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. Called members only: the session of a sign-in (Gigya.login's, or the one
// that the identity bridge hands back).
package com.gigya.android.sdk.session;

import java.io.Serializable;

public class SessionInfo implements Serializable {

    private final String sessionToken;
    private final String sessionSecret;
    private final long expirationTime;

    public SessionInfo(String sessionToken, String sessionSecret, long expirationTime) {
        this.sessionToken = sessionToken;
        this.sessionSecret = sessionSecret;
        this.expirationTime = expirationTime;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSessionSecret() {
        return sessionSecret;
    }

    public long getExpirationTime() {
        return expirationTime;
    }
}
