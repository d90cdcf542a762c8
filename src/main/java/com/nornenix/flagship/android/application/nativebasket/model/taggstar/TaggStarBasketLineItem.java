/*
 * A mutable line bean that Gson writes and reads under the keys id, unitPrice and quantity. The
 * same type serves as a basket line and as an order item of the conversion request.
 */
package com.nornenix.flagship.android.application.nativebasket.model.taggstar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a basket or order as the social-proof service is told of it.
 */
public class TaggStarBasketLineItem implements Serializable {
    @SerializedName("id")
    private String id;
    /**
     * Both numbers are primitives, so an unset price or quantity is sent as 0 rather than left
     * out.
     */
    @SerializedName("unitPrice")
    private double unitPrice;
    @SerializedName("quantity")
    private long quantity;

    public String getId() {
        return id;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }
}
