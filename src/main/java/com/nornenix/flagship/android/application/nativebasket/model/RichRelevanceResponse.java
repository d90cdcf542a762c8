/*
 * Gson target for a response carrying two strings, "rcs" and "status", read and written through
 * plain accessors. Both are null when their keys are absent.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RichRelevanceResponse implements Serializable {
    @SerializedName("rcs")
    private String rcs;
    @SerializedName("status")
    private String status;

    public String getRcs() {
        return this.rcs;
    }

    public String getStatus() {
        return this.status;
    }

    public void setRcs(String rcs) {
        this.rcs = rcs;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
