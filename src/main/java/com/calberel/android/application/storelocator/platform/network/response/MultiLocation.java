package com.calberel.android.application.storelocator.platform.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the places that a store search matched when the searched text names more than one
 * location ("multiLoc" in the store-list response): its city, county and state.
 */
public class MultiLocation implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("city")
    private String storeCity;

    @SerializedName("county")
    private String storeCounty;

    @SerializedName("state")
    private String storeState;

    public String getStoreCity() {
        return storeCity;
    }

    public String getStoreCounty() {
        return storeCounty;
    }

    public String getStoreState() {
        return storeState;
    }
}
