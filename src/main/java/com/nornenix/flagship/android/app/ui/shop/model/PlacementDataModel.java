package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A recommendation placement of the product page: its heading and the products shown under it.
 */
public class PlacementDataModel implements Serializable {
    @SerializedName("strategyMessage")
    public String strategyMessage;

    @SerializedName("recommendedProducts")
    public ArrayList<RecommendedProductModel> recommendedProducts;
}
