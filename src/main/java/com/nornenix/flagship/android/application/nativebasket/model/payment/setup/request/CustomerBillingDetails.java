/*
 * Builds the bill payer block of the payment setup request from the shared Name, Contact and
 * Address models. Setters fill it and Gson writes it through PaymentSetupRequest.toJson. Parts
 * left null are dropped from the JSON.
 */
package com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Contact;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Name;
import java.io.Serializable;

/**
 * The bill payer in a payment setup: name, contact and billing address.
 */
public class CustomerBillingDetails implements Serializable {
    @SerializedName("name")
    @Expose
    private Name name;

    @SerializedName("contact")
    @Expose
    private Contact contact;

    @SerializedName("address")
    @Expose
    private Address address;

    /**
     * Returns the stored Contact itself, so changing it after setContact changes what the request
     * will send.
     */
    public Contact getContact() {
        return this.contact;
    }

    /**
     * Stores the reference it is given. Later edits through Name's setters show up in the
     * serialized request.
     */
    public void setName(Name name) {
        this.name = name;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
