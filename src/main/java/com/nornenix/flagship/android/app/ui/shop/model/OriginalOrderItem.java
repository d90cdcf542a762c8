package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a basket request: the product's part number and how many of it.
 */
public class OriginalOrderItem implements Serializable {
    @SerializedName("partNumber")
    @Expose
    private String partNumber;
    @SerializedName("quantity")
    @Expose
    private int quantity;

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
