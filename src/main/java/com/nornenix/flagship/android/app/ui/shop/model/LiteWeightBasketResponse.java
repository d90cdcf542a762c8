package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The light basket call's answer: how many items the basket holds, shown on the basket badge.
 */
public class LiteWeightBasketResponse implements Serializable {
    @SerializedName("itemCount")
    private int itemCount;

    public int getItemCount() {
        return itemCount;
    }
}
