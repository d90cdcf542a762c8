package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.nornenix.flagship.android.application.nativebasket.model.giftcard.GiftCardDetails;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One tender of an order paid in several parts. paymentType tells which details it carries: a
 * card's, or a gift card's.
 */
public class MultiTenderPaymentDetails implements Serializable {
    @SerializedName("paymentType")
    private String paymentType;
    @SerializedName("cardDetails")
    private CardDetails cardDetails;
    @SerializedName("giftCardDetails")
    private GiftCardDetails giftCardDetails;
    @SerializedName("paymentReference")
    private String paymentReference;

    public String getPaymentType() {
        return paymentType;
    }

    public CardDetails getCardDetails() {
        return cardDetails;
    }

    public GiftCardDetails getGiftCardDetails() {
        return giftCardDetails;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    /**
     * The payment card of a card tender.
     */
    public static class CardDetails implements Serializable {
        @SerializedName("cardType")
        private String cardType;
        @SerializedName("last4Digits")
        private String last4Digits;

        public String getCardType() {
            return cardType;
        }

        public String getLast4Digits() {
            return last4Digits;
        }
    }
}
