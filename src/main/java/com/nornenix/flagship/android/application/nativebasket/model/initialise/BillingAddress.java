package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The address chosen for billing, handed from the address search to the billing screen; a saved
 * address also carries its id and nickname, under the keys of the saved shipping addresses.
 */
public class BillingAddress implements Serializable {
    @SerializedName("address")
    private Address address;
    @SerializedName("addressId")
    private String addressId;
    @SerializedName("addressNickname")
    private String addressNickname;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressNickname() {
        return addressNickname;
    }
}
