/*
 * A write-only bean: callers fill one basket line through its setters, and Gson writes it under
 * the annotated keys as an element of BasketItemDetailsRequest's list.
 */
package com.nornenix.flagship.android.application.nativebasket.model.recommended;

import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One basket line as the recommendation request describes it.
 */
public class BasketItemRequest implements Serializable {
    @SerializedName("parentPartNumber")
    private String parentPartNumber;
    @SerializedName("partNumber")
    private String partNumber;
    /**
     * Quantity is a primitive, so a line whose setter is never called is still sent, with 0,
     * rather than left out.
     */
    @SerializedName("quantity")
    private long quantity;
    /**
     * Stays null, and is then left out of the JSON, until setPrice is called.
     */
    @SerializedName("price")
    private BasketPriceDetails price;

    public void setParentPartNumber(String parentPartNumber) {
        this.parentPartNumber = parentPartNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setPrice(BasketPriceDetails price) {
        this.price = price;
    }
}
