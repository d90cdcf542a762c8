package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A price of the basket or an order line as the basket service sends it: amount and currency. */
public class TotalPrice implements Serializable {
    @SerializedName("amount")
    public double amount;

    @SerializedName("currencyCode")
    public String currencyCode;

    @SerializedName("currencySymbol")
    public String currencySymbol;

    public double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
