/*
 * One entry of the savings breakdown listed in BasketItemsDetails.totalSavingsPrices. It pairs a
 * display label and a priceType string with a BasketPriceDetails amount, and each field is null
 * when its key is absent.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketTotalSavingsPrice implements Serializable {
    @SerializedName("label")
    private String label;
    @SerializedName("price")
    private BasketPriceDetails price;
    /**
     * Kept as the raw string; nothing here checks it against a fixed set of values.
     */
    @SerializedName("priceType")
    private String priceType;

    public String getLabel() {
        return label;
    }

    public BasketPriceDetails getPrice() {
        return price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(BasketPriceDetails price) {
        this.price = price;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }
}
