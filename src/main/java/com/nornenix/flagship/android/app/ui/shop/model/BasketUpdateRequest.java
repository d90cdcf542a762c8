/*
 * Builds the JSON body for changing a single basket item, with toJson producing the payload
 * through a default Gson.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasketUpdateRequest {
    @SerializedName("calculateInventory")
    @Expose
    private Boolean calculateInventory;
    /**
     * Fixed to "Mobile" with no setter, so every update request sends this channel.
     */
    @SerializedName("channel")
    @Expose
    private String channel = "Mobile";

    /**
     * Serialized under the key orderItem, while its accessors are named getOriginalOrderItem and
     * setOriginalOrderItem.
     */
    @SerializedName("orderItem")
    @Expose
    private OriginalOrderItem orderItem;

    @SerializedName("useBasketNotification")
    @Expose
    private Boolean useBasketNotification;


    public Boolean getCalculateInventory() {
        return calculateInventory;
    }

    public void setCalculateInventory(Boolean calculateInventory) {
        this.calculateInventory = calculateInventory;
    }

    public OriginalOrderItem getOriginalOrderItem() {
        return orderItem;
    }

    public void setOriginalOrderItem(OriginalOrderItem orderItem) {
        this.orderItem = orderItem;
    }

    public Boolean getUseBasketNotification() {
        return useBasketNotification;
    }

    public void setUseBasketNotification(Boolean useBasketNotification) {
        this.useBasketNotification = useBasketNotification;
    }

    /**
     * A default Gson omits null fields, so a null calculateInventory or useBasketNotification
     * leaves its key out of the body.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }


}
