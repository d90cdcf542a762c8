/*
 * A promotion on a basket item, mapped by Gson. It holds the code, type and subtype, description,
 * link, usage, priority, remaining uses, expiry, display level, the amount and price-advantage
 * price, and the item it applies to. Every field has a getter and a setter.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketItemPromotion implements Serializable {
    @SerializedName("numberOfUsesLeft")
    private int numberOfUsesLeft;
    @SerializedName("expiryDate")
    private String expiryDate;
    @SerializedName("priority")
    private int priority;
    @SerializedName("usage")
    private String usage;
    @SerializedName("amount")
    private BasketPriceDetails amount;
    @SerializedName("item")
    private BasketItem item;
    @SerializedName("code")
    private String code;
    @SerializedName("displayLevel")
    private String displayLevel;
    @SerializedName("priceAdvantagePrice")
    private BasketPriceDetails priceAdvantagePrice;
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private String type;
    @SerializedName("promotionURL")
    private String promotionURL;
    @SerializedName("subType")
    private String subType;
    private boolean isApplied = false;

    public int getNumberOfUsesLeft() {
        return numberOfUsesLeft;
    }

    public void setNumberOfUsesLeft(int numberOfUsesLeft) {
        this.numberOfUsesLeft = numberOfUsesLeft;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public BasketPriceDetails getAmount() {
        return amount;
    }

    public void setAmount(BasketPriceDetails amount) {
        this.amount = amount;
    }

    public BasketItem getItem() {
        return item;
    }

    public void setItem(BasketItem item) {
        this.item = item;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayLevel() {
        return displayLevel;
    }

    public void setDisplayLevel(String displayLevel) {
        this.displayLevel = displayLevel;
    }

    public BasketPriceDetails getPriceAdvantagePrice() {
        return priceAdvantagePrice;
    }

    public void setPriceAdvantagePrice(BasketPriceDetails priceAdvantagePrice) {
        this.priceAdvantagePrice = priceAdvantagePrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPromotionURL() {
        return promotionURL;
    }

    public void setPromotionURL(String promotionURL) {
        this.promotionURL = promotionURL;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }
}
