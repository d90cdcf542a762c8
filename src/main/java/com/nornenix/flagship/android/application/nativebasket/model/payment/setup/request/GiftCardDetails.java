package com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import java.io.Serializable;

/**
 * The gift cards used on an order in a payment setup: how many, their total and whether they are used on the order.
 */
public class GiftCardDetails implements Serializable {
    @SerializedName("numOfCards")
    @Expose
    private int numOfCards;

    @SerializedName("usedOnOrder")
    @Expose
    private boolean usedOnOrder;

    @SerializedName("amount")
    @Expose
    private BasketPriceDetails amount;

    public void setNumOfCards(int numOfCards) {
        this.numOfCards = numOfCards;
    }

    public void setUsedOnOrder(boolean usedOnOrder) {
        this.usedOnOrder = usedOnOrder;
    }

    public void setAmount(BasketPriceDetails amount) {
        this.amount = amount;
    }
}
