package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The loyalty card linked to a basket: its number, its points and the rate at which points turn
 * into money.
 */
public class LoyaltyCard implements Serializable {
    @SerializedName("loyaltyCardNumber")
    public String loyaltyCardNumber;
    @SerializedName("linkedCardPoints")
    public long linkedCardPoints;
    @SerializedName("pointsToCurrencyConversionRate")
    public int pointsToCurrencyConversionRate;
    @SerializedName("linkedToRegisteredUser")
    public boolean linkedToRegisteredUser;
}
