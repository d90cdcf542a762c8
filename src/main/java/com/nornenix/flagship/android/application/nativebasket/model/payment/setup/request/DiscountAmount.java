/*
 * Describes one order-level discount for the payment setup request, built with setters and written
 * out through the request's toJson. A field left unset is null and does not appear in the JSON.
 */
package com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import java.io.Serializable;

/**
 * One order-level discount in a payment setup: its amount and type.
 */
public class DiscountAmount implements Serializable {
    @SerializedName("discountAmount")
    @Expose
    private BasketPriceDetails discountAmount;

    /**
     * A free string that is sent unchanged. No set of allowed values is checked here.
     */
    @SerializedName("discountType")
    @Expose
    private String discountType;

    public void setDiscountAmount(BasketPriceDetails discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }
}
