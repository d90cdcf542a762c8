package com.calberel.android.application.storelocator.platform.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a store's "holidayevents" list: the holiday's date and its name.
 */
public class HolidayEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("date")
    private String holidayDate;

    @SerializedName("name")
    private String holidayEventName;

    public String getHolidayDate() {
        return holidayDate;
    }

    public String getHolidayEventName() {
        return holidayEventName;
    }
}
