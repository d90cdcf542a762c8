/*
 * Gson maps status, detail and type from their JSON keys, and subclasses add their own fields on
 * top.
 */
package com.nornenix.flagship.android.application.nativebasket.model.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The status, type and detail that every checkout response, error bodies included, carries.
 */
public class CheckoutBaseResponseModel implements Serializable {
    /**
     * A primitive int, so a missing key leaves 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("detail")
    private String detail;
    @SerializedName("type")
    private String type;

    public int getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    public String getType() {
        return type;
    }

    /**
     * type has a getter but no setter, so only status and detail can be changed after parsing.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
