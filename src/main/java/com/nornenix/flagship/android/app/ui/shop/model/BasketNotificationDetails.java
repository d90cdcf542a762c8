/*
 * Models the basket-notification part of a basket response: a checkout URL, an order id, counts,
 * two price objects and a list of item part numbers with quantities. Counts and the id are
 * primitive longs, so absent keys leave them at 0. Gson fills fields by their @SerializedName
 * keys, and the setters let code overwrite any of them afterwards.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.TotalAdjustedPrice;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasketNotificationDetails implements Serializable {
    @SerializedName("checkoutURL")
    private String checkoutURL;
    /**
     * Primitive long: a missing or null key leaves 0, so 0 cannot be told apart from "not sent".
     */
    @SerializedName("orderId")
    private long orderId;
    /**
     * Starts as an empty ArrayList, so callers can iterate without a null check, but an explicit
     * JSON null or setOrderItems(null) replaces it with null.
     */
    @SerializedName("orderItems")
    private List<OrderItem> orderItems = new ArrayList<OrderItem>();
    /**
     * Defaults to 0 when the payload omits it, like the other long fields.
     */
    @SerializedName("thresholdBasketCount")
    private long thresholdBasketCount;
    /**
     * totalAdjustedPrice and totalPrice share the TotalAdjustedPrice type, so one reader can
     * handle both.
     */
    @SerializedName("totalAdjustedPrice")
    private TotalAdjustedPrice totalAdjustedPrice;
    @SerializedName("totalItemCount")
    private long totalItemCount;
    @SerializedName("totalPrice")
    private TotalAdjustedPrice totalPrice;

    public String getCheckoutURL() {
        return checkoutURL;
    }

    public void setCheckoutURL(String checkoutURL) {
        this.checkoutURL = checkoutURL;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public long getThresholdBasketCount() {
        return thresholdBasketCount;
    }

    public void setThresholdBasketCount(long thresholdBasketCount) {
        this.thresholdBasketCount = thresholdBasketCount;
    }

    public TotalAdjustedPrice getTotalAdjustedPrice() {
        return totalAdjustedPrice;
    }

    public void setTotalAdjustedPrice(TotalAdjustedPrice totalAdjustedPrice) {
        this.totalAdjustedPrice = totalAdjustedPrice;
    }

    public long getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(long totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public TotalAdjustedPrice getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(TotalAdjustedPrice totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Non-static inner class with just a part number and a quantity; quantity is a primitive long
     * that reads 0 when absent.
     */
    public class OrderItem {

        @SerializedName("partNumber")
        private String partNumber;
        @SerializedName("quantity")
        private long quantity;

        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        public long getQuantity() {
            return quantity;
        }

        public void setQuantity(long quantity) {
            this.quantity = quantity;
        }

    }
}
