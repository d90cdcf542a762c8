/*
 * Builds the order block of the payment setup request with setters, for Gson to write. Its order
 * id is a String, unlike the Integer in the checkout response model, so the caller converts it.
 * The boolean is always written, while unset reference fields are dropped.
 */
package com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.LoyaltyCard;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order in a payment setup: its id, date, lines, loyalty card, collection store and whether it ships direct.
 */
public class OrderDetails implements Serializable {
    @SerializedName("loyaltyCard")
    @Expose
    private LoyaltyCard loyaltyCard;

    /**
     * Primitive boolean, so it is sent as false when never set.
     */
    @SerializedName("dropShip")
    @Expose
    private boolean dropShip;

    @SerializedName("cfsStoreId")
    @Expose
    private String cfsStoreId;

    /**
     * Stored by reference, so lines added to the list after setItems still get serialized. A null
     * list drops the "items" key entirely.
     */
    @SerializedName("items")
    @Expose
    private ArrayList<Items> items;

    @SerializedName("orderDate")
    @Expose
    private String orderDate;

    @SerializedName("orderId")
    @Expose
    private String orderId;

    public void setLoyaltyCard(LoyaltyCard loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public void setDropShip(boolean dropShip) {
        this.dropShip = dropShip;
    }

    public void setCfsStoreId(String cfsStoreId) {
        this.cfsStoreId = cfsStoreId;
    }

    public void setItems(ArrayList<Items> items) {
        this.items = items;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
