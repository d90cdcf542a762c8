/*
 * Groups a customer's phone list and email as Gson maps them from the phones and email keys.
 * Either one stays null when its key is absent.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * How to reach a customer: the phone numbers and the email address.
 */
public class Contact implements Serializable {
    /**
     * Gson builds a list for this interface type; it is null, not empty, when phones is missing.
     */
    @SerializedName("phones")
    private List<Phone> phones;
    @SerializedName("email")
    private Email email;

    public List<Phone> getPhones() {
        return phones;
    }

    public Email getEmail() {
        return email;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    public void setEmail(Email email) {
        this.email = email;
    }
}
