/*
 * Gson reads the page's orders from the "order" key into a list, which stays null when the key is
 * absent.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of the order history. */
public class OrderHistoryResponseModel implements Serializable {
    @SerializedName("order")
    private ArrayList<OrderModel> order;

    public ArrayList<OrderModel> getOrder() {
        return order;
    }
}
