/*
 * A method-and-charge pair in the request package's shape. It is written by Gson with null fields
 * dropped.
 */
package com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import java.io.Serializable;

/**
 * The delivery method and its price in a payment setup.
 */
public class ShippingDetails implements Serializable {
    @SerializedName("shippingMethod")
    @Expose
    private String shippingMethod;

    /**
     * Uses the shared price type, so it serializes in the same shape as the other amounts in the
     * setup request.
     */
    @SerializedName("shippingAmount")
    @Expose
    private BasketPriceDetails shippingAmount;

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setShippingAmount(BasketPriceDetails shippingAmount) {
        this.shippingAmount = shippingAmount;
    }
}
