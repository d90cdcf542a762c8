/*
 * Holds one set of advertising parameters, filled by Gson from JSON keys given in @SerializedName
 * and read back through plain getters and setters. Every value except availability is kept as the
 * raw String from the payload, so any number parsing or price formatting happens in the calling
 * code. Availability is a primitive int, so it reads 0 whenever the key is absent.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Silences unused-member warnings for accessors that callers may never touch, since Gson writes
 * the fields directly by reflection.
 */
@SuppressWarnings("unused")
public class AdParams implements Serializable {

    @SerializedName("customerId")
    private String customerId;
    @SerializedName("environment")
    private String environment;
    @SerializedName("eventType")
    private String eventType;
    @SerializedName("itemID")
    private String itemID;
    /**
     * listPrice, price and quantity stay Strings exactly as received; nothing here checks that
     * they parse as numbers.
     */
    @SerializedName("listPrice")
    private String listPrice;
    @SerializedName("pageId")
    private String pageId;
    @SerializedName("price")
    private String price;
    @SerializedName("quantity")
    private String quantity;
    /**
     * Primitive int, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("availability")
    private int availability;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Despite the is-prefix this returns the stored int unchanged; no mapping to true or false
     * happens here.
     */
    public int isAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }
}
