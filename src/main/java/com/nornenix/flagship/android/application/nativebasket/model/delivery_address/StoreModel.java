/*
 * One store search result: the parsed location, the distance and miles strings, and a numeric id
 * that callers set.
 */
package com.nornenix.flagship.android.application.nativebasket.model.delivery_address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class StoreModel implements Serializable {

    @Expose
    @SerializedName("Location")
    private LocationModel location;

    public String distance;

    @NotNull
    public String miles;

    private long uniqueRandomId;

    public LocationModel getLocation() {
        return location;
    }

    public long getUniqueRandomId() {
        return uniqueRandomId;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setUniqueRandomId(long uniqueRandomId) {
        this.uniqueRandomId = uniqueRandomId;
    }
}
