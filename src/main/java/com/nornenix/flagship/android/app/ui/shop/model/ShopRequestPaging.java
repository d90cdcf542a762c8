package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The page of a shop search request: its index and its size. */
public class ShopRequestPaging implements Serializable {
    @SerializedName("index")
    private int index;

    @SerializedName("size")
    private int size;

    public ShopRequestPaging(int index, int size) {
        this.index = index;
        this.size = size;
    }
}
