/*
 * Read-only Gson mapping of one entry in a Uniqodo errors list: a numeric code, a message, a
 * promotion-specific error text and a reference. The code is a primitive int, so an entry without
 * "code" reads as 0.
 */
package com.nornenix.flagship.android.application.nativebasket.model.uniqodo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UniqodoErrorResponse implements Serializable {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("promotion_specific_error")
    private String promotionSpecificError;
    @SerializedName("reference")
    private String reference;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getPromotionSpecificError() {
        return this.promotionSpecificError;
    }

    public String getReference() {
        return this.reference;
    }
}
