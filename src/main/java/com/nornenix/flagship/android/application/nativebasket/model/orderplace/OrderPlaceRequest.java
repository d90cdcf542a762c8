/*
 * Builds the order placement body with setters, then toJson writes it out. Every field is a
 * reference type, so a field that is never set is left out of the JSON. PayPal details can stay
 * unset for other payment types, and nothing here checks which fields a given type needs.
 */
package com.nornenix.flagship.android.application.nativebasket.model.orderplace;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.application.nativebasket.model.ordercheck.DisplayedAmounts;
import java.io.Serializable;

/**
 * Body of the order placement: how the order was paid, the payment's transaction id, the amounts shown and, for PayPal, its details.
 */
public class OrderPlaceRequest implements Serializable {
    @SerializedName("paymentProvider")
    @Expose
    private String paymentProvider;

    @SerializedName("paymentType")
    @Expose
    private String paymentType;

    /**
     * The id of the payment transaction this order is placed against. It is sent as the string it
     * was set to.
     */
    @SerializedName("paymentTransactionId")
    @Expose
    private String paymentTransactionId;

    /**
     * The same DisplayedAmounts class the order check request uses, so one instance can be built
     * and passed to both.
     */
    @SerializedName("displayedAmounts")
    @Expose
    private DisplayedAmounts displayedAmounts;

    @SerializedName("payPalDetails")
    @Expose
    private PayPalDetails payPalDetails;

    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTransactionId(String paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    public void setDisplayedAmounts(DisplayedAmounts displayedAmounts) {
        this.displayedAmounts = displayedAmounts;
    }

    public void setPayPalDetails(PayPalDetails payPalDetails) {
        this.payPalDetails = payPalDetails;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
