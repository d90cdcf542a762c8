package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A product of an order, as the order history lists it. */
public class OrderProductModel implements Serializable {
    @SerializedName("productId")
    private String productId;

    @SerializedName("productImageUrl")
    private String productImageUrl;

    public String getProductId() {
        return productId;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }
}
