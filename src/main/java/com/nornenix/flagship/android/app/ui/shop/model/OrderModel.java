package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order of the order history: its id, date, status and total, its products and the packages
 * they ship in. A loader item is the placeholder row shown while the next page loads.
 */
public class OrderModel implements Serializable {
    @SerializedName("orderId")
    private String orderId;

    @SerializedName("placedDate")
    private String placedDate;

    @SerializedName("orderTrackingStatus")
    private String orderTrackingStatus;

    @SerializedName("comments")
    private String comments;

    @SerializedName("grandTotal")
    private Double grandTotal;

    @SerializedName("packages")
    private ArrayList<PackageModel> packages;

    @SerializedName("products")
    private ArrayList<OrderProductModel> products;

    private transient boolean loaderItem;

    public String getOrderId() {
        return orderId;
    }

    public String getPlacedDate() {
        return placedDate;
    }

    public String getOrderTrackingStatus() {
        return orderTrackingStatus;
    }

    public String getComments() {
        return comments;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public ArrayList<PackageModel> getPackages() {
        return packages;
    }

    public ArrayList<OrderProductModel> getProducts() {
        return products;
    }

    public boolean isLoaderItem() {
        return loaderItem;
    }

    public void setLoaderItem(boolean loaderItem) {
        this.loaderItem = loaderItem;
    }
}
