/*
 * Request body that pairs an original order item with a replacement order item and adds a
 * calculateInventory flag. Callers fill it through the setters and then call toJson to get the
 * JSON text.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.nornenix.flagship.android.app.ui.shop.model.OriginalOrderItem;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketVarientItemUpdateRequest implements Serializable {
    @SerializedName("calculateInventory")
    @Expose
    private Boolean calculateInventory;
    @SerializedName("originalOrderItem")
    @Expose
    private OriginalOrderItem orderItem;
    @SerializedName("replacementOrderItem")
    @Expose
    private OriginalOrderItem replacementOrderItem;

    public Boolean getCalculateInventory() {
        return this.calculateInventory;
    }

    public OriginalOrderItem getOrderItem() {
        return this.orderItem;
    }

    public OriginalOrderItem getReplacementOrderItem() {
        return this.replacementOrderItem;
    }

    public void setCalculateInventory(Boolean calculateInventory) {
        this.calculateInventory = calculateInventory;
    }

    public void setOrderItem(OriginalOrderItem originalOrderItem) {
        this.orderItem = originalOrderItem;
    }

    public void setReplacementOrderItem(OriginalOrderItem originalOrderItem) {
        this.replacementOrderItem = originalOrderItem;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
