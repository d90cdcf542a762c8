package com.nornenix.flagship.android.application.nativebasket.model.giftcard;

import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The gift card that the add-gift-card request applies to the order: its number, PIN and the
 * amount to take from it.
 */
public class AddGiftCardRequest implements Serializable {
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("pin")
    private String pin;
    @SerializedName("paymentAmount")
    private BasketPriceDetails paymentAmount;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public BasketPriceDetails getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BasketPriceDetails paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
