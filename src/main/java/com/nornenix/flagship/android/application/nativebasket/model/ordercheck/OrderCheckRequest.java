package com.nornenix.flagship.android.application.nativebasket.model.ordercheck;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Body of the order check that runs before payment: the displayed amounts and the payment type.
 */
public class OrderCheckRequest implements Serializable {
    @SerializedName("displayedAmounts")
    @Expose
    private DisplayedAmounts displayedAmounts;

    @SerializedName("paymentType")
    @Expose
    private String paymentType;

    public void setDisplayedAmounts(DisplayedAmounts displayedAmounts) {
        this.displayedAmounts = displayedAmounts;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
