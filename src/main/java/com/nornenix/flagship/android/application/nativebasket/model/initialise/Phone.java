/*
 * Holds one phone number with its type and validity flag. It is read by Gson or built with the
 * setters. No field is checked here, so a missing key or unset value stays null.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One phone number of a contact, with its type ("Mobile", "Home").
 */
public class Phone implements Serializable {
    @SerializedName("phone")
    private String phone;
    @SerializedName("type")
    private String type;
    /**
     * Boxed, so three states exist: true, false, and null when the key is absent or never set.
     */
    @SerializedName("isValid")
    private Boolean isValid;

    public String getPhone() {
        return phone;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }
}
