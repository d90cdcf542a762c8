/*
 * Wraps one AddGiftCardRequest under the giftCard key and turns itself into the request body with
 * Gson.
 */
package com.nornenix.flagship.android.application.nativebasket.model.giftcard;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The body of the add-gift-card call: {"giftCard": {...}}.
 */
public class GiftCardAddRequest implements Serializable {
    @SerializedName("giftCard")
    private AddGiftCardRequest giftCard;

    public AddGiftCardRequest getGiftCard() {
        return giftCard;
    }

    public void setGiftCard(AddGiftCardRequest giftCard) {
        this.giftCard = giftCard;
    }

    public String toJson() {
        // Uses a new Gson with default settings, which leaves out null fields, so a null giftCard
        // gives {}.
        return new Gson().toJson(this);
    }
}
