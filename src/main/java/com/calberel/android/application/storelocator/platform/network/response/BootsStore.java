package com.calberel.android.application.storelocator.platform.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * One store of a Boots store search: a store-list store with its name and address line, and the
 * unit that its distance is shown in.
 */
public class BootsStore extends Store {
    private static final long serialVersionUID = 1L;

    @SerializedName("storeName")
    private String storeName;

    @SerializedName("address")
    private String storeAddress;

    private transient String distanceUnit;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreCity() {
        return getIStoreCity();
    }

    public String getStoreZip() {
        return getIStoreZip();
    }

    public String getStoreDistance() {
        return getIStoreDistance();
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }
}
