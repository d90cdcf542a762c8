/*
 * Gson fills a package's due date and products from the order history JSON, and the setters let
 * code replace either one after parsing. The date stays the server's string and is not parsed.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A package of an order: when it is due and the products in it. */
public class PackageModel implements Serializable {
    @SerializedName("estimatedDeliveryDate")
    private String estimatedDeliveryDate;

    /**
     * Uses the same product type as an order's own product list.
     */
    @SerializedName("products")
    private ArrayList<OrderProductModel> products;

    public String getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public void setEstimatedDeliveryDate(String estimatedDeliveryDate) {
        this.estimatedDeliveryDate = estimatedDeliveryDate;
    }

    public ArrayList<OrderProductModel> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<OrderProductModel> products) {
        this.products = products;
    }
}
