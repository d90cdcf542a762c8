package com.nornenix.flagship.android.application.nativebasket.model.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The status and detail that every checkout response, error bodies included, carries.
 */
public class CheckoutBaseResponseModel implements Serializable {
    @SerializedName("status")
    private int status;
    @SerializedName("detail")
    private String detail;

    public int getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
