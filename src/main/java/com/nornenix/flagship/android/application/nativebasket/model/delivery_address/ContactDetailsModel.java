/*
 * One field mapped by Gson; @Expose keeps phoneNumber for a Gson set to handle only exposed
 * fields.
 */
package com.nornenix.flagship.android.application.nativebasket.model.delivery_address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How to reach a store.
 */
public class ContactDetailsModel implements Serializable {

    /**
     * Null when the key is absent.
     */
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
