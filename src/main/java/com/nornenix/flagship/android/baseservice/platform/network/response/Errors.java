/*
 * One entry of the "errors" list of a server reply: where the error lies, why, and what it says.
 */
package com.nornenix.flagship.android.baseservice.platform.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Errors implements Serializable {

    @SerializedName("location")
    private String location;

    @SerializedName("locationType")
    private String locationType;

    @SerializedName("message")
    private String message;

    @SerializedName("reason")
    private String reason;

    public String getLocation() {
        return location;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }
}
