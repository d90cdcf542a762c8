package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The address chosen for billing, handed from the address search to the billing screen.
 */
public class BillingAddress implements Serializable {
    @SerializedName("address")
    private Address address;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
