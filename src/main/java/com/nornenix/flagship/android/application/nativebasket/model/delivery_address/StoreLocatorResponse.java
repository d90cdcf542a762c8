package com.nornenix.flagship.android.application.nativebasket.model.delivery_address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The store locator's answer for one searched point: the coordinates that were searched and the
 * stores found near them. StoreLocatorResultHandler keys each answer by "latitude|longitude".
 */
public class StoreLocatorResponse implements Serializable {

    @Expose
    @SerializedName("latitude")
    private Double latitude;

    @Expose
    @SerializedName("longitude")
    private Double longitude;

    /**
     * Null when the key is absent; the handler then shows the no-store view.
     */
    @Expose
    @SerializedName("results")
    private ArrayList<StoreModel> results;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public ArrayList<StoreModel> getResults() {
        return results;
    }
}
