/*
 * Gson fills the three fields from the keys named in @SerializedName; the setters let code build
 * or change an amount after parsing.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An amount with its currency, as the basket and checkout responses give every price and
 * threshold.
 */
public class BasketPriceDetails implements Serializable {
    /**
     * A primitive double, so a missing key leaves 0 rather than null.
     */
    @SerializedName("amount")
    private double amount;
    /**
     * Null when the key is absent from the response.
     */
    @SerializedName("currencyCode")
    private String currencyCode;
    @SerializedName("currencySymbol")
    private String currencySymbol;

    public double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
}
