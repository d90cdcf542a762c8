package com.calberel.android.application.storelocator.model;

import java.io.Serializable;

/**
 * A store's opening hours for the day as shown in the store list and details: the store's and
 * the pharmacy's open and close times, the store's time zone and the name of a holiday that
 * changes them.
 */
public class StoreAvailableTime implements Serializable {
    private static final long serialVersionUID = 1L;

    private String storeOpenTime;
    private String storeCloseTime;
    private String pharmacyOpenTime;
    private String pharmacyCloseTime;
    private String storeTimeZone;
    private String holidayEvent;

    public String getStoreOpenTime() {
        return storeOpenTime;
    }

    public void setStoreOpenTime(String storeOpenTime) {
        this.storeOpenTime = storeOpenTime;
    }

    public String getStoreCloseTime() {
        return storeCloseTime;
    }

    public void setStoreCloseTime(String storeCloseTime) {
        this.storeCloseTime = storeCloseTime;
    }

    public String getPharmacyOpenTime() {
        return pharmacyOpenTime;
    }

    public void setPharmacyOpenTime(String pharmacyOpenTime) {
        this.pharmacyOpenTime = pharmacyOpenTime;
    }

    public String getPharmacyCloseTime() {
        return pharmacyCloseTime;
    }

    public void setPharmacyCloseTime(String pharmacyCloseTime) {
        this.pharmacyCloseTime = pharmacyCloseTime;
    }

    public String getStoreTimeZone() {
        return storeTimeZone;
    }

    public void setStoreTimeZone(String storeTimeZone) {
        this.storeTimeZone = storeTimeZone;
    }

    public String getHolidayEvent() {
        return holidayEvent;
    }

    public void setHolidayEvent(String holidayEvent) {
        this.holidayEvent = holidayEvent;
    }
}
