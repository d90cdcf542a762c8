/*
 * Pairs a products request section with a stores flag, exposed only by Gson serialisation under
 * the keys products and stores.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopSearchIndices implements Serializable {
    @SerializedName("products")
    private ShopSearchRequestProducts products;

    @SerializedName("stores")
    private boolean stores;

    public ShopSearchIndices(ShopSearchRequestProducts products, boolean stores) {
        this.products = products;
        this.stores = stores;
    }
}
