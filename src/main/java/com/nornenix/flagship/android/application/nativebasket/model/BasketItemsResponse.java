/*
 * Top-level basket response that Gson builds from JSON; it extends BaseResponse. It wraps the
 * BasketItemsDetails, a list of BasketMessage, the available payment methods and a payment
 * response. None of these fields is pre-initialised, so each getter returns null when its key is
 * absent.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BasketItemsResponse extends BaseResponse {
    /**
     * The JSON key "availablePaymentMethods" is stored under a field with a List suffix. The
     * singular setAvailablePaymentMethod still replaces the whole list.
     */
    @SerializedName("availablePaymentMethods")
    private ArrayList<AvailablePaymentMethods> availablePaymentMethodsList;
    @SerializedName("basketDetails")
    private BasketItemsDetails basketDetails;
    @SerializedName("messages")
    private List<BasketMessage> messages;
    @SerializedName("paymentResponse")
    private PaymentResponse paymentResponse;

    public ArrayList<AvailablePaymentMethods> getAvailablePaymentMethods() {
        return this.availablePaymentMethodsList;
    }

    public BasketItemsDetails getBasketDetails() {
        return this.basketDetails;
    }

    public List<BasketMessage> getMessages() {
        return this.messages;
    }

    public PaymentResponse getPaymentResponse() {
        return this.paymentResponse;
    }

    public void setAvailablePaymentMethod(ArrayList<AvailablePaymentMethods> arrayList) {
        this.availablePaymentMethodsList = arrayList;
    }

    public void setBasketDetails(BasketItemsDetails basketItemsDetails) {
        this.basketDetails = basketItemsDetails;
    }

    public void setMessages(List<BasketMessage> messages) {
        this.messages = messages;
    }

    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }
}
