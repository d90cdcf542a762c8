/*
 * Carries the PayPal part of an order placement, filled by setters and written through
 * OrderPlaceRequest.toJson. All fields are strings passed on unchanged; any field never set is
 * null and left out of the JSON.
 */
package com.nornenix.flagship.android.application.nativebasket.model.orderplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The PayPal part of an order placement: the payer, the device data and the journey taken.
 */
public class PayPalDetails implements Serializable {
    @SerializedName("payPalDirectOption")
    @Expose
    private String payPalDirectOption;

    @SerializedName("paypalJourney")
    @Expose
    private String paypalJourney;

    /**
     * Sent exactly as it was set. Nothing here checks its format.
     */
    @SerializedName("payerId")
    @Expose
    private String payerId;

    /**
     * An opaque string handed on as set. Nothing in this class reads or changes it.
     */
    @SerializedName("deviceData")
    @Expose
    private String deviceData;

    public void setPayPalDirectOption(String payPalDirectOption) {
        this.payPalDirectOption = payPalDirectOption;
    }

    public void setPaypalJourney(String paypalJourney) {
        this.paypalJourney = paypalJourney;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setDeviceData(String deviceData) {
        this.deviceData = deviceData;
    }
}
