/*
 * Stock data for one basket part, filled by Gson: current level, part number, low-stock threshold
 * and maximum allowed quantity. Keys absent from the JSON leave the long fields at 0 and
 * partNumber at null.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketInventory implements Serializable {
    @SerializedName("currentStockLevel")
    private long currentStockLevel;
    @SerializedName("partNumber")
    private String partNumber;
    @SerializedName("lowStockThreshold")
    private long lowStockThreshold;
    @SerializedName("maxQuantityAllowed")
    private long maxQuantityAllowed;

    public long getCurrentStockLevel() {
        return currentStockLevel;
    }

    public void setCurrentStockLevel(long currentStockLevel) {
        this.currentStockLevel = currentStockLevel;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public long getLowStockThreshold() {
        return lowStockThreshold;
    }

    public void setLowStockThreshold(long lowStockThreshold) {
        this.lowStockThreshold = lowStockThreshold;
    }

    /**
     * This field has no setter, so its value comes only from deserialization or stays at 0.
     */
    public long getMaxQuantityAllowed() {
        return maxQuantityAllowed;
    }
}
