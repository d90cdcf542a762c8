package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;

/**
 * One payment of an order (card, gift card, points, PayPal, Klarna, ...): its type and brand,
 * when it was made, and the card or gift card it used.
 */
public class MultiTenderPaymentDetail implements Serializable {
    public String paymentType;
    public String paymentBrand;
    public String paymentDate;
    public CardDetails cardDetails;
    public GiftCardDetails giftCardDetails;

    public static class CardDetails implements Serializable {
        public String last4Digits;
    }

    public static class GiftCardDetails implements Serializable {
        public String cardNumber;
        public TotalPrice paymentAmount;
    }
}
