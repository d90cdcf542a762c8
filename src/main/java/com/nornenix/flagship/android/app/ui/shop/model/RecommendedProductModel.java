package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product of a recommendation placement, as the product info service returns it. Prices are
 * in cents.
 */
public class RecommendedProductModel implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("brand")
    public String brand;

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("productURL")
    public String productURL;

    @SerializedName("priceCents")
    public int priceCents;

    @SerializedName("salePriceCents")
    public double salePriceCents;

    @SerializedName("rating")
    public double rating;

    @SerializedName("numReviews")
    public int numReviews;

    @SerializedName("attributes")
    public Attributes attributes;
}
