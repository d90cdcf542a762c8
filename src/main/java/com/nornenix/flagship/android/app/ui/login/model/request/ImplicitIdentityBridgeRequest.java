/*
 * Holds a site identifier and a session expiration value and serializes both to JSON with Gson,
 * using the field names siteId and sessionExpiration as keys.
 */
package com.nornenix.flagship.android.app.ui.login.model.request;

import com.google.gson.Gson;

import java.io.Serializable;

public class ImplicitIdentityBridgeRequest implements Serializable {

    private String siteId;

    private long sessionExpiration;

    public ImplicitIdentityBridgeRequest(String siteId, long sessionExpiration) {
        this.siteId = siteId;
        this.sessionExpiration = sessionExpiration;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
