/*
 * Holds a first and last name, read by Gson from "first" and "last". The setters let the same
 * object be built by hand for the payment setup request bodies, which embed it.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer's first and last name.
 */
public class Name implements Serializable {
    @SerializedName("first")
    private String first;
    @SerializedName("last")
    private String last;

    public String getFirst() {
        return first;
    }

    public String getLast() {
        return last;
    }

    /**
     * Either part may stay null. Gson leaves a null field out of any JSON it writes from this
     * object.
     */
    public void setFirst(String first) {
        this.first = first;
    }

    public void setLast(String last) {
        this.last = last;
    }
}
