/*
 * Mirrors the order details answer as plain public fields with no accessors. ExtOrderDetails holds
 * the order's own data and nests the smaller types below, and AdditionalOrderDetails adds parcels
 * and returns. Nothing here sets defaults, so any object or list field stays null when the answer
 * lacks it, and readers must check for that.
 */
package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The details of one order: the order itself (lines, prices, payments, addresses) and its
 * parcels and returns.
 */
public class OrderDetailResponseModel implements Serializable {
    public ExtOrderDetails extOrderDetails;
    public AdditionalOrderDetails additionalOrderDetails;

    public static class ExtOrderDetails implements Serializable {
        public String orderId;
        public String orderPlacedTime;
        public TotalPrice grandTotal;
        public TotalPrice totalPrice;
        /**
         * One entry per kind of saving; each entry's priceType tells which saving it is.
         */
        public ArrayList<SavingsPrice> totalSavingsPrices;
        public LoyaltyPointsEarned loyaltyPointsEarned;
        public BillingDetails billingDetails;
        public ShippingDetails shippingDetails;
        public ArrayList<OrderItem> orderItems;
        public ArrayList<ItemLevelAppliedPromotionModel> orderLevelAppliedPromotions;
        public ArrayList<MultiTenderPaymentDetail> multiTenderPaymentDetails;
    }

    /** A saving on the order; priceType "total" or "staffdiscount". */
    public static class SavingsPrice implements Serializable {
        public String priceType;
        public TotalPrice price;
    }

    public static class LoyaltyPointsEarned implements Serializable {
        /**
         * Base and bonus points are kept as two separate counts, not one total.
         */
        public long basePointsEarned;
        public long bonusPointsEarned;
    }

    public static class BillingDetails implements Serializable {
        /**
         * The type is ContactDetails, so the billing address is reached as address.address, with
         * the name beside it.
         */
        public ContactDetails address;
    }

    public static class ShippingDetails implements Serializable {
        public boolean isCFS;
        public String shippingComment;
        public TotalPrice shippingAmount;
        public ContactDetails shippingContactDetails;
    }

    /** A name and its postal address. */
    public static class ContactDetails implements Serializable {
        public Address address;
        public Name name;
    }
}
