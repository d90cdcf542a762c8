/*
 * Carries a site identifier and serializes itself to JSON with Gson, which uses the field name
 * siteId as the key.
 */
package com.nornenix.flagship.android.app.ui.login.model.request;

import com.google.gson.Gson;

import java.io.Serializable;

public class ExplicitIdentityBridgeRequest implements Serializable {

    private String siteId;

    public ExplicitIdentityBridgeRequest(String siteID) {
        this.siteId = siteID;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
