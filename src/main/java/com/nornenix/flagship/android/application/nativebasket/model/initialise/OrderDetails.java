/*
 * Holds the order as the checkout response describes it, filled by Gson field by field. Most
 * values are boxed, so a missing key reads back as null rather than zero or false. The nested
 * address types come from ShippingDetails, so billing and shipping share one contact shape. Two
 * setters change the parsed object in place: one swaps the billing details and one overrides the
 * collect-from-store flag.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import com.nornenix.flagship.android.application.nativebasket.model.BasketTotalSavingsPrice;
import com.nornenix.flagship.android.application.nativebasket.model.OrderLevelAppliedPromotionsItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order of a checkout response: its items, addresses, totals, the tenders that pay it, its
 * loyalty card and the flags that tell which payments it allows.
 */
public class OrderDetails implements Serializable {
    /**
     * Boxed Integer, so an absent key gives null. Assigning it to an int would then throw
     * NullPointerException. The payment setup request sends its order id as a String, so a caller
     * must convert it.
     */
    @SerializedName("orderId")
    private Integer orderId;
    @SerializedName("orderStatus")
    private String orderStatus;
    @SerializedName("userId")
    private String userId;
    @SerializedName("orderItems")
    private ArrayList<BasketOrderItem> orderItems;
    /**
     * Comes from the server as given; nothing here keeps it equal to the number of orderItems.
     */
    @SerializedName("totalItemCount")
    private Integer totalItemCount;
    @SerializedName("shippingDetails")
    private ShippingDetails shippingDetails;
    @SerializedName("billingDetails")
    private BillingDetails billingDetails;
    /**
     * One entry per tender. Null when the key is absent, and empty when the order has no recorded
     * tenders.
     */
    @SerializedName("multiTenderPaymentDetails")
    private ArrayList<MultiTenderPaymentDetails> multiTenderPaymentDetails;
    @SerializedName("grandTotal")
    private BasketPriceDetails grandTotal;
    /**
     * Kept apart from grandTotal, since tenders already applied can leave less to pay than the
     * grand total.
     */
    @SerializedName("outstandingOrderAmount")
    private BasketPriceDetails outstandingOrderAmount;
    @SerializedName("totalAdjustedPrice")
    private BasketPriceDetails totalAdjustedPrice;
    @SerializedName("totalPrice")
    private BasketPriceDetails totalPrice;
    @SerializedName("totalSavingsAmount")
    private BasketPriceDetails totalSavingsAmount;
    @SerializedName("totalPriceAdvantageSavings")
    private BasketPriceDetails totalPriceAdvantageSavings;
    @SerializedName("totalSavingsPrices")
    private ArrayList<BasketTotalSavingsPrice> totalSavingsPrices;
    @SerializedName("orderLevelAppliedPromotions")
    private ArrayList<OrderLevelAppliedPromotionsItem> orderLevelAppliedPromotions;
    @SerializedName("loyaltyCard")
    private LoyaltyCard loyaltyCard;
    @SerializedName("loyaltyPointsEarned")
    private Integer loyaltyPointsEarned;
    /**
     * These Boolean flags are null, not false, when their key is missing. A test written as
     * Boolean.TRUE.equals(flag) treats null as false without unboxing it.
     */
    @SerializedName("isGCAdded")
    private Boolean isGCAdded;
    @SerializedName("isGiftCardApplicable")
    private Boolean isGiftCardApplicable;
    /**
     * Primitive boolean: a missing key leaves it false. The getter can never return null, unlike
     * the boxed flags around it.
     */
    @SerializedName("payWithPointsApplicable")
    private boolean payWithPointsApplicable;
    @SerializedName("cfsEnabledOrder")
    private Boolean cfsEnabledOrder;
    /**
     * A string that is passed on as it is, for example to the payment setup request. It is never
     * parsed as a number here.
     */
    @SerializedName("distanceBetweenPostCodes")
    private String distanceBetweenPostCodes;

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the list held by this object, not a copy, so edits through it change the order
     * itself.
     */
    public ArrayList<BasketOrderItem> getOrderItems() {
        return orderItems;
    }

    public Integer getTotalItemCount() {
        return totalItemCount;
    }

    public ShippingDetails getShippingDetails() {
        return shippingDetails;
    }

    public BillingDetails getBillingDetails() {
        return billingDetails;
    }

    /**
     * Replaces the whole billing block. Passing null removes the billing address from this object.
     */
    public void setBillingDetails(BillingDetails billingDetails) {
        this.billingDetails = billingDetails;
    }

    public ArrayList<MultiTenderPaymentDetails> getMultiTenderPaymentDetails() {
        return multiTenderPaymentDetails;
    }

    public BasketPriceDetails getGrandTotal() {
        return grandTotal;
    }

    public BasketPriceDetails getOutstandingOrderAmount() {
        return outstandingOrderAmount;
    }

    public BasketPriceDetails getTotalAdjustedPrice() {
        return totalAdjustedPrice;
    }

    public BasketPriceDetails getTotalPrice() {
        return totalPrice;
    }

    public BasketPriceDetails getTotalSavingsAmount() {
        return totalSavingsAmount;
    }

    public BasketPriceDetails getTotalPriceAdvantageSavings() {
        return totalPriceAdvantageSavings;
    }

    public ArrayList<BasketTotalSavingsPrice> getTotalSavingsPrices() {
        return totalSavingsPrices;
    }

    public ArrayList<OrderLevelAppliedPromotionsItem> getOrderLevelAppliedPromotions() {
        return orderLevelAppliedPromotions;
    }

    public LoyaltyCard getLoyaltyCard() {
        return loyaltyCard;
    }

    public Integer getLoyaltyPointsEarned() {
        return loyaltyPointsEarned;
    }

    public Boolean getIsGCAdded() {
        return isGCAdded;
    }

    public Boolean getIsGiftCardApplicable() {
        return isGiftCardApplicable;
    }

    public boolean getPayWithPointsApplicable() {
        return payWithPointsApplicable;
    }

    public String getDistanceBetweenPostCodes() {
        return distanceBetweenPostCodes;
    }

    /**
     * Changes only this in-memory object. The value stays with the object when it is serialized
     * with Java serialization.
     */
    public void setCfsEnabledOrder(Boolean cfsEnabledOrder) {
        this.cfsEnabledOrder = cfsEnabledOrder;
    }

    /**
     * Who pays for the order and at which address, in the shape of the shipping contact.
     */
    public static class BillingDetails implements Serializable {
        /**
         * Reuses the shipping contact type, so a billing address has the same fields as a delivery
         * one: id, nickname, address, contact and name.
         */
        @SerializedName("address")
        private ShippingDetails.ShippingContactDetails address;

        public ShippingDetails.ShippingContactDetails getAddress() {
            return address;
        }
    }
}
