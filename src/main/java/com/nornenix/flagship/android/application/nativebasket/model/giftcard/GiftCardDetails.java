package com.nornenix.flagship.android.application.nativebasket.model.giftcard;

import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gift card used to pay for an order: the amount taken from it and what is left on it.
 */
public class GiftCardDetails implements Serializable {
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("paymentAmount")
    private BasketPriceDetails paymentAmount;
    @SerializedName("balanceRemaining")
    private BasketPriceDetails balanceRemaining;

    public String getCardNumber() {
        return cardNumber;
    }

    /** CheckoutErrorUtils masks the number in place before it is shown. */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public BasketPriceDetails getPaymentAmount() {
        return paymentAmount;
    }

    public BasketPriceDetails getBalanceRemaining() {
        return balanceRemaining;
    }
}
