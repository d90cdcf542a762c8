/*
 * A Gson-mapped, Serializable value of a basket attribute: a sequence number and its text. A
 * missing "sequence" key leaves the long at 0. This differs from the boxed sequence in
 * BasketItemAttributeValues, which stays null instead.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketAttributeValue implements Serializable {
    @SerializedName("sequence")
    private long sequence;
    @SerializedName("value")
    private String value;

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
