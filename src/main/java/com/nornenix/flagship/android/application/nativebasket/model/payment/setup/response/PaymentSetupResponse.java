package com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to a card payment set-up: the checkout id that the payment provider's transaction
 * is submitted with, and the app bundle signature that the provider checks.
 */
public class PaymentSetupResponse implements Serializable {
    @SerializedName("checkoutId")
    private String checkoutId;
    @SerializedName("appBundleSignature")
    private String appBundleSignature;

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getAppBundleSignature() {
        return appBundleSignature;
    }
}
