/*
 * Carries four request values, customerId, environment, eventType and pageId, for Gson to write
 * under those keys. It has setters only. A field left unset stays null, and Gson drops null fields
 * from its output unless serializeNulls is on.
 */
package com.nornenix.flagship.android.app.ui.home.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdMxRequest implements Serializable {

    @SerializedName("customerId")
    private String customerId;
    @SerializedName("environment")
    private String environment;
    @SerializedName("eventType")
    private String eventType;
    @SerializedName("pageId")
    private String pageId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
