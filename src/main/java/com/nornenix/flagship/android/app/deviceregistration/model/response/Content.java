/*
 * Gson model for the stored holding-page response. The hyphenated JSON keys map through
 * @SerializedName onto two string flags and a list of HoldingPages, which BootsGarteRenActivity
 * reads back from preferences and indexes by position.
 */
package com.nornenix.flagship.android.app.deviceregistration.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Content implements Serializable {
    /**
     * Kept as the raw JSON string, so a missing key leaves it null rather than false.
     */
    @SerializedName("enable-holding-page")
    private String enableGarteRen;

    @SerializedName("enable-queue")
    private String enableQueue;

    @SerializedName("holding-pages")
    private List<HoldingPages> holdingPages;

    public String getEnableGarteRen() {
        return enableGarteRen;
    }

    public String getEnableQueue() {
        return enableQueue;
    }

    public List<HoldingPages> getHoldingPages() {
        return holdingPages;
    }

    public void setEnableGarteRen(String enableGarteRen) {
        this.enableGarteRen = enableGarteRen;
    }

    public void setEnableQueue(String enableQueue) {
        this.enableQueue = enableQueue;
    }

    public void setHoldingPages(List<HoldingPages> holdingPages) {
        this.holdingPages = holdingPages;
    }
}
