/*
 * Builds the JSON body for adding items to a basket; toJson turns the whole object into JSON with
 * a default Gson. Callers fill the order item list and flags through setters before serializing.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BasketRequest {
    @SerializedName("calculateInventory")
    @Expose
    private Boolean calculateInventory;
    /**
     * Fixed to "Mobile" with no setter, so every serialized request carries this channel value.
     */
    @SerializedName("channel")
    @Expose
    private String channel = "Mobile";
    /**
     * Serialized under the key formInformation; a fresh PMEDFormInfo is created up front, so the
     * block is present unless setFormInfo(null) is called.
     */
    @SerializedName("formInformation")
    @Expose
    private PMEDFormInfo formInfo = new PMEDFormInfo();
    /**
     * Starts empty; the accessors are named in the singular (getOrderItem, setOrderItem) but read
     * and replace this whole list.
     */
    @SerializedName("orderItems")
    @Expose
    private List<OriginalOrderItem> orderItems = new ArrayList<>();

    private OriginalOrderItem originalOrderItem;

    @SerializedName("useBasketNotification")
    @Expose
    private Boolean useBasketNotification;


    /**
     * Boxed Boolean: while null, the default Gson in toJson leaves the key out of the output
     * entirely.
     */
    public Boolean getCalculateInventory() {
        return calculateInventory;
    }

    public void setCalculateInventory(Boolean calculateInventory) {
        this.calculateInventory = calculateInventory;
    }

    public PMEDFormInfo getFormInfo() {
        return formInfo;
    }

    public void setFormInfo(PMEDFormInfo formInfo) {
        this.formInfo = formInfo;
    }

    public List<OriginalOrderItem> getOrderItem() {
        return orderItems;
    }

    public void setOrderItem(List<OriginalOrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public Boolean getUseBasketNotification() {
        return useBasketNotification;
    }

    public void setUseBasketNotification(Boolean useBasketNotification) {
        this.useBasketNotification = useBasketNotification;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public OriginalOrderItem getOriginalOrderItem() {
        return originalOrderItem;
    }

    public void setOriginalOrderItem(OriginalOrderItem originalOrderItem) {
        this.originalOrderItem = originalOrderItem;
    }
}
