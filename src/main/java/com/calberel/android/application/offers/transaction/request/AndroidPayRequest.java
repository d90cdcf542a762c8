/*
 * Holds a device id and type and serializes them with Gson to the JSON keys deviceId and
 * deviceType.
 */
package com.calberel.android.application.offers.transaction.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AndroidPayRequest implements Serializable {

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("deviceId")
    private String deviceId;

    /**
     * Arguments come id first, then type, the reverse of the field order.
     */
    public AndroidPayRequest(String deviceId, String deviceType) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

}
