// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. The signed-in account, read from the service's JSON. Called members only.
package com.gigya.android.sdk.account.models;

import com.gigya.android.sdk.session.SessionInfo;

import java.io.Serializable;

public class GigyaAccount implements Serializable {
    private String UID;
    private Profile profile;
    private SessionInfo sessionInfo;

    public String getUID() {
        return UID;
    }

    public Profile getProfile() {
        return profile;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }
}
