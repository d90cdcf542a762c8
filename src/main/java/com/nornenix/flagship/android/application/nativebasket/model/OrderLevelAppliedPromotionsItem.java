/*
 * Gson-mapped record of one promotion applied at order level. It holds a price amount, code,
 * description, display level, expiry date, remaining uses, priority, URL, type and usage. Values
 * arrive through Gson reflection or through the setters and are read back unchanged.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderLevelAppliedPromotionsItem implements Serializable {
    @SerializedName("amount")
    private BasketPriceDetails amount;
    @SerializedName("code")
    private String code;
    @SerializedName("description")
    private String description;
    @SerializedName("displayLevel")
    private String displayLevel;
    /**
     * Kept as raw text; nothing in this class parses it into a date.
     */
    @SerializedName("expiryDate")
    private String expiryDate;
    @SerializedName("numberOfUsesLeft")
    private int numberOfUsesLeft;
    @SerializedName("priority")
    private int priority;
    @SerializedName("promotionURL")
    private String promotionURL;
    @SerializedName("type")
    private String type;
    @SerializedName("usage")
    private String usage;

    public BasketPriceDetails getAmount() {
        return this.amount;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDisplayLevel() {
        return this.displayLevel;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public int getNumberOfUsesLeft() {
        return this.numberOfUsesLeft;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getPromotionURL() {
        return this.promotionURL;
    }

    public String getType() {
        return this.type;
    }

    public String getUsage() {
        return this.usage;
    }

    public void setAmount(BasketPriceDetails basketPriceDetails) {
        this.amount = basketPriceDetails;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayLevel(String displayLevel) {
        this.displayLevel = displayLevel;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setNumberOfUsesLeft(int numberOfUsesLeft) {
        this.numberOfUsesLeft = numberOfUsesLeft;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
