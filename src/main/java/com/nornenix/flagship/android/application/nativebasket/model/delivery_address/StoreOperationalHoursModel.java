package com.nornenix.flagship.android.application.nativebasket.model.delivery_address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A store's opening and closing time on one day.
 */
public class StoreOperationalHoursModel implements Serializable {

    @Expose
    @SerializedName("day")
    private String day;

    @Expose
    @SerializedName("openTime")
    private String openTime;

    @Expose
    @SerializedName("closeTime")
    private String closeTime;

    public StoreOperationalHoursModel() {
    }

    /** One row of a store's opening times, e.g. a run of days that share the same hours. */
    public StoreOperationalHoursModel(String day, String openTime, String closeTime) {
        this.day = day;
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    public String getDay() {
        return day;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }
}
