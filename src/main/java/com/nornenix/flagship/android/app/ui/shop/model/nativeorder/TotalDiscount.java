package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The discount given on a whole order line.
 */
public class TotalDiscount implements Serializable {
    @SerializedName("amount")
    public double amount;
}
