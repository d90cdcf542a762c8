package com.nornenix.flagship.android.application.nativebasket.model.uniqodo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The error body that the checkout and offer-code services send with a failed call: its type and
 * title (codes such as POINTS_WRONG_DIGITS), the HTTP status and a readable detail. Gson fills the
 * fields; a missing status reads as 0.
 */
public class OfferCodeErrorResponse implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private int status;
    @SerializedName("detail")
    private String detail;

    public String getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public int getStatus() {
        return this.status;
    }

    public String getDetail() {
        return this.detail;
    }
}
