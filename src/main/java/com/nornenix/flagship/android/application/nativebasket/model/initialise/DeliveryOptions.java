/*
 * Wraps the list under an inner deliveryOptions key, so the JSON nests as
 * deliveryOptions.deliveryOptions; the list is null when that inner key is missing.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The delivery options that a checkout offers.
 */
public class DeliveryOptions implements Serializable {
    @SerializedName("deliveryOptions")
    private ArrayList<DeliveryOption> deliveryOptions;

    public ArrayList<DeliveryOption> getDeliveryOptions() {
        return deliveryOptions;
    }
}
