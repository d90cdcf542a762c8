/*
 * Holds one store's details as strings plus an opening-hours object, and is Serializable. Every
 * field is public and final and is set once by the constructor, so an instance cannot change after
 * it is built. The String constants are key names; this class never reads them to fill its fields.
 */
package com.calberel.android.application.model;

import com.calberel.android.application.storelocator.model.StoreAvailableTime;

import java.io.Serializable;

public class WagStoreInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps data serialized earlier readable while the fields stay
     * compatible; changing it makes older serialized instances fail to load.
     */
    private static final long serialVersionUID = 6111124632481201549L;
    public static final String STORE_ADDRESS = "Address";
    public static final String STORE_CITYSTATEZIP = "city-state-zip";
    public static final String STORE_DISTANCE = "Distance";
    public static final String STORE_LATITUDE = "latitude";
    public static final String STORE_LONGITUDE = "longitude";
    public static final String STORE_NAME = "StoreName";
    public static final String STORE_NUMBER = "StoreNumber";
    public static final String STORE_PHONE = "Phone";
    public static final String STORE_POSTALCODE = "postalcode";
    public static final String STORE_TYPE_CODE = "storeTypeCode";
    public final String mStoreCity;
    public final String mStoreCityZip;
    /**
     * This is the only field that is not a String; distance, latitude and longitude are strings
     * too, so callers must parse them before doing any arithmetic.
     */
    public final StoreAvailableTime storeAvailableTime;
    public final String mStoreDistance;
    public final String mStoreLatitude;
    public final String mStoreLongitude;
    public final String mStoreName;
    public final String mStoreNumber;
    public final String mStorePhone;
    public final String mStorePostalCode;
    public final String mStoreStreet;
    public final String mStoreType;
    public final String mStoreTypeCode;

    /**
     * The parameter order differs from the field order: name, street, cityZip, typeCode, phone,
     * number, distance, latitude, longitude, postalCode, city, hours, type. Nearly all are
     * Strings, so swapping two of them, such as city and street, still compiles and silently fills
     * the wrong fields.
     */
    public WagStoreInfo(final String mStoreName, final String mStoreStreet, final String mStoreCityZip, final String mStoreTypeCode, final String mStorePhone, final String mStoreNumber, final String mStoreDistance, final String mStoreLatitude, final String mStoreLongitude, final String mStorePostalCode, final String mStoreCity, final StoreAvailableTime storeAvailableTime, final String mStoreType) {
        this.mStoreName = mStoreName;
        this.mStoreStreet = mStoreStreet;
        this.mStoreCityZip = mStoreCityZip;
        this.mStorePhone = mStorePhone;
        this.mStoreNumber = mStoreNumber;
        this.mStoreDistance = mStoreDistance;
        this.mStoreLatitude = mStoreLatitude;
        this.mStoreLongitude = mStoreLongitude;
        this.mStorePostalCode = mStorePostalCode;
        this.mStoreCity = mStoreCity;
        this.mStoreTypeCode = mStoreTypeCode;
        this.mStoreType = mStoreType;
        this.storeAvailableTime = storeAvailableTime;
    }
}
