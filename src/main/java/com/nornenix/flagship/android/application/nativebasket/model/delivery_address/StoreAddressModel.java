package com.nornenix.flagship.android.application.nativebasket.model.delivery_address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A store's address and map position. Its keys are those of a checkout Address, so the form screen
 * turns it into one through JSON.
 */
public class StoreAddressModel implements Serializable {

    @Expose
    @SerializedName("street")
    private String street;

    @Expose
    @SerializedName("town")
    private String town;

    @Expose
    @SerializedName("postcode")
    private String postcode;

    @Expose
    @SerializedName("gridLocation")
    private GridLocation gridLocation;

    public String getStreet() {
        return street;
    }

    public String getTown() {
        return town;
    }

    public String getPostcode() {
        return postcode;
    }

    public GridLocation getGridLocation() {
        return gridLocation;
    }

    /**
     * Where the store stands on the map.
     */
    public static class GridLocation implements Serializable {

        @Expose
        @SerializedName("latitude")
        private Double latitude;

        @Expose
        @SerializedName("longitude")
        private Double longitude;

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }
}
