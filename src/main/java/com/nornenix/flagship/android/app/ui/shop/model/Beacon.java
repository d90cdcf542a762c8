/*
 * Holds two beacon strings, one for load and one for view, read from capitalised JSON keys.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Beacon implements Serializable{
    @SerializedName("OnLoadBeacon")
    private String onLoadBeacon;
    @SerializedName("OnViewBeacon")
    private String onViewBeacon;

    public String getOnLoadBeacon() {
        return onLoadBeacon;
    }

    public void setOnLoadBeacon(String onLoadBeacon) {
        this.onLoadBeacon = onLoadBeacon;
    }

    public String getOnViewBeacon() {
        return onViewBeacon;
    }

    public void setOnViewBeacon(String onViewBeacon) {
        this.onViewBeacon = onViewBeacon;
    }
}
