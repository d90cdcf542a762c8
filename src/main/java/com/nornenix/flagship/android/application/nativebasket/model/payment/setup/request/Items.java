/*
 * Builds one order line for the payment setup request, filled by setters and serialized by Gson.
 * The strings and prices are left out when null. Quantity is a primitive, so it is always written.
 */
package com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import java.io.Serializable;

/**
 * One order line in a payment setup: product, quantity and prices.
 */
public class Items implements Serializable {
    @SerializedName("productCode")
    @Expose
    private String productCode;

    @SerializedName("sku")
    @Expose
    private String sku;

    /**
     * Primitive int: if setQuantity is never called, the JSON carries 0, not an omitted key. No
     * check stops zero or negative values.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    @SerializedName("orderPrice")
    @Expose
    private BasketPriceDetails orderPrice;

    /**
     * Paired with orderPrice, so the receiver can compare what the line costs now with what it
     * cost before any reduction.
     */
    @SerializedName("originalPrice")
    @Expose
    private BasketPriceDetails originalPrice;

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setOrderPrice(BasketPriceDetails orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOriginalPrice(BasketPriceDetails originalPrice) {
        this.originalPrice = originalPrice;
    }
}
