package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A way to pay that the checkout offers ("card", "paypal", "adcard", ...). A method that is not
 * enabled is shown greyed out with its error message.
 */
public class AvailablePaymentMethod implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("errorMessage")
    private String errorMessage;

    public String getName() {
        return name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
