package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The bundle service's answer: the bundle's products and what they are worth bought apart. */
public class BundleProductRoot implements Serializable {
    @SerializedName("bundleProducts")
    private ArrayList<BundleProduct> bundleProducts;

    @SerializedName("bundleWorthPrice")
    private PricingInfo.Price bundleWorthPrice;

    public ArrayList<BundleProduct> getBundleProducts() {
        return bundleProducts;
    }

    public PricingInfo.Price getBundleWorthPrice() {
        return bundleWorthPrice;
    }
}
