/*
 * Pairs an email address with the server's verdict on it, both mapped by Gson and both null when
 * their keys are absent.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The email address of a contact.
 */
public class Email implements Serializable {
    @SerializedName("email")
    private String email;
    /**
     * Three states: true, false, or null when not sent.
     */
    @SerializedName("isValid")
    private Boolean isValid;

    public String getEmail() {
        return email;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }
}
