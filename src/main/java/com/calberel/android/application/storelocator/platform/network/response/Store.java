/*
 * Holds one store entry as Gson reads it from the store-list JSON, each @SerializedName key
 * filling the field below it, and hands the values out through the IStore getters. The fields keep
 * the response's text, except ismStoreType, which is an int, and storeAvailableTime is set
 * afterwards through setIStoreAvailableTime.
 */
package com.calberel.android.application.storelocator.platform.network.response;

import com.google.gson.annotations.SerializedName;
import com.calberel.android.application.storelocator.model.StoreAvailableTime;
import com.calberel.android.application.storelocator.ui.IStore;

import java.io.Serializable;

/**
 * One store of a store-list response, as the list, the map and the in-store mode read it. The
 * opening hours are not part of the list response: the store details fill them in later.
 */
public class Store implements IStore, Serializable {
    /**
     * Java serialization compares this value when it reads a Store back, so changing it makes
     * stores serialized before the change unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Parsing matches the JSON key in the annotation, so the Java field can be renamed freely, but
     * the key string must stay as the response sends it.
     */
    @SerializedName("storeNum")
    private String storeNumber;

    /**
     * Coordinates stay as text, so code that needs numbers must parse them and deal with a missing
     * or empty value.
     */
    @SerializedName("latitude")
    private String storeLatitude;

    @SerializedName("longitude")
    private String storeLongitude;

    @SerializedName("street")
    private String street;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("zip")
    private String zip;

    @SerializedName("storePhoneNum")
    private String storePhone;

    @SerializedName("storeType")
    private String type;

    @SerializedName("storeTypeCd")
    private String storeTypeCode;

    @SerializedName("phrmStatus")
    private String pharmacyStatus;

    @SerializedName("distance")
    private String storeDistance;

    @SerializedName("promiseTime")
    private String promiseTime;

    /**
     * Gson leaves this at 0 when the response has no ismStoreType key.
     */
    @SerializedName("ismStoreType")
    private int ismStoreType;

    /**
     * Without an annotation this stays null until setIStoreAvailableTime fills it, unless the JSON
     * has a key with this same name.
     */
    private StoreAvailableTime storeAvailableTime;

    public String getStoreLatitude() {
        return storeLatitude;
    }

    public String getStoreLongitude() {
        return storeLongitude;
    }

    /**
     * Overwrites whatever value the response gave.
     */
    public void setIsmStoreType(int ismStoreType) {
        this.ismStoreType = ismStoreType;
    }

    @Override
    public StoreAvailableTime getIStoreAvailableTime() {
        return storeAvailableTime;
    }

    @Override
    public void setIStoreAvailableTime(StoreAvailableTime storeAvailableTime) {
        this.storeAvailableTime = storeAvailableTime;
    }

    @Override
    public String getIStoreNumber() {
        return storeNumber;
    }

    @Override
    public String getIStoreLatitude() {
        return storeLatitude;
    }

    @Override
    public String getIStoreLongitude() {
        return storeLongitude;
    }

    @Override
    public String getIStoreCity() {
        return city;
    }

    @Override
    public int getIIsmStoreType() {
        return ismStoreType;
    }

    @Override
    public String getIStorePhone() {
        return storePhone;
    }

    @Override
    public String getIType() {
        return type;
    }

    @Override
    public String getIPharmacyStatus() {
        return pharmacyStatus;
    }

    @Override
    public String getIStoreZip() {
        return zip;
    }

    @Override
    public String getIStoreTypeCode() {
        return storeTypeCode;
    }

    @Override
    public String getIStreet() {
        return street;
    }

    @Override
    public String getIStoreDistance() {
        return storeDistance;
    }

    @Override
    public String getIStoreState() {
        return state;
    }

    @Override
    public String getIPromiseTime() {
        return promiseTime;
    }

    /**
     * Reads the same field as getIStorePhone.
     */
    @Override
    public String getIPhoneNumber() {
        return storePhone;
    }

    /**
     * Reads the same field as getIStoreCity.
     */
    @Override
    public String getICity() {
        return city;
    }
}
